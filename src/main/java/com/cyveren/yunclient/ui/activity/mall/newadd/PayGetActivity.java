/*
 * Reads the aid, pid, ticket, allEdu and fromExchange extras from the launching intent and titles
 * the screen; getData posts a cartDo request with the user id, aid and rid, and the reply goes to
 * the base class callback. The view fields below are filled by PayGetActivity_ViewBinding by
 * resource id.
 */
package com.cyveren.yunclient.ui.activity.mall.newadd;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mall.CartDaoBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;

public class PayGetActivity extends BaseRefreshActivity<CartDaoBean.ListBean.ProductBean, CartDaoBean> {
    private String aid;
    private String pid;
    private String ticket;
    private double allEdu;
    private boolean fromExchange;
    /**
     * Declared here with its own type, separate from any adapter field of the base class.
     */
    private QuickAdapter mAdapter;
    /**
     * Each view field is assigned by PayGetActivity_ViewBinding from the matching layout id.
     */
    RecyclerView mRecyclerview;
    TextView mEdu;
    RelativeLayout mLayoutAddaddress;
    TextView mName;
    TextView mAddress;
    RelativeLayout mLayoutHas;
    Button mActionGet;
    LinearLayout mData;
    RelativeLayout mNodata;
    TextView quota;
    TextView ordermoney;
    Switch switchCompat;
    RelativeLayout mFuLayout;
    RelativeLayout mPayPriceLayout;
    TextView mTvPayPrice;

    private boolean isenough;
    private String rid;

    @Override
    protected int getCellLayout() {
        return 0;
    }

    @Override
    public void onSuccess(CartDaoBean response, String msg) {

    }

    @Override
    protected void setCellData(BaseViewHolder helper, CartDaoBean.ListBean.ProductBean item) {
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_pay_get);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        aid = getIntent().getStringExtra("aid");
        pid = getIntent().getStringExtra("pid");
        ticket = getIntent().getStringExtra("ticket");
        // allEdu defaults to 0.0 and fromExchange to false when the intent lacks those extras.
        allEdu = getIntent().getDoubleExtra("allEdu", 0.0);
        fromExchange = getIntent().getBooleanExtra("fromExchange", false);
        initTitle("专区购物车");
    }

    @Override
    protected void getData() {
        // Sends the user id, aid and rid; the reply is routed through myCallback to onSuccess.
        ApiClient.getApis1_3().cartDo(getUid(),aid, rid).enqueue(myCallback);
    }


}
