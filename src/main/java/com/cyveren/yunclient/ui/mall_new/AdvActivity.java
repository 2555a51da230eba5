/*
 * Shows a promotional page built from one getActivityInfo request. initData reads the "source" and
 * "linkturl" extras and sends the request, and onResponse then fills the layout: title, background
 * colour and picture, a looping picture banner, up to two large picture tiles, a row of three
 * fixed product slots and a three-column product grid. Each product view opens DetailGoodsActivity
 * with its sku under the key "skuid". initBanner creates the banner adapter empty before the
 * request, and it gets its pictures only when the response arrives. The request is kept in mCall
 * so that onDestroy can cancel it.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mall.AdvInfo;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.widget.RadiuImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvActivity extends BaseActivity {
    /**
     * Width that the server's bg_height is measured against. The top margin of rlRv is bg_height
     * scaled by the ratio of screen width to this value.
     */
    private int PIC_WIDTH = 750;
    @BindView(R.id.adv_img)
    ImageView advImg;
    @BindView(R.id.ll_type1)
    LinearLayout llType1;
    @BindView(R.id.buy_now1)
    TextView buyNow1;
    @BindView(R.id.buy_now2)
    TextView buyNow2;
    @BindView(R.id.buy_now3)
    TextView buyNow3;
    @BindView(R.id.rollview)
    RollPagerView rollview;
    @BindView(R.id.rl_adv)
    RelativeLayout rlAdv;
    @BindView(R.id.good_type1_iv)
    RadiuImageView goodTypeIv1;
    @BindView(R.id.good_type2_iv)
    RadiuImageView goodTypeIv2;
    @BindView(R.id.rl_rv)
    RelativeLayout rlRv;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.goodsRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.good_image3)
    ImageView goodImage3;
    @BindView(R.id.good_name1)
    TextView goodName1;
    @BindView(R.id.good_name2)
    TextView goodName2;
    @BindView(R.id.good_name3)
    TextView goodName3;
    @BindView(R.id.good_price1)
    TextView goodPrice1;
    @BindView(R.id.good_image1)
    ImageView goodImage1;
    @BindView(R.id.good_price2)
    TextView goodPrice2;
    @BindView(R.id.good_image2)
    ImageView goodImage2;
    @BindView(R.id.good_price3)
    TextView goodPrice3;
    @BindView(R.id.rl_block1)
    RelativeLayout rlBlock1;
    @BindView(R.id.rl_block2)
    RelativeLayout rlBlock2;
    @BindView(R.id.rl_block3)
    RelativeLayout rlBlock3;
    @BindView(R.id.money1)
    TextView money1;
    @BindView(R.id.money2)
    TextView money2;
    @BindView(R.id.money3)
    TextView money3;

    /**
     * Value of the "linkturl" extra, passed unchanged to getActivityInfo.
     */
    private String mLinklinkurl;
    /**
     * Banner entries from the response. The banner click listener indexes into this list by page
     * position.
     */
    private List<AdvInfo.DataBean.PicsBean> data;
    private TestLoopAdapter mLoopAdapter;
    /**
     * The one_block entries. The three slot click listeners read them at click time by the fixed
     * indexes 0, 1 and 2.
     */
    private List<AdvInfo.DataBean.OneBlockBean> type1_data;
    /**
     * The "source" extra, 0 when it is absent, sent with the request.
     */
    private int source;
    private GoodAdapter mAdapter;
    /**
     * Set to this activity so that code inside the anonymous callbacks, where this means the
     * callback, can still reach it for Glide and layout calls.
     */
    private AdvActivity context;
    /**
     * Built from the btn_bg bitmap and shared by the three buy buttons.
     */
    private Drawable drawable;
    /**
     * The request in progress, kept so that onDestroy can cancel it.
     */
    private Call<AdvInfo> mCall;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_adv);
        context = this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The banner adapter has to exist before the response arrives, because onResponse only
        // hands it a new picture array.
        initBanner();
        source = getIntent().getIntExtra("source", 0);
        mLinklinkurl = getIntent().getStringExtra("linkturl");
        // The request is built from the uid, a fixed 2, the linkturl extra and the source extra.
        // enqueue then runs it asynchronously.
        mCall = ApiClient.getApis_Mall().getActivityInfo(
                getUid(), 2, mLinklinkurl, source);
        mCall.enqueue(new Callback<AdvInfo>() {
                    @Override
                    public void onResponse(Call<AdvInfo> call, final Response<AdvInfo> response) {
                        // A null body, which is what an unsuccessful HTTP status gives, is only
                        // logged with its status code, and the page stays unfilled.
                        if (response.body() == null) {
                            Log.e("AdvActivity", "getActivityInfo failed: " + response.code());
                            return;
                        }
                        initTitle(response.body().getData().getTitle());
                        String mColor = response.body().getData().getBg_color();
                        // Color.parseColor needs the leading '#', so a bare value such as "ff6600"
                        // becomes "#ff6600".
                        if (!mColor.contains("#")) {
                            mColor = "#" + mColor;
                        }

                        Glide.with(context).load(response.body().getData().getBg_pic()).into(advImg);
                        // advImg is forced to the screen width. The same width is used below to
                        // work out the rlRv margin.
                        int width = CommonUtil.getScreenWidth(context);
                        ViewGroup.LayoutParams params = advImg.getLayoutParams(); //取控件advImg当前的布局参数
                        params.width = width;// 控件的宽强制设成屏幕宽度
                        advImg.setLayoutParams(params);

                        rlMain.setBackgroundColor(Color.parseColor(mColor));

                        // The currency sign is set on its own TextView beside each slot's price
                        // text.
                        money1.setText("¥");
                        money2.setText("¥");
                        money3.setText("¥");
                        //轮播控件
                        if (response.body().getData().getPics().size() == 0) {
                            // With no banner pictures the banner is removed from the layout, and
                            // llType1 keeps the margins its layout gives it.
                            rollview.setVisibility(View.GONE);
                        } else {
                            // With banner pictures, llType1 gets 13dp side margins and a 160dp top
                            // margin, converted to pixels by Dp2Px.
                            RelativeLayout.LayoutParams title_params = (RelativeLayout.LayoutParams) llType1.getLayoutParams();//取控件当前的布局参数
                            title_params.setMargins(Dp2Px(mContext, 13),
                                    Dp2Px(mContext, 160), Dp2Px(mContext, 13), 0);
                        }


                        RelativeLayout.LayoutParams mprams = (RelativeLayout.LayoutParams) rlRv.getLayoutParams();//取控件当前的布局参数
                        // rlRv starts below the scaled background, with top margin = screen width
                        // × bg_height / PIC_WIDTH. The multiplication comes before the integer
                        // division, so little is truncated. Example: a 1080 px screen and
                        // bg_height 400 give 1080 × 400 / 750 = 576 px.
                        int margin = width * response.body().getData().getBg_height() / PIC_WIDTH;
                        mprams.setMargins(0, margin, 0, 0);


                        // Makes relative picture paths absolute. Empty values and values that
                        // already start with "http" are kept. Paths that start with "/M00" are
                        // appended to the image host, and any other name goes under the host's
                        // serverimages folder, so "a.jpg" becomes host + "/serverimages/a.jpg".
                        // imgs keeps the same order as data, so banner page i matches data index
                        // i.
                        data = response.body().getData().getPics();
                        final String[] imgs = new String[data.size()];
                        for (int i = 0; i < data.size(); i++) {
                            String pic = data.get(i).getPic();
                            if (!TextUtils.isEmpty(pic) && !pic.startsWith("http")) {
                                if (pic.startsWith("/M00")) {
                                    pic = "http://img.shop.example" + pic;
                                } else {
                                    pic = "http://img.shop.example/serverimages/" + pic;
                                }
                            }
                            imgs[i] = pic;
                        }
                        // setImgs replaces the whole array and calls notifyDataSetChanged, so the
                        // banner redraws with the new page count.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mLoopAdapter.setImgs(imgs);
                            }
                        });
                        // A banner click uses the page position as an index into data to pick the
                        // sku.
                        rollview.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Bundle bundle = new Bundle();
                                bundle.putString("skuid", data.get(position).getSku());
                                gotoActivity(DetailGoodsActivity.class, bundle);
                            }
                        });
                        // The size of two_block chooses the layout. With no entries both tiles are
                        // hidden, with one entry only goodTypeIv1 shows, and with two entries both
                        // show. Each tile opens its own entry's sku, read again from the response
                        // at click time.
                        if (response.body().getData().getTwo_block().size() == 0) {
                            goodTypeIv1.setVisibility(View.GONE);
                            goodTypeIv2.setVisibility(View.GONE);
                        } else if (response.body().getData().getTwo_block().size() == 1) {
                            Glide.with(context).load(response.body().getData().getTwo_block().get(0).getPic()).into(goodTypeIv1);
                            goodTypeIv2.setVisibility(View.GONE);
                            goodTypeIv1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, DetailGoodsActivity.class);
                                    intent.putExtra("skuid",
                                            response.body().getData().getTwo_block().get(0).getSku());
                                    mContext.startActivity(intent);
                                }
                            });

                        } else if (response.body().getData().getTwo_block().size() == 2) {
                            Glide.with(context).load(response.body().getData().getTwo_block().get(0).getPic()).into(goodTypeIv1);
                            Glide.with(context).load(response.body().getData().getTwo_block().get(1).getPic()).into(goodTypeIv2);
                            goodTypeIv2.setVisibility(View.VISIBLE);
                            goodTypeIv1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, DetailGoodsActivity.class);
                                    intent.putExtra("skuid",
                                            response.body().getData().getTwo_block().get(0).getSku());
                                    mContext.startActivity(intent);
                                }
                            });
                            goodTypeIv2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, DetailGoodsActivity.class);
                                    intent.putExtra("skuid",
                                            response.body().getData().getTwo_block().get(1).getSku());
                                    mContext.startActivity(intent);
                                }
                            });
                        }
                        // one_block fills three fixed slots; a slot with no entry of its own is
                        // hidden, keeping its place in the row.
                        if (response.body().getData().getOne_block().size() == 0) {
                            // With no one_block entries the whole three-slot row is hidden and
                            // none of its listeners are set.
                            llType1.setVisibility(View.GONE);
                        } else {
                            type1_data = response.body().getData().getOne_block();
                            rlBlock1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, DetailGoodsActivity.class);
                                    intent.putExtra("skuid", type1_data.get(0).getSku());
                                    mContext.startActivity(intent);

                                }
                            });
                            rlBlock2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, DetailGoodsActivity.class);
                                    intent.putExtra("skuid", type1_data.get(1).getSku());
                                    mContext.startActivity(intent);

                                }
                            });
                            rlBlock3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, DetailGoodsActivity.class);
                                    intent.putExtra("skuid", type1_data.get(2).getSku());
                                    mContext.startActivity(intent);
                                }
                            });
                            // Slot 1 is filled without a check, because this branch runs only when
                            // one_block has at least one entry.
                            goodName1.setText(type1_data.get(0).getTitle());
                            goodPrice1.setText(type1_data.get(0).getPrice());

                            Glide.with(context).load(type1_data.get(0).getPic()).into(goodImage1);

                            if (type1_data.size() > 1) {
                                goodName2.setText(type1_data.get(1).getTitle());
                                goodPrice2.setText(type1_data.get(1).getPrice());
                                Glide.with(context).load(type1_data.get(1).getPic()).into(goodImage2);
                            } else {
                                rlBlock2.setVisibility(View.INVISIBLE);
                            }

                            if (type1_data.size() > 2) {
                                goodName3.setText(type1_data.get(2).getTitle());
                                goodPrice3.setText(type1_data.get(2).getPrice());
                                Glide.with(context).load(type1_data.get(2).getPic()).into(goodImage3);
                            } else {
                                rlBlock3.setVisibility(View.INVISIBLE);
                            }

                            // 购买按钮背景
                            Glide.with(context).load(response.body().getData().getBtn_bg())
                                    .asBitmap().into(new SimpleTarget<Bitmap>() {
                                // Glide decodes btn_bg as a Bitmap and calls this once it has
                                // loaded, after onResponse has returned. One drawable is then
                                // shared by all three buy buttons.
                                @Override
                                public void onResourceReady(final Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    drawable = new BitmapDrawable(bitmap);
                                    // View.setBackground exists only from API 16, so on older
                                    // devices the buttons keep their layout background.
                                    if (Build.VERSION.SDK_INT >= 16) {
                                        buyNow1.setBackground(drawable);
                                        buyNow2.setBackground(drawable);
                                        buyNow3.setBackground(drawable);
                                    }
                                }

                            });

                        }
                        // The four_block products go into a three-column grid, with nested
                        // scrolling turned off for the grid.
                        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                        recyclerView.setNestedScrollingEnabled(false);
                        mAdapter = new GoodAdapter(this, response.body().getData().getFour_block(), response.body().getData().getBtn_bg());
                        recyclerView.setAdapter(mAdapter);
                    }

                    @Override
                    public void onFailure(Call<AdvInfo> call, Throwable t) {
                        // Network errors end here and are only logged, so the page stays as the
                        // layout first drew it.
                        Log.e("AdvActivity", "getActivityInfo failed", t);
                    }
                });

    }

    /**
     * Called from initData before the request is sent, so the banner has an adapter with no
     * pictures until setImgs runs.
     */
    public void initBanner() {
        mLoopAdapter = new TestLoopAdapter(rollview);
        rollview.setAdapter(mLoopAdapter);
    }

    /**
     * Starts with an empty array, so getRealCount is 0 until setImgs supplies the URLs.
     */
    private class TestLoopAdapter extends LoopPagerAdapter {
        String[] imgs = {};

        public void setImgs(String[] imgs) {
            this.imgs = imgs;
            notifyDataSetChanged();
        }

        public TestLoopAdapter(RollPagerView viewPager) {
            super(viewPager);
        }

        @Override
        public View getView(ViewGroup container, final int position) {
            Log.i("RollViewPager", "getView:" + imgs[position]);
            ImageView view = new ImageView(container.getContext());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("RollViewPager", "onClick");
                }
            });
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(mContext).load(imgs[position]).into(view);
            return view;
        }

        @Override
        public int getRealCount() {
            return imgs.length;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the pending request stops its response from being applied to the views of a
        // destroyed activity. mCall is still null if initData never ran.
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Converts dp to whole pixels using the screen density, adding 0.5 before truncating so the
     * result rounds to nearest. At density 1.5, 13dp is 19.5 + 0.5 = 20 px; at density 3, 13dp is
     * 39 + 0.5 = 39.5, which truncates to 39 px.
     */
    public int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Binds four_block products to item_adv rows, one row per list entry. Every row also shows the
     * same btn_bg picture.
     */
    public class GoodAdapter extends RecyclerView.Adapter<GoodAdapter.Myholder> {

        private List<AdvInfo.DataBean.FourBlockBean> list;
        private TextView goodPrice;
        private ImageView goodImage;
        private RelativeLayout item;
        private String url;
        private ImageView btnbg;
        private TextView goodName;

        /**
         * Keeps only the four_block list and the btn_bg URL. The Callback argument is not stored.
         */
        public GoodAdapter(Callback<AdvInfo> callback, List<AdvInfo.DataBean.FourBlockBean> four_block, String btn_bg) {
            list = four_block;
            url = btn_bg;
        }

        @Override
        public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            View view = from.inflate(R.layout.item_adv, parent, false);
            return new Myholder(view);
        }

        @Override
        public void onBindViewHolder(Myholder holder, final int position) {
            goodName = (TextView) holder.itemView.findViewById(R.id.good_name);
            goodPrice = (TextView) holder.itemView.findViewById(R.id.good_price);
            goodImage = (ImageView) holder.itemView.findViewById(R.id.good_image);
            btnbg = (ImageView) holder.itemView.findViewById(R.id.btn_bg);
            item = (RelativeLayout) holder.itemView.findViewById(R.id.item);
            goodName.setText(list.get(position).getTitle());
            Glide.with(context).load(list.get(position).getPic()).into(goodImage);
            Glide.with(context).load(url).into(btnbg);
            goodPrice.setText(list.get(position).getPrice());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DetailGoodsActivity.class);
                    intent.putExtra("skuid", list.get(position).getSku());
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // list has to be non-null, and an empty four_block gives an empty grid.
            return list.size();
        }

        /**
         * Holds no fields of its own. Its constructor writes the adapter's shared view fields, and
         * onBindViewHolder sets them again for the row being bound.
         */
        class Myholder extends RecyclerView.ViewHolder {


            public Myholder(View itemView) {
                super(itemView);
                goodName = (TextView) itemView.findViewById(R.id.good_name);
                goodPrice = (TextView) itemView.findViewById(R.id.good_price);
                goodImage = (ImageView) itemView.findViewById(R.id.good_image);
                btnbg = (ImageView) itemView.findViewById(R.id.btn_bg);
                item = (RelativeLayout) itemView.findViewById(R.id.item);

            }
        }


    }

}
