/*
 * Shows a paged, pull-to-refresh list of invoice orders filtered by a status code, and lets the
 * user request an invoice for an item or read why an item was rejected. newInstance stores the
 * status code, and initData reads it back and wires up the list, the adapter callbacks and the
 * refresh layout. getData fetches one page using the shared currentPage counter. That counter is
 * reset to 1 by onResume, by becoming visible, by pull-to-refresh and by a successful invoice
 * request, and is advanced by load-more. postData applies each list response: it switches between
 * the empty view and the list, records the total page count that limits load-more, and passes the
 * rows to the adapter.
 */
package com.cyveren.yunclient.ui.fragment.mall;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.mall.InvoiceOrderBean;
import com.cyveren.yunclient.http.ApiClient5;
import com.cyveren.yunclient.ui.adapter.InvoiceAdapter;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.util.ArmsUtils;
import com.cyveren.yunclient.util.ToastUtils;
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoiceFragment extends BaseFragment{

    static final String TAG= InvoiceFragment.class.getSimpleName();

    private InvoiceAdapter adapter;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Total page count from the last successful list response; load-more stops once currentPage
     * goes past it. It stays 0 until that first response, so a load-more before then is treated as
     * past the last page.
     */
    private int AllPage;

    //-1：全部，0：待开票，1：申请中，2：已开票 3:驳回
    private String currentType ="-1";
    /**
     * getData compares currentType with QB to pick the endpoint that has no status filter; any
     * other value is sent to the server as the filter string.
     */
    public static final String QB="-1";
    public static final String DKP ="0";
    public static final String SHZ="1";
    public static final String YKP ="2";
    public static final String YBH ="3";

    private String cname="示例企业集团";

    /**
     * Set by initData once the views and adapter exist. setUserVisibleHint checks it because that
     * callback can arrive before initData, when getData and postData would touch fields that are
     * still null.
     */
    private boolean isCreate =false;

    private LinearLayout mLlNo;

    /**
     * Stores the status code under the "type" argument key, which initData reads back; passing QB
     * lists orders of every status.
     */
    public static InvoiceFragment newInstance(String type){
        InvoiceFragment fragment = new InvoiceFragment();
        Bundle bundle =new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        isCreate =true;
        // Expects the fragment to come from newInstance; without arguments, getArguments() returns
        // null and this line throws.
        currentType = getArguments().getString("type");

        StatusBarUtil.setColor(getActivity(),getResources().getColor(R.color.white),0);

        mRecyclerView = mBaseview.findViewById(R.id.recyclerView);
        mRefreshLayout = mBaseview.findViewById(R.id.refreshLayout);
        mLlNo = mBaseview.findViewById(R.id.ll_no);

        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(mContext));
        adapter =new InvoiceAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        //申请发票
        adapter.setOnItemClickListener(new InvoiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id,int status) {
                // The adapter supplies the item id and its status code. Both go to the
                // confirmation dialog and, on confirm, into the invoice request.
                showSwitchPatient("提示","确定发票申请吗?",id,status);
            }
        });

        //显示驳回原因
        adapter.setOnItemClickListener2(new InvoiceAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick2(String content) {
                final AlertDialog.Builder normalDialog =new AlertDialog.Builder(getActivity());
                normalDialog.setTitle("驳回原因");
                normalDialog.setMessage(content);
                normalDialog.setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        normalDialog.create().dismiss();
                    }
                });
                normalDialog.create().show();
            }
        });

        // Refresh listeners are attached after the adapter exists, because a refresh calls
        // getData, whose response fills the adapter.
        initFresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts paging at page 1 and reloads the list.
        currentPage =1;
        getData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isCreate){
            return;
        }
        if (isVisibleToUser){
            currentPage =1;
            getData();
        }
    }

    /**
     * Builds a centred confirm/cancel dialog from dialog_secondary_sure. Confirming sends the
     * invoice request with the item id, its status, the company id and the stored company name. A
     * reply with code 200 or 0 reloads the list from page 1; any other code shows the server
     * message.
     */
    private void showSwitchPatient(String title, String msg,String id,int status) {
        //布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_secondary_sure, null);
        //创建
        final Dialog dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setCancelable(true);//点返回键可以取消
        dialog.setCanceledOnTouchOutside(true);//点外部可以取消
        //设置下
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The 150-pixel padding on each side narrows the MATCH_PARENT width set below, leaving a
        // margin on both sides of the dialog.
        window.getDecorView().setPadding(150, 0, 150, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // The dialog is shown before its title, message and button handlers are set; these still
        // take effect because they are set on the view that is the dialog's content.
        dialog.show();

        TextView tv_title =view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_msg =view.findViewById(R.id.tv_msg);
        tv_msg.setText(msg);

        view.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(view12 -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
                //提交申请
                String comname= AppContext.getPreUtils().getString("comname","");
                String cidd= AppContext.getInstance().getCid();

                Log.d(TAG, "onItemClick: "+id+"->"+status+"->"+cidd+"->"+comname);
                // status is sent as its decimal string; for example, 0 becomes "0".
                ApiClient5.getApis_Office().getInvoiceRequest(id,status+"",cidd,comname).enqueue(new Callback<BaseMode>() {
                    @Override
                    public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {
                        String s = JSON.toJSONString(response.body());
                        Log.d(TAG, "onResponse: "+s);
                        // Retrofit gives a null body for an HTTP error response, so only the HTTP
                        // status code can be shown then. A body with code 200 or 0 counts as
                        // success.
                        if (response.body() == null) {
                            ToastUtils.s(mContext, "请求失败: " + response.code());
                        } else if (response.body().getCode() == 200 || response.body().getCode() == 0){
                            currentPage =1;
                            getData();
                        }else {
                            ToastUtils.s(mContext,response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseMode> call, Throwable t) {
                        Log.d(TAG, "onFailure: "+t);
                    }
                });
            }
        });

    }

    private void initFresh(){
        // With auto load-more off, the next page is requested only when the user drags the footer.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage =1;
                getData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter is advanced before the check. With AllPage 3 and currentPage 3 it
                // becomes 4, which is past the end, so the footer is closed and a toast is shown
                // instead of sending a request.
                currentPage++;

                if (currentPage >AllPage){
                    mRefreshLayout.finishLoadMore();
                    ToastUtils.s(mContext,"已到最后页!!!");
                }else {
                    getData();
                }
            }
        });
    }

    /**
     * Requests currentPage for the current filter: QB uses the overload without a status, and any
     * other type is passed as a string. Both callbacks read currentPage when the response arrives,
     * not when the request was sent.
     */
    public void getData(){
        Log.d(TAG, "getData: "+getUid()+"---"+ currentType);
        if (currentType.equals(QB)) {
            ApiClient5.getApis_Office().getInvoiceOrderList(getUid(), currentPage).enqueue(new Callback<InvoiceOrderBean>() {
                @Override
                public void onResponse(Call<InvoiceOrderBean> call, Response<InvoiceOrderBean> response) {
                    postData(response, currentPage);
                }

                @Override
                public void onFailure(Call<InvoiceOrderBean> call, Throwable t) {
                    Log.d(TAG, "onFailure: " + t);
                    // Both indicators are closed because the same request serves both
                    // pull-to-refresh and load-more.
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                    }
                }
            });
        }else {
            ApiClient5.getApis_Office().getInvoiceOrderList(getUid(), currentPage,"" + currentType).enqueue(new Callback<InvoiceOrderBean>() {
                @Override
                public void onResponse(Call<InvoiceOrderBean> call, Response<InvoiceOrderBean> response) {
                    postData(response, currentPage);
                }

                @Override
                public void onFailure(Call<InvoiceOrderBean> call, Throwable t) {
                    Log.d(TAG, "onFailure: " + t);
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                    }
                }
            });
        }
    }

    /**
     * Applies a list response for the given page. A body with code 200 or 0 stores totalPages in
     * AllPage and passes the rows and page number to the adapter, even when the rows are empty. An
     * empty page, an error code or a null body shows the empty view and hides the refresh layout.
     */
    private void postData(Response<InvoiceOrderBean> response,int page){
        String s = JSON.toJSONString(response.body());
        Log.d(TAG, "onResponse: " + s);
        if (response.body() != null) {
            if (response.body().getCode() == 200 || response.body().getCode() == 0) {

                if (response.body().getData().size() == 0) {
                    mLlNo.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    mLlNo.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                }
                AllPage = response.body().getTotalPages();
                adapter.setList(response.body().getData(), page);
            } else {
                ToastUtils.s(mContext, response.body().getMessage());
                mLlNo.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        } else {
            mLlNo.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
        // Runs after every outcome of the list request, so neither the refresh header nor the
        // load-more footer is left spinning.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_invoice;
    }
}
