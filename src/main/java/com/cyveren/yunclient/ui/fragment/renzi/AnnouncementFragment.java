package com.cyveren.yunclient.ui.fragment.renzi;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.event.EventBean;
import com.cyveren.yunclient.base.event.RespCode;
import com.cyveren.yunclient.entity.renzi.Board;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback2;
import com.cyveren.yunclient.ui.activity.renzi.gonggao.GonggaoDetailActivity;
import com.cyveren.yunclient.ui.activity.renzi.gonggao.NoticeSearchActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshFragment;
import com.cyveren.yunclient.ui.view.LoadingDialog2;
import com.cyveren.yunclient.util.DateUtils;
import com.cyveren.yunclient.util.StatusPic;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged list of announcements for the current company and employee. Each row shows an unread
 * marker and opens the detail screen when tapped.
 */
public class AnnouncementFragment extends BaseRefreshFragment<Board.PageInfoBean.ListBean, List<Board.PageInfoBean.ListBean>> {

    BaseRefreshFragment<Board.PageInfoBean.ListBean, List<Board.PageInfoBean.ListBean>>.QuickAdapter mAdapter;
    RecyclerView recyclerView;
    private int clickPosition = -1;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_search) {
            NoticeSearchActivity.startSearch(mContext, "2", "-1", "");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so each register has exactly one matching
        // unregister over the fragment's life.
        EventBus.getDefault().register(this);
        autoGetData();
        initAdapter(recyclerView,1);
    }

    @Override
    protected int setTextColor() {
        return getResources().getColor(R.color.colorAccent);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Posts an ANNOUNCEMENT event every time the fragment becomes visible. This fragment's own
        // handler is empty, so only other subscribers react to it.
        EventBus.getDefault().post(new EventBean(RespCode.ANNOUNCEMENT));
    }

    @Override
    protected void getData() {
        // An empty company id means there is nothing to query, so loading is closed with no rows
        // and no request is sent. Both ids are parsed as ints below, so they must be numeric
        // strings.
        if ("".equals(AppContext.getInstance().getCid())){
            finishLoading(null);
            return;
        }
        ApiClient2.getApis_Renzi().getBoard(currentPage, 10, Integer.parseInt(AppContext.getInstance().getCid()), Integer.parseInt(AppContext.getInstance().getEId()), null, null).enqueue(new MyCallback2<Board.PageInfoBean>() {
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onSuccess(Board.PageInfoBean data, String msg) {
                if (data==null){
                    LoadingDialog2.dismiss(mContext);
                    showToast("暂无数据");
                }else {
                    finishLoading(data.getList());

                    // Paging stops once the server reports that there is no next page.
                    if (!data.isHasNextPage()) {
                        stop();
                    }
                }
            }

            @Override
            public void onSuccess(Board.PageInfoBean data, Board.PageInfoBean o1, String msg) {

            }
        });
    }


    @Override
    public void onSuccess(List<Board.PageInfoBean.ListBean> obj, String url) {

    }

    @Override
    protected void setCellData(BaseViewHolder holder, final Board.PageInfoBean.ListBean bean) {
        holder.getAdapterPosition();
        String str;
        // Subjects of 10 or more characters are cut to their first 10 plus ".....". For example, a
        // 12-character subject shows 10 characters then ".....". substring throws on shorter
        // subjects, and the catch keeps them whole.
        try {
            str = bean.getSubject().substring(0, 10) + ".....";
        } catch (Exception e) {
            str = bean.getSubject();
        }
        // Status 1 shows the unread marker. Any other value hides it.
        if (bean.getStatus()==1){
            holder.setGone(R.id.status,true);
        }else {
            holder.setGone(R.id.status,false);
        }
        holder.setText(R.id.title, str).setText(R.id.time, DateUtils.getDateStr(bean.getCreate_time()))
                .setOnClickListener(R.id.item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bean is marked read locally and the marker is hidden at once, so the
                        // row stays read if it is rebound before the next reload.
                        bean.setStatus(0);
                        holder.setGone(R.id.status,false);
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", bean.getId());
                        gotoActivity(GonggaoDetailActivity.class, bundle);
                    }
                });
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
    }

    /**
     * Maps "0" to read. Every other value, including null, maps to unread.
     */
    public String getStatusString(String status) {
        if ("0".equals(status)) {
            return "已读";
        } else {
            return "未读";
        }
    }

    public int getStatusDrawable(String status) {
        if ("0".equals(status)) {
            return 0;
        } else {
            return StatusPic.getStatusPic("未读");
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBean event) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_gonggao;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_announcement;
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
