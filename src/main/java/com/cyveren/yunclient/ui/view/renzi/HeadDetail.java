/*
 * Fills a header panel for a personnel request detail from a Detail.DetailBean. The constructor
 * inflates head_detail into this view, binds its child views and then builds a horizontal image
 * strip. setData chooses which row groups to show from the outer type and the bean's etype, writes
 * the bean's fields into the text views, maps type codes to labels through getType, and splits the
 * comma-separated picture string into the strip. Tapping a picture opens PhotoBroserActivity on
 * the whole picture list at the tapped position.
 */
package com.cyveren.yunclient.ui.view.renzi;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.renzi.Detail;
import com.cyveren.yunclient.ui.activity.others.PhotoBroserActivity;

import java.util.ArrayList;
import java.util.List;

public class HeadDetail extends RelativeLayout {


    @BindView(R.id.logo)
    ImageView mLogo;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.layout_time)
    LinearLayout mLayoutTime;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.layout_type)
    LinearLayout mLayoutType;
    @BindView(R.id.time_start)
    TextView mTimeStart;
    @BindView(R.id.layout_time_lizhi)
    LinearLayout mLayoutTimeLizhi;
    @BindView(R.id.layout_time_start)
    LinearLayout mLayoutTimeStart;
    @BindView(R.id.time_end)
    TextView mTimeEnd;
    @BindView(R.id.layout_time_end)
    LinearLayout mLayoutTimeEnd;
    @BindView(R.id.days)
    TextView mDays;
    @BindView(R.id.time_lizhi)
    TextView mTimeLizhi;
    @BindView(R.id.layout_days)
    LinearLayout mLayoutDays;
    @BindView(R.id.description)
    TextView mDescription;
    @BindView(R.id.layout_desc)
    LinearLayout mLayoutDesc;


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.zhiwei)
    TextView mZhiwei;
    @BindView(R.id.layout_zhuan_zhiwei)
    LinearLayout mLayoutZhuanZhiwei;
    @BindView(R.id.department)
    TextView mDepartment;
    @BindView(R.id.layout_zhuan_department)
    LinearLayout mLayoutZhuanDepartment;
    @BindView(R.id.zhuan_time)
    TextView mZhuanTime;
    @BindView(R.id.layout_zhuan_time)
    LinearLayout mLayoutZhuanTime;


    @BindView(R.id.startend)
    TextView mStartend;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.layout_zhuan_startend)
    LinearLayout mLayoutZhuanStartend;

    @BindView(R.id.xu_time_ru)
    TextView mXuTimeRu;
    @BindView(R.id.layout_xu_time_ru)
    LinearLayout mLayoutXuTimeRu;
    @BindView(R.id.xu_startend)
    TextView mXuStartend;
    @BindView(R.id.layout_xu_startend)
    LinearLayout mLayoutXuStartend;

    /**
     * Holds the picture URLs; the adapter is built over this same list object, and setData clears
     * and refills it in place.
     */
    List<String> list_pic = new ArrayList<>();
    QuickAdapter_Pic mQuickAdapter_pic;

    Context mContext;

    public HeadDetail(Context context) {
        this(context, null);
    }

    public HeadDetail(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * initView must run before initAdapter_Pic, because mRecyclerView is only assigned by the
     * binding after inflation; in the other order the adapter setup would reach a null field.
     */
    public HeadDetail(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView(context, attrs);
        initAdapter_Pic();
    }

    public void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.head_detail, this);
        // Binds the annotated fields against this view, which now holds the inflated children; the
        // binding throws if an id is missing from head_detail.
        ButterKnife.bind(this);
    }

    /**
     * A null bean leaves every view as it was. Otherwise visibility is set first and then text;
     * every text view is written whatever its row's visibility, so hidden rows still hold the
     * latest values.
     */
    public void setData(int type, Detail.DetailBean bean) {
        if (bean == null) {
            return;
        }
        showLayoutByType(type, bean);

        ImageLoader.displayByUrlWithErrorPortrait(AppContext.getInstance(), bean.getPic(), mLogo);
        mName.setText(bean.getRealname());
        mTime.setText(bean.getTime());


        // The outer type decides which label table applies: type 3 with etype 1 and code "2"
        // yields the second leave label, while type 1 with code "2" yields the second certificate
        // label.
        mType.setText(getType(type, bean.getEtype(), bean.getType()));
        mTimeStart.setText(bean.getStarttime());
        mTimeEnd.setText(bean.getEndtime());
        // Appends the day unit to the count, so a count of 3 shows as 3天; the same text is written
        // to mZhuanTime below.
        mDays.setText(bean.getDays() + "天");
        mTimeLizhi.setText(bean.getQuittime());

        mZhiwei.setText(bean.getPname());
        mDepartment.setText(bean.getDname());
        mZhuanTime.setText(bean.getDays() + "天");

        mStartend.setText(bean.getBarwestimatetime());

        // Both rows that the etype 4 branch makes visible are blanked here, since no bean field is
        // written into them.
        mXuTimeRu.setText("");
        mXuStartend.setText("");


        // etype 1 or 2 shows the reason field as the description; every other etype shows the
        // instruction field, whatever the outer type.
        if (1 == bean.getEtype() || 2 == bean.getEtype()) {
            mDescription.setText(bean.getReason());
        } else {
            mDescription.setText(bean.getInstruction());
        }

        String pics = bean.getPics();
        // A null or empty pics string keeps the images from the previous call. Otherwise
        // "a.jpg,b.jpg" becomes two entries, each shown as one strip item.
        if (!TextUtils.isEmpty(pics)) {
            String[] split = pics.split(",");
            list_pic.clear();
            for (String s : split) {
                list_pic.add(s);
            }
            // Hands the adapter the same list it already holds, which makes it refresh its items.
            mQuickAdapter_pic.setNewData(list_pic);
        }

    }

    /**
     * Returns the label for code t, or an empty string when t is null or has no entry. For type 1
     * or 2 only codes "1" to "4" match and etype is ignored; for any other type, etype 1 uses
     * codes "1" to "8", etype 2 and 3 return fixed labels without reading t, and any other etype
     * gives an empty string.
     */
    public String getType(int type, int etype, String t) {
        String result = "";
        if (type == 1 || type == 2) {

            if ("1".equals(t))
                result = "收入证明";
            else if ("2".equals(t))
                result = "在职证明";
            else if ("3".equals(t))
                result = "公积金提取";
            else if ("4".equals(t))
                result = "其它";
        } else {

            if (1 == etype) {

                if ("1".equals(t))
                    result = "年假";
                else if ("2".equals(t))
                    result = "事假";
                else if ("3".equals(t))
                    result = "病假";
                else if ("4".equals(t))
                    result = "调休假";
                else if ("5".equals(t))
                    result = "婚假";
                else if ("6".equals(t))
                    result = "产假";
                else if ("7".equals(t))
                    result = "陪产假";
                else if ("8".equals(t))
                    result = "其它";
            } else if (2 == etype) {
                result = "离职";
            } else if (3 == etype) {
                result = "转正";
            }

        }
        return result;
    }

    /**
     * Only makes groups visible and never hides one, so groups start as the layout defines them
     * and stay shown across calls. Type 1 or 2 shows the type, time and description groups, type 3
     * or 4 picks groups by etype, and any other type changes nothing.
     */
    public void showLayoutByType(int type, Detail.DetailBean bean) {
        if (type == 1 || type == 2) {
            mLayoutType.setVisibility(VISIBLE);
            mLayoutTime.setVisibility(VISIBLE);
            mLayoutDesc.setVisibility(VISIBLE);
        } else if (type == 3 || type == 4) {
            if (1 == bean.getEtype()) {
                // Only the etype 1 branch writes these titles; other branches keep whatever the
                // layout or an earlier call set.
                title1.setText("请假类型：");
                title2.setText("请假事由：");
                mLayoutType.setVisibility(VISIBLE);
                mLayoutTimeStart.setVisibility(VISIBLE);
                mLayoutTimeEnd.setVisibility(VISIBLE);

                mLayoutDays.setVisibility(VISIBLE);
                mLayoutDesc.setVisibility(VISIBLE);
            } else if (2 == bean.getEtype()) {
                mLayoutType.setVisibility(VISIBLE);

                mLayoutTimeLizhi.setVisibility(VISIBLE);
                mLayoutDesc.setVisibility(VISIBLE);
            } else if (3 == bean.getEtype()) {
                //转正
                mLayoutZhuanZhiwei.setVisibility(VISIBLE);
                mLayoutZhuanDepartment.setVisibility(VISIBLE);
                mLayoutZhuanTime.setVisibility(VISIBLE);
                mLayoutZhuanStartend.setVisibility(VISIBLE);
            } else if (4 == bean.getEtype()) {
                //续聘
                mLayoutZhuanZhiwei.setVisibility(VISIBLE);
                mLayoutZhuanDepartment.setVisibility(VISIBLE);
                mLayoutXuTimeRu.setVisibility(VISIBLE);
                mLayoutXuStartend.setVisibility(VISIBLE);
            }
        }
    }


    /**
     * Hides the type, time, start, end, days, description and mLayoutTimeLizhi groups; the groups
     * shown for etype 3 and 4 keep their visibility.
     */
    public void hideAll() {
        mLayoutType.setVisibility(GONE);
        mLayoutTime.setVisibility(GONE);
        mLayoutTimeStart.setVisibility(GONE);
        mLayoutTimeEnd.setVisibility(GONE);
        mLayoutDays.setVisibility(GONE);
        mLayoutDesc.setVisibility(GONE);

        mLayoutTimeLizhi.setVisibility(GONE);


    }

    /**
     * 图片
     */
    public void initAdapter_Pic() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mQuickAdapter_pic = new QuickAdapter_Pic();
        mRecyclerView.setAdapter(mQuickAdapter_pic);

        // The data is read from the adapter at tap time, so the browser receives the list as last
        // set by setData.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> data = mQuickAdapter_pic.getData();
                PhotoBroserActivity.startActivity(mContext, data, position);
            }
        });
    }

    /**
     * An inner class so it can pass the enclosing list_pic as its initial data; each item is one
     * URL loaded into the image view of item_detail_center.
     */
    class QuickAdapter_Pic extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuickAdapter_Pic() {
            super(R.layout.item_detail_center, list_pic);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.image);
            ImageLoader.displayByUrl(AppContext.getInstance(), item, imageView);
        }
    }
}
