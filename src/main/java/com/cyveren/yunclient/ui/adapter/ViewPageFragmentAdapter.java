/*
 * Builds the pages of a looping pager shown inside a dialog, one page per notice entry. Each page
 * shows a header image and name, the publisher, the job content, start and end times, and two tag
 * rows of executor and supervisor names. Each page also has a confirm button that posts an
 * acknowledgement for its entry. A successful reply raises confirmedCount, which all pages share;
 * this either removes that page's view or, once the count reaches the entry count, dismisses the
 * dialog. The entry list and the dialog are supplied by the caller and kept by reference.
 */
package com.cyveren.yunclient.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.NoticeBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.util.ToastUtils;
import com.cyveren.yunclient.widget.flowlayout.FlowLayout;
import com.cyveren.yunclient.widget.flowlayout.TagAdapter;
import com.cyveren.yunclient.widget.flowlayout.TagFlowLayout;

import io.rong.imkit.widget.AsyncImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewPageFragmentAdapter extends LoopPagerAdapter {
    /**
     * Entries backing the pages, indexed by page position; getRealCount reports its size, so
     * removing items while pages exist would make position lookups fail.
     */
    List<NoticeBean.DataBean.ResultListBean> mList;
    Context mContext;
    Dialog loadCardDialog;
    private PageDetailAdapter mAdapter1;
    private PageDetailAdapter mAdapter2;
    /**
     * Click counter shared by every page; getView resets it to 0 each time any page is inflated.
     */
    int list = 0;
    /**
     * Counts confirmations the server accepted; never reset while the dialog is shown.
     */
    private int confirmedCount = 0;

    /**
     * The pager goes to LoopPagerAdapter; the list and dialog are kept as given, not copied.
     */
    public ViewPageFragmentAdapter(ViewPager viewPager, Context context, List<NoticeBean.DataBean.ResultListBean> list, Dialog loadCardDialog) {
        super(viewPager);
        this.mContext = context;
        this.mList = list;
        this.loadCardDialog = loadCardDialog;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // Inflated without attaching to the container; the view is only returned to the caller.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_pager_detail, container, false);


        AsyncImageView ivHeadImg = inflate.findViewById(R.id.iv_head_img);
        AppCompatTextView tvHeadName = inflate.findViewById(R.id.tv_head_name);
        AppCompatTextView tvName = inflate.findViewById(R.id.tv_name);
        AppCompatTextView tvJobContent = inflate.findViewById(R.id.tv_content);
        AppCompatTextView tvStartTime = inflate.findViewById(R.id.tv_start_time);
        AppCompatTextView tvEndTime = inflate.findViewById(R.id.tv_end_time);
        TagFlowLayout mRvExecutor = inflate.findViewById(R.id.rv_executor);
        TagFlowLayout mRvSupervisor = inflate.findViewById(R.id.rv_supervisor);
        AppCompatTextView tvConfirm = inflate.findViewById(R.id.tv_confirm);

        ImageLoader.displayByUrlWithErrorPortrait(mContext, mList.get(position).getHeadImg(), ivHeadImg);
        tvHeadName.setText(mList.get(position).getHeadName());
        tvName.setText(mList.get(position).getPublishUserName());
        tvJobContent.setText(mList.get(position).getJobContent());
        tvStartTime.setText(mList.get(position).getStartTime());
        tvEndTime.setText(mList.get(position).getEndTime());

        // Inside each TagAdapter the parameter named position is the tag index, shadowing the page
        // position of the enclosing getView.
        mRvExecutor.setAdapter(new TagAdapter<String>(mList.get(position).getUserNameList()) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                AppCompatTextView tv = (AppCompatTextView) LayoutInflater.from(ViewPageFragmentAdapter.this.mContext).inflate(R.layout.item_string, mRvExecutor, false);
                tv.setText(o);
                return tv;
            }
        });
        mRvSupervisor.setAdapter(new TagAdapter<String>(mList.get(position).getSuperviseUserNameList()) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                AppCompatTextView tv = (AppCompatTextView) LayoutInflater.from(ViewPageFragmentAdapter.this.mContext).inflate(R.layout.item_string, mRvSupervisor, false);
                tv.setText(o);
                return tv;
            }
        });
        list = 0;
        tvConfirm.setOnClickListener(v -> {
            list++;
            // The button is disabled and restyled before the request is sent, so repeated taps
            // cannot post a second acknowledgement while one is in flight. The old background is
            // kept so a failure can restore it.
            tvConfirm.setEnabled(false);
            Drawable confirmBackground = tvConfirm.getBackground();
            tvConfirm.setBackgroundResource(R.drawable.bg_login_btn2);
            // Posts the constant 1, the entry's id and item id, the current user id and cid, and
            // "app". enqueue runs the call asynchronously, and Retrofit on Android delivers the
            // callbacks on the main thread, so the views can be touched there.
            ApiClient2.getApis_YuyueButton().postSubmitKnow(1, mList.get(position).getId(), mList.get(position).getItemId(), AppContext.getInstance().getUserId_2(), AppContext.getInstance().getCid(), "app").enqueue(new Callback<NoticeBean>() {
                @Override
                public void onResponse(Call<NoticeBean> call, Response<NoticeBean> response) {
                    Log.d("HomePageFragment", "onResponse: " + JSON.toJSONString(response.body()));
                    // A non-2xx status restores the button and leaves confirmedCount unchanged, so
                    // the user can tap again to retry.
                    if (!response.isSuccessful()) {
                        tvConfirm.setEnabled(true);
                        tvConfirm.setBackgroundDrawable(confirmBackground);
                        return;
                    }
                    // Example with 3 entries: the first two successful replies give counts 1 and 2
                    // and remove those page views; the third gives 3, which equals the size, so
                    // the dialog is dismissed instead.
                    confirmedCount++;
                    // While other entries are still unconfirmed, only this page's view is taken out
                    // of the container. Once every entry is confirmed, the whole dialog closes and a
                    // toast confirms it.
                    if (confirmedCount < mList.size()) {
                        // Removes the view that getViewList() holds at this page's position from
                        // the container passed to getView.
                        container.removeView(getViewList().get(position));
                    } else {
                        loadCardDialog.dismiss();
                        ToastUtils.s(mContext, "已确认");
                    }
                    if (list == mList.size() - 0) {
                    }
                }

                @Override
                public void onFailure(Call<NoticeBean> call, Throwable t) {
                    // A transport failure restores the button the same way as an unsuccessful
                    // status.
                    Log.d("HomePageFragment", "onFailure: " + t.toString());
                    tvConfirm.setEnabled(true);
                    tvConfirm.setBackgroundDrawable(confirmBackground);
                }
            });
        });
        return inflate;
    }

    @Override
    public int getRealCount() {
        return mList.size();
    }
}
