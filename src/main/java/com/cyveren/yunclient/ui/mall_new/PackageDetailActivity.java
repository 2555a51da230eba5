/*
 * Shows the products in one package and lets the user claim it with an exchange ticket and a
 * delivery address. initData reads tid, aid, ticket and name from the launching intent, sets up a
 * fixed list with an address footer and looks up the default address. onResume then calls getData,
 * and the result reaches onSuccess, which fills the list and disables the claim button when
 * allow_status is 2. The chosen address id is kept in rid. It is set by either the default-address
 * lookup or the picker result for request 101, and add will not go on until both the detail and
 * rid exist. Confirming the dialog runs getOrder, which on success opens the record screen, posts
 * event 77 and closes.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.event.EventId;
import com.cyveren.yunclient.entity.mall.Address;
import com.cyveren.yunclient.entity.mall.DetailBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.mall.dialog.PromptDialog;
import com.cyveren.yunclient.ui.activity.mall.mine.AddressActivity;
import com.cyveren.yunclient.ui.activity.mall.newadd.CompanyGoodDetailActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.List;

import butterknife.BindView;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;

public class PackageDetailActivity extends BaseRefreshActivity<DetailBean.ProductBean,DetailBean> {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_packagename)
    TextView tv_packagename;
    @BindView(R.id.add_btn)
    Button addBtn;
    /**
     * Id of the chosen delivery address. It stays empty until showAddr runs, and add refuses to
     * order while it is empty.
     */
    private String rid;
    private String ticket;
    /**
     * Defaults to 0 when the intent lacks the extra. It is sent as a string to the detail request
     * and as an int to the order request.
     */
    private int aid;
    private String tid;
    /**
     * Last detail result. add does nothing while this is null, that is, before the first
     * successful load.
     */
    private DetailBean mPackageDetail;
    /**
     * Footer with two alternative layouts, the add-address prompt and the filled address; showAddr
     * switches which one is visible.
     */
    private View footView;
    /**
     * Region plus street text shown in the confirmation dialog that add opens.
     */
    private String mAddressText;
    private String pid;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_detail_package);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("套餐详情");
        tid = getIntent().getStringExtra("tid");
        aid = getIntent().getIntExtra("aid",0);
        ticket = getIntent().getStringExtra("ticket");
        tv_packagename.setText(getIntent().getStringExtra("name"));
        initAdapter(mRecyclerView,5);
        // Inflated against the RecyclerView without attaching, so it gets list layout params;
        // setFooterView attaches it.
        footView = LayoutInflater.from(this).inflate(R.layout.item_no_addr, mRecyclerView, false);
        // Both the empty prompt and the filled address open the picker, so an existing address can
        // also be changed.
        footView.findViewById(R.id.layout_addaddress).setOnClickListener(v -> goEditAddress());
        footView.findViewById(R.id.layoutHas).setOnClickListener(v -> goEditAddress());
        mAdapter.setFooterView(footView);
        // This dialog is closed by onSuccess or onFailure of the detail request started from
        // onResume, not by the address lookup.
        showLoadingDialog();
        getDefaultAddr();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the address picker or a product page.
        getData();
    }

    @Override
    public void getData() {
        // ids is used only by the log line below; the request passes the same values as separate
        // arguments.
        String ids = "?aid=" + aid + "&pid=" +tid + "&ticket=" + ticket + "&uid=" + getUid();
        Call<BaseMode<DetailBean>> call = ApiClient.getApis1_3().PackageDetail(aid + "", tid, ticket, getUid());
        call.enqueue(myCallback);
        Log.i("Pids",  pid+ "   " +ids);
    }

    @Override
    public boolean setCanRefresh() {
        return false;
    }

    @Override
    public boolean setCanLoadMore() {
        return false;
    }

    @Override
    public void onSuccess(DetailBean data, String msg) {
        dismissLoadingDialog();
        mPackageDetail = data;
        // Only the product list goes into the adapter; the rest of the detail stays in
        // mPackageDetail for add.
        finishLoading(data.getProduct());
        // An allow_status of 2 marks the package as already claimed, so the button is greyed,
        // relabelled and disabled. Nothing here enables it again.
        if(data.getAllow_status()==2){
            addBtn.setEnabled(false);
            addBtn.setBackgroundColor(getResources().getColor(R.color.gray));
            addBtn.setText("已领取");
            addBtn.setTextColor(getResources().getColor(R.color.white));
        }
    }
    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        dismissLoadingDialog();
        showToast(msg);
    }


    /**
     * Fetches the address list and fills the footer from the first entry whose isdefault is 1. An
     * empty list, a list without a default or a failed request leaves the add prompt visible and
     * rid empty.
     */
    private void getDefaultAddr() {
        ApiClient.getApis_Mall().mallAddressList(currentPage).enqueue(new MyCallback<List<Address>>() {
            @Override
            public void onSuccess(List<Address> addresses, String msg) {
                if (addresses != null && addresses.size() > 0) {
                    for (Address a : addresses) {
                        if (1 == a.getIsdefault()) {
                            showAddr(a.getRegion() + a.getAddress(), a.getName(), a.getMobile(), a.getId());
                            // Stops at the first default, so later defaults in the list are
                            // ignored.
                            return;
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    @Override
    protected int getCellLayout() {
        return R.layout.activity_company_weal_good_item;
    }

    @Override
    protected void setCellData(BaseViewHolder helper, DetailBean.ProductBean detailBean) {
        ImageLoader.loarUrl((ImageView)helper.getView(R.id.avatar),detailBean.getPic());
        helper.setText(R.id.title,detailBean.getName());
        // The spec field in the shared cell layout is hidden for package items.
        helper.setVisible(R.id.spec,false);
        // Tapping a product opens its detail with the product id as sid and the fromDuiHuang flag
        // set.
        helper.setOnClickListener(R.id.item,view1 -> {
            Bundle bundle = new Bundle();
            bundle.putString("sid",detailBean.getId());
            bundle.putBoolean("fromDuiHuang",true);
            gotoActivity(CompanyGoodDetailActivity.class,bundle);
        });
    }
    /**
     * Opens the address list in selection mode; request code 101 is the one onActivityResult
     * checks.
     */
    public void goEditAddress() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("select", true);
        gotoActivityForResult(AddressActivity.class, 101, bundle);
    }
    /**
     * Claims the package after checks. setModify in the dialog reopens the picker, and ConfirmPay
     * shows the loading dialog and calls getOrder.
     */
    public void add() {
        if (null == mPackageDetail) return;
        if (StringUtils.isEmpty(rid)) {
            showToast("未设置地址，请添加地址后重试");
            return;
        }
        PromptDialog.newInstance(mAddressText, 2, true, new PromptDialog.OnClickListener() {
            @Override
            public void setModify() {
                goEditAddress();
            }
            @Override
            public void ConfirmPay() {
                showLoadingDialog();
                getOrder();
            }
        }).show(getSupportFragmentManager(), "");
    }
    /**
     * Places the order with tid, aid, rid and ticket. On success it shows the claimed toast, opens
     * the record screen, posts EventId 77 so PackageListActivity reloads, and finishes. Failures
     * go to showRequestError.
     */
    public void getOrder() {
        Call<BaseMode<List<EmptyModel>>> call = ApiClient.getApis1_2().company_exchange_addOrder(tid,aid, rid, ticket);
        call.enqueue(new MyCallback<List<EmptyModel>>() {
            @Override
            public void onSuccess(List<EmptyModel> emptyModels, String msg) {
                dismissLoadingDialog();
                showToast("领取成功");
                gotoActivity(PackageRecordActivity.class);
                EventBus.getDefault().post(new EventId(77));
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result for request 101 is applied, so backing out of the picker keeps the
        // previous address.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            //选择地址完成后回调
            showAddr(intent.getStringExtra("addressAll"), intent.getStringExtra("name"), intent.getStringExtra("phone"), intent.getStringExtra("address_id"));
        }

    }
    /**
     * Stores address_id in rid, which add requires, and switches the footer to the filled layout.
     * It keeps region as the dialog text.
     */
    private void showAddr(String region, String name, String phone, String address_id) {
        rid = address_id;
        footView.findViewById(R.id.layout_addaddress).setVisibility(View.GONE);
        footView.findViewById(R.id.layoutHas).setVisibility(View.VISIBLE);

        ((TextView) footView.findViewById(R.id.address)).setText("收货地址: " + region);
        mAddressText = region;
        ((TextView) footView.findViewById(R.id.name)).setText("收货人:" + name);
        ((TextView) footView.findViewById(R.id.phone)).setText( phone + "");
    }

}
