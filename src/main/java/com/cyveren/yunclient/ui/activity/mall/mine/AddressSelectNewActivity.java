/*
 * Lets the user pick a province, then a city, then a district from three side-by-side lists, and
 * returns the choice to the calling screen. getData fetches one level at a time, using the level
 * number and the parent entry's id; it starts with level 1 and parent 0, and a tap in one list
 * fetches the next level for the tapped item's id. Level 1 fills the first list, its index bar and
 * its sticky-header decoration. Levels 2 and 3 fill the other lists and slide their panels in. The
 * chosen names are kept in three fields and sent back with RESULT_OK when a district is tapped,
 * while scrolling the first list slides the other panels away.
 */
package com.cyveren.yunclient.ui.activity.mall.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mall.AddressPinyin;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.widget.RvHeaderAndFooterHelper.DividerItemDecoration;
import com.cyveren.yunclient.widget.indexlib.IndexBar.widget.IndexBar;
import com.cyveren.yunclient.widget.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectNewActivity extends BaseActivity {

    /**
     * AddressSelectNewActivity_ViewBinding assigns these views from the layout and sets them back
     * to null in unbind.
     */
    RecyclerView mRecyclerView1;
    View mView1;
    LinearLayout mLayout1;
    View mView2;
    RecyclerView mRecyclerView2;
    LinearLayout mLayout2;
    View mView3;
    RecyclerView mRecyclerView3;
    LinearLayout mLayout3;
    IndexBar mIndexBar;
    TextView mTvSideBarHint;
    LinearLayout mActivityAddressSelect;

    /**
     * mRecyclerView1 and mIndexBar share this manager, so a press on the index bar can scroll the
     * first list.
     */
    private LinearLayoutManager mManager;
    /**
     * Receives the same level-1 list as mAdapter1, so the sticky headers line up with the rows the
     * adapter shows.
     */
    private SuspensionDecoration mDecoration;
    QuickAdapter1 mAdapter1;
    QuickAdapter2 mAdapter2;
    QuickAdapter3 mAdapter3;

    /**
     * Names of the last tapped province, city and district; the district tap concatenates them
     * into the result.
     */
    private String current_province;
    private String current_city;
    private String current_distin;

    /**
     * Built once in initShowHideActionAnimation and reused each time panel 2 or 3 is shown or
     * hidden.
     */
    TranslateAnimation mHiddenAction2, mHiddenAction3;
    TranslateAnimation mShowAction2, mShowAction3;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_address_select);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        initTitle("地区选择");

        // The animations must exist before the scroll listener or any getData response can start
        // them.
        initShowHideActionAnimation();

        // The adapters and mDecoration must be set up before getData(1, 0), because its response
        // writes into them.
        initAdapter1();
        initAdapter2();
        initAdapter3();

        // Level 1 with parent id 0 requests the top-level entries.
        getData(1, 0);

    }

    /**
     * Shows a loading dialog and requests the children of parentid at the given level. The
     * response is routed by level: 1 goes to list 1, the index bar and the decoration, 2 goes to
     * list 2, and 3 goes to list 3. Any other level only dismisses the dialog. level is final
     * because the anonymous callback reads it.
     */
    public void getData(final int level, int parentid) {

        showLoadingDialog();
        ApiClient.getApis_MallNew().getAddress(level, parentid).enqueue(new MyCallback<List<AddressPinyin>>() {
            @Override
            public void onSuccess(List<AddressPinyin> allAddress, String message) {

                dismissLoadingDialog();

                if (1 == level) {
                    // The index bar, mAdapter1 and mDecoration all receive the same list instance.
                    mIndexBar.setmSourceDatas(allAddress)
                            .invalidate();
                    mAdapter1.setNewData(allAddress);
                    mDecoration.setmDatas(allAddress);

                } else if (2 == level) {
                    mAdapter2.setNewData(allAddress);
                    // With only panel 2 open, weights of 1:1 give mView2 and mRecyclerView2 half
                    // of the panel's width each.
                    mView2.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                    mRecyclerView2.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));

                    // The slide only runs when the visibility actually changes, so fetching
                    // another province's cities does not replay it.
                    if (mLayout2.getVisibility() == View.GONE) {
                        mLayout2.startAnimation(mShowAction2);
                        mLayout2.setVisibility(View.VISIBLE);
                    }
                    // A new province hides the district panel, because its list belongs to a city
                    // of the previous province.
                    if (mLayout3.getVisibility() == View.VISIBLE) {
                        mLayout3.startAnimation(mHiddenAction3);
                        mLayout3.setVisibility(View.GONE);
                    }

                } else if (3 == level) {
                    mAdapter3.setNewData(allAddress);

                    // With panel 3 open, weights of 2:5 narrow mView2, so list 2 takes 5/7 of
                    // panel 2's width.
                    mView2.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2.0f));
                    mRecyclerView2.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 5.0f));

                    if (mLayout3.getVisibility() == View.GONE) {
                        mLayout3.startAnimation(mShowAction3);
                        mLayout3.setVisibility(View.VISIBLE);
                    }
                    // This brings panel 2 back if something hid it before the response arrived,
                    // for example a scroll of the first list.
                    if (mLayout2.getVisibility() == View.GONE) {
                        mLayout2.startAnimation(mShowAction2);
                        mLayout2.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // On failure the lists and panels keep their current content and visibility.
                showRequestError(errCode, errMsg);
            }
        });
    }

    public void initAdapter1() {

        mManager = new LinearLayoutManager(mContext);
        mRecyclerView1.setLayoutManager(mManager);
        //如果add两个，那么按照先后顺序，依次渲染。
        mRecyclerView1.addItemDecoration(mDecoration = new SuspensionDecoration(mContext, new ArrayList<AddressPinyin>()));

        //如果add两个，那么按照先后顺序，依次渲染。
        mRecyclerView1.addItemDecoration(new DividerItemDecoration(mContext, 1));

        mRecyclerView1.setAdapter(mAdapter1 = new QuickAdapter1());
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setSourceDatasAlreadySorted(false)//设置数据本身已排序（若没排序，数据将会自动排序）
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

        //RecyclerView滚动事件监听
        mRecyclerView1.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Any scroll state change, including the start of a drag, slides open panels away.
                // It also restores the index bar that was hidden when a province was tapped.
                if (mLayout2.getVisibility() == View.VISIBLE) {
                    mLayout2.startAnimation(mHiddenAction2);
                    mLayout2.setVisibility(View.GONE);

                    mIndexBar.setVisibility(View.VISIBLE);
                }
                if (mLayout3.getVisibility() == View.VISIBLE) {
                    mLayout3.startAnimation(mHiddenAction3);
                    mLayout3.setVisibility(View.GONE);

                    mIndexBar.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mRecyclerView1.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes the adapter's data directly, so rows and positions correspond
                // one to one.
                AddressPinyin addressPinyin = mAdapter1.getData().get(position);
                current_province = addressPinyin.getName();
                // The index bar stays hidden while panels 2 and 3 cover the right side, until the
                // first list is scrolled again.
                mIndexBar.setVisibility(View.GONE);

                getData(2, addressPinyin.getId());
            }
        });

    }

    public void initAdapter2() {

        mRecyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView2.addItemDecoration(new DividerItemDecoration(mContext, 1));
        mRecyclerView2.setAdapter(mAdapter2 = new QuickAdapter2());

        mRecyclerView2.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A city tap stores only the city name; the district name is set when a district
                // is tapped.
                AddressPinyin addressPinyin = mAdapter2.getData().get(position);
                current_city = addressPinyin.getName();

                getData(3, addressPinyin.getId());
            }
        });

    }

    public void initAdapter3() {

        mRecyclerView3.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView3.addItemDecoration(new DividerItemDecoration(mContext, 1));
        mRecyclerView3.setAdapter(mAdapter3 = new QuickAdapter3());

        mRecyclerView3.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                AddressPinyin addressPinyin = mAdapter3.getData().get(position);
                current_distin = addressPinyin.getName();

                // The parts are joined without separators: "P" + "C" + "D" gives "PCD". The
                // separate parts are also sent under their own keys.
                String addr = current_province + current_city + current_distin;
                Intent intent = new Intent();
                intent.putExtra("addr", addr);
                intent.putExtra("province", current_province);
                intent.putExtra("city", current_city);
                intent.putExtra("district", current_distin);
                // The result goes to the screen that started this activity for a result, and
                // finish closes the picker.
                setResult(RESULT_OK, intent);
                finish();

            }
        });


    }

    /**
     * Called by the binding class when the img_back view is clicked.
     */
    public void img_back() {
        finish();
    }

    /**
     * TranslateAnimation takes fromX, toX, fromY and toY, each as a fraction of the view's own
     * size. mShowAction2 slides in from one full width to the right until it rests at 0.71 of its
     * width. mHiddenAction2 slides back out to 1.0 while also moving up by its own height. The
     * animations for panel 3 do the same with 0.45. Each runs for 300 ms.
     */
    public void initShowHideActionAnimation() {

        mShowAction2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,
                0.71f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        mShowAction2.setDuration(300);
        mHiddenAction2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.71f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        mHiddenAction2.setDuration(300);

        mShowAction3 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,
                0.45f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        mShowAction3.setDuration(300);
        mHiddenAction3 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.45f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        mHiddenAction3.setDuration(300);

    }


    /**
     * The three adapters are identical: each row uses item_city, with the entry's name shown in
     * cityname.
     */
    class QuickAdapter1 extends BaseQuickAdapter<AddressPinyin, BaseViewHolder> {
        public QuickAdapter1() {
            super(R.layout.item_city, new ArrayList<AddressPinyin>());
        }

        @Override
        protected void convert(BaseViewHolder holder, AddressPinyin addressPinyin) {
            holder.setText(R.id.cityname, addressPinyin.getName());

        }
    }

    class QuickAdapter2 extends BaseQuickAdapter<AddressPinyin, BaseViewHolder> {
        public QuickAdapter2() {
            super(R.layout.item_city, new ArrayList<AddressPinyin>());
        }

        @Override
        protected void convert(BaseViewHolder holder, AddressPinyin addressPinyin) {
            holder.setText(R.id.cityname, addressPinyin.getName());

        }
    }

    class QuickAdapter3 extends BaseQuickAdapter<AddressPinyin, BaseViewHolder> {
        public QuickAdapter3() {
            super(R.layout.item_city, new ArrayList<AddressPinyin>());
        }

        @Override
        protected void convert(BaseViewHolder holder, AddressPinyin addressPinyin) {
            holder.setText(R.id.cityname, addressPinyin.getName());

        }
    }

}
