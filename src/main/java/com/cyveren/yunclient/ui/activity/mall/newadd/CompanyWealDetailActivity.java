/*
 * Shows one welfare package and lets the user claim it: the package detail is fetched with the
 * packages and activid ids from the launching intent, its products fill a list that neither
 * refreshes nor pages, and a footer view holds the delivery address and the price summary.
 * initData starts the package request and the address-list request together, so either reply may
 * arrive first. The package reply reaches onSuccess, which fills the header, footer and claim
 * button. The address comes from showAddr, fed either by the default address or by the
 * AddressActivity result under request code 101. add() collects the chosen product specs and
 * places the order after a confirmation dialog.
 */
package com.cyveren.yunclient.ui.activity.mall.newadd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.Address;
import com.cyveren.yunclient.entity.mall.NewSpecsBean;
import com.cyveren.yunclient.entity.mall.PackageDetail;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.mall.dialog.PromptDialog;
import com.cyveren.yunclient.ui.activity.mall.mine.AddressActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.ui.view.mall.SpecsSmallDialog;
import com.cyveren.yunclient.util.CommonUtil;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 福利详情
 */
public class CompanyWealDetailActivity extends BaseRefreshActivity<PackageDetail.ProductBean, PackageDetail> {
    RecyclerView mRecyclerView;
    TextView tv_packagename;
    Button addBtn;

    /**
     * Id of the chosen delivery address, set only by showAddr; add() refuses to submit while it is
     * empty.
     */
    private String rid;
    private View footView;
    private String activid;

    private NewSpecsBean.DataBean specsBean;
    private List<String> specsize = new ArrayList<>();
    /**
     * Holds "1" while the footer switch is checked and "0" otherwise; being static, its value is
     * shared by every instance of this activity.
     */
    private static String check = "0";
    /**
     * Set only when get_type is 2: mPrice is the package price and sum is the not-exchanged
     * amount, both parsed from strings.
     */
    private Double sum, mPrice;
    private String packages;
    /**
     * add() requires at least this many products to carry a spec key.
     */
    int size = 0;//商品中多少属性商品
    private int isconvert = 2;
    /**
     * Last package detail received; add() reads its products to build the order items.
     */
    private PackageDetail temp;
    /**
     * Address line shown as the message of the confirmation dialog in add().
     */
    private String mAddressText;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_company_weal_detail);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Falls back to a fixed title when the intent carries no "title" extra or an empty one.
        String tt = getIntent().getStringExtra("title");
        initTitle(TextUtils.isEmpty(tt) ? "福利套餐详情" : tt);
        activid = getIntent().getStringExtra("activid");
        packages = getIntent().getStringExtra("packages");
        initAdapter(mRecyclerView, 1);
        // Inflated against the list for layout params but not attached; the adapter adds it as the
        // footer.
        footView = LayoutInflater.from(this).inflate(R.layout.item_no_addr2, mRecyclerView, false);
        footView.findViewById(R.id.layout_addaddress).setOnClickListener(v -> goEditAddress());
        footView.findViewById(R.id.layoutHas).setOnClickListener(v -> goEditAddress());
        mAdapter.setFooterView(footView);
        showLoadingDialog();
        getData();
        // Runs in parallel with getData, which is why onSuccess has to carry an address already
        // shown in the old footer over to the new one.
        getDefaultAddr();
    }

    @Override
    public boolean setCanLoadMore() {
        return false;
    }

    @Override
    public boolean setCanRefresh() {
        return false;
    }

    @Override
    protected int getCellLayout() {
        return R.layout.activity_company_weal_good_item;
    }

    @Override
    public void getData() {
        // The reply goes to the base class callback, which lands in onSuccess below.
        ApiClient.getApis_Mall().companyPackageDetail(packages, activid).enqueue(myCallback);
    }

    private void getDefaultAddr() {
        ApiClient.getApis_Mall().mallAddressList(currentPage).enqueue(new MyCallback<List<Address>>() {
            @Override
            public void onSuccess(List<Address> response, String msg) {
                if (response != null && response.size() > 0)
                    for (Address address : response) {
                        // The first address flagged as default is shown; if none is flagged, the
                        // footer keeps its add-address prompt and rid stays empty.
                        if (1 == address.getIsdefault()) {
                            showAddr(address.getRegion() + address.getAddress(), address.getName(), address.getMobile(), address.getId());
                            return;
                        }
                    }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    @Override
    public void onSuccess(PackageDetail response, String msg) {
        temp = response;
        String cost_type = "";
        // get_type 1 prices in counts ("次"); any other value uses the currency unit ("元").
        if (response.getGet_type() == 1) {//1是次数商品
            cost_type = "次";
        } else {
            cost_type = "元";
        }
        // For get_type 2 the footer is rebuilt from scratch, so any address already set must be
        // copied out of the old footer.
        if (response.getGet_type() == 2) {
            View oldFoot = footView;
            footView = LayoutInflater.from(this).inflate(R.layout.item_no_addr2, mRecyclerView, false);
            footView.findViewById(R.id.layout_addaddress).setOnClickListener(v -> goEditAddress());
            footView.findViewById(R.id.layoutHas).setOnClickListener(v -> goEditAddress());
            mAdapter.setFooterView(footView);
            // Copies the address only when the default-address reply arrived first and set rid;
            // otherwise the later showAddr call writes into the new footer directly.
            if (!TextUtils.isEmpty(rid) && oldFoot != null) {
                footView.findViewById(R.id.layout_addaddress).setVisibility(View.GONE);
                footView.findViewById(R.id.layoutHas).setVisibility(View.VISIBLE);
                ((TextView) footView.findViewById(R.id.address)).setText(((TextView) oldFoot.findViewById(R.id.address)).getText());
                ((TextView) footView.findViewById(R.id.name)).setText(((TextView) oldFoot.findViewById(R.id.name)).getText());
            }
            ((TextView) footView.findViewById(R.id.tv_money)).setText(response.getPackageX().getPrice() + cost_type);//套餐总共价格
            // Both strings must be numeric; Double.parseDouble throws NumberFormatException
            // otherwise.
            mPrice = Double.parseDouble(response.getPackageX().getPrice());
            sum = Double.parseDouble(response.getNot_exchange_sum());
            Log.i("套餐领取", "" + mPrice + "   " + sum);
            ((TextView) footView.findViewById(R.id.tipValue)).setText(CommonUtil.formatDoule(Math.abs(mPrice - sum)) + "元");
            // Only when the price exceeds the available sum does the footer show the switch row
            // and its quota label.
            if (mPrice > sum) {
                ((TextView) footView.findViewById(R.id.tipLeft)).setText("超出额度");
                ((RelativeLayout) footView.findViewById(R.id.fulidou)).setVisibility(View.VISIBLE);
                ((TextView) footView.findViewById(R.id.ordermoney)).setText("福利豆（额度：" + response.getwQuota() + ")");
                ((Switch) footView.findViewById(R.id.switch_compat)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The switch state is read on each click rather than through a change
                        // listener.
                        if (((Switch) footView.findViewById(R.id.switch_compat)).isChecked()) {
                            check = "1";
                        } else {
                            check = "0";
                        }
                    }
                });
            }
        } else {
            ((TextView) footView.findViewById(R.id.tv_money)).setText(CommonUtil.formatDoule(response.getPackageX().getPrice()) + "元");//套餐总共价格
            ((TextView) footView.findViewById(R.id.tipValue)).setText(response.getNot_exchange_sum() + cost_type);
        }

        // Counts products whose has_spec is exactly "1"; that count is the minimum number of spec
        // keys add() accepts.
        for (int i = 0; i < response.getProduct().size(); i++) {
            if ("1".equals(response.getProduct().get(i).getHas_spec())) {
                size++;
            }
        }
        tv_packagename.setText(response.getPackageX().getName());
        addBtn.setVisibility(View.VISIBLE);
        // Status 1 leaves the button active for claiming, status 2 greys and disables it, and any
        // other status hides it.
        if (response.getReceive_status() == 1) {
            addBtn.setText("去领取");
        } else if (response.getReceive_status() == 2) {
            addBtn.setText("已领取");
            addBtn.setBackground(getResources().getDrawable(R.drawable.bg_button_gray));
            addBtn.setEnabled(false);
        } else {
            addBtn.setVisibility(View.GONE);
        }
        // Hands the product list to the base class, which fills the adapter.
        finishLoading(response.getProduct());
    }

    @Override
    protected void setCellData(BaseViewHolder helper, PackageDetail.ProductBean item) {
        ImageLoader.loarUrl((ImageView) helper.getView(R.id.img), item.getPic());
        helper.setText(R.id.title, item.getName());
        // setGone shows the spec view when its flag is true, so the spec picker appears only when
        // has_spec is neither null nor "0".
        helper.setGone(R.id.spec, !(item.getHas_spec() == null || item.getHas_spec().equals("0")));
        helper.setOnClickListener(R.id.spec, v -> {
            // Specs are fetched again on every tap; a failed or empty response leaves the item
            // unchanged.
            ApiClient.getApis_Mall().getSpec(item.getPid()).enqueue(new Callback<NewSpecsBean>() {
                @Override
                public void onResponse(Call<NewSpecsBean> call, Response<NewSpecsBean> response) {
                    if (!response.isSuccessful() || response.body() == null) {
                        return;
                    }
                    new SpecsSmallDialog(response.body().getData(), new SpecsSmallDialog.NunSpecListener() {
                        @Override
                        public void NumSpec(String str, String str2) {
                            // The dialog returns a display text and a key; storing the key on the
                            // item is what makes add() include it in the order.
                            helper.setText(R.id.spec, str);
                            item.setKey(str2);
                        }
                    }).show(getSupportFragmentManager(), "");
                }

                @Override
                public void onFailure(Call<NewSpecsBean> call, Throwable t) {
                }
            });
        });
        // Tapping the row opens that product's detail, keyed by the item id under "sid".
        helper.setOnClickListener(R.id.item, v -> {
            Bundle bundle = new Bundle();
            bundle.putString("sid", item.getId());
            gotoActivity(CompanyGoodDetailActivity.class, bundle);

        });
    }

    public void goEditAddress() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("select", true);
        // Request code 101 must match the check in onActivityResult for the chosen address to be
        // applied.
        gotoActivityForResult(AddressActivity.class, 101, bundle);
    }

    public void add() {
        final List<JSONObject> objects = new ArrayList<>();
        try {
            // Only products with a spec key become order items, each holding its pid and key.
            for (int i = 0; i < temp.getProduct().size(); i++) {
                if (temp.getProduct().get(i).getKey() != null) {
                    JSONObject object = new JSONObject();
                    object.put("pid", temp.getProduct().get(i).getPid());
                    object.put("key", temp.getProduct().get(i).getKey());
                    objects.add(object);
                }
            }
        } catch (Exception e) {
        }
        // The address check runs before the spec check, so a missing address is reported first.
        if (StringUtils.isEmpty(rid)) {
            showToast("未设置地址，请添加地址后重试");
            return;
        }
        // With size 0 the spec check is skipped; with three spec products but only two keys
        // chosen, the order is blocked.
        if (size != 0 && objects.size() < size) {
            showToast("未选择商品规格，请添加商品规格");
            return;
        }
        // setModify reopens the address picker, and ConfirmPay submits the order.
        PromptDialog.newInstance(mAddressText, 2, true, new PromptDialog.OnClickListener() {

            @Override
            public void setModify() {

                goEditAddress();

            }

            @Override
            public void ConfirmPay() {
                showLoadingDialog();
                // The items are sent as the list's string form, a bracketed, comma-separated run
                // of JSON objects.
                ApiClient.getApis_Mall().companyNewAddOrder(activid, packages, rid, objects.toString()).enqueue(new MyCallback<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        dismissLoadingDialog();

                        showToast("领取成功");
                        // On success it opens the record screen and closes this one so the claim
                        // cannot be submitted again from here.
                        gotoActivity(CompanySpecialRecordActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showRequestError(code, msg);
                        dismissLoadingDialog();
                    }
                });
            }
        }).show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the address picker started in goEditAddress is handled.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            showAddr(data.getStringExtra("addressAll"), data.getStringExtra("name"),
                    data.getStringExtra("phone"), data.getStringExtra("address_id"));
        }
    }

    private void showAddr(String addressAll, String name, String phone, String address_id) {
        // Setting rid here is what lets add() proceed; the footer switches from the add prompt to
        // the filled address block.
        rid = address_id;
        footView.findViewById(R.id.layout_addaddress).setVisibility(View.GONE);
        footView.findViewById(R.id.layoutHas).setVisibility(View.VISIBLE);
        ((TextView) footView.findViewById(R.id.address)).setText("收货地址:" + addressAll);
        ((TextView) footView.findViewById(R.id.name)).setText(name + "  " + phone);
        mAddressText = "地址：" + addressAll;

    }


}
