package com.cyveren.yunclient.ui.activity.renzi.gonggao;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.renzi.Board;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback2;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.ui.view.LoadingDialog2;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.DateUtils;
import com.cyveren.yunclient.util.StatusPic;

import java.util.List;

/**
 * Paged list of announcements, loaded ten per page, with a status marker per row.
 */
public class NewGonggaoActivity extends BaseRefreshActivity<Board.PageInfoBean.ListBean, List<Board.PageInfoBean.ListBean>> {

    BaseRefreshActivity<Board.PageInfoBean.ListBean, List<Board.PageInfoBean.ListBean>>.QuickAdapter mAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.test_image)
    ImageView testImage;
    /**
     * -1 means no row is tracked, so resume reloads the list instead of patching one row.
     */
    private int clickPosition = -1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_gong_gao);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("公告");
        initAdapter(recyclerView, 1);

        //填充控件
        int width = CommonUtil.getScreenWidth(this);

        ViewGroup.LayoutParams layoutParams = testImage.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        testImage.setLayoutParams(layoutParams);
        testImage.setMaxWidth(width);
        testImage.setMaxHeight(width * 5);

    }

    @Override
    protected int setTextColor() {
        return getResources().getColor(R.color.colorAccent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no tracked row, the whole list is loaded.
        if(clickPosition == -1){
            autoGetData();
            return;
        }
        //更新当前位置
        Board.PageInfoBean.ListBean listBean = mAdapter.getData().get(clickPosition);
        // Status is compared as text, so only 0 leaves the row unchanged. Any other value is
        // forced to 1 and just that row is redrawn.
        if(listBean == null || "0".equals(listBean.getStatus()+"")){
            return;
        }
        listBean.setStatus(1);
        mAdapter.notifyItemChanged(clickPosition);
    }

    @Override
    protected void getData() {
        // Page size is 10. cid and eId must be numeric strings, or parseInt throws before the
        // request.
        ApiClient2.getApis_Renzi().getBoard(currentPage, 10, Integer.parseInt(AppContext.getInstance().getCid()), Integer.parseInt(AppContext.getInstance().getEId()), null, null).enqueue(new MyCallback2<Board.PageInfoBean>() {
            @Override
            public void onSuccess(Board.PageInfoBean data, String msg) {
                // A null page leaves the list as it is and only dismisses the dialog and shows a
                // toast.
                if (data == null) {
                    LoadingDialog2.dismiss(mContext);
                    showToast("暂无数据");
                } else {
                    finishLoading(data.getList());
                    // Stops further paging once the server reports no next page.
                    if (!data.isHasNextPage()) {
                        stop();
                    }
                }
            }

            @Override
            public void onSuccess(Board.PageInfoBean data, Board.PageInfoBean result, String msg) {

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                showRequestError(errorCode, msg);
            }
        });
    }

    @Override
    public void onSuccess(List<Board.PageInfoBean.ListBean> data, String msg) {

    }

    @Override
    protected void setCellData(BaseViewHolder baseViewHolder, Board.PageInfoBean.ListBean o) {
        String title = "";
        try {
            // Subjects are cut to the first 10 characters plus ".....". A 12-character subject
            // becomes 10 characters + ".....", and so does one of exactly 10. Shorter or null
            // subjects throw, and the catch shows them unchanged.
            title = o.getSubject().substring(0, 10) + ".....";
        } catch (Exception e) {
            title = o.getSubject();
        }

        // The status view is visible only when status is exactly 1.
        baseViewHolder.setText(R.id.title, title).setText(R.id.time, DateUtils.getDateStr(o.getCreate_time())).setVisible(R.id.status, o.getStatus() == 1 ? true : false);
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        Board.PageInfoBean.ListBean listBean = (Board.PageInfoBean.ListBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // The detail screen reads this as the "id" int extra.
        bundle.putInt("id", listBean.getId());
        gotoActivity(GonggaoDetailActivity.class, bundle);
    }


    /**
     * Only "0" counts as read; any other value, including null, is unread.
     */
    public String getStatusString(String code){
        if("0".equals(code))
            return "已读";
        return "未读";
    }

    public int getStatusDrawable(String code){
        if("0".equals(code)){
            // 0 means no drawable for read items.
            return 0;
        }
        return StatusPic.getStatusPic("未读");
    }


    /**
     * 设置item布局
     */
    @Override
    protected int getCellLayout()  {
        return R.layout.item_gonggao;
    }

    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.noinfo;
    }

    @Override
    protected String setEmptyViewStr() {
        return "暂无公告~";
    }

}
