/*
 * Screen that submits a refund-only or a return-and-refund request for a single order line passed
 * in the intent. initView fills the product row from that item and asks the presenter for
 * after-sale data. The submit button checks the reason, then sends one of two presenter requests,
 * chosen by isAfterType. Results come back through OrderReturnView, where initData() is the
 * success path.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.entity.mall.AfterSaleData;
import com.cyveren.yunclient.entity.mall.OrderDetailBean;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.mall_new.presenter.OrderReturnPresenter;
import com.cyveren.yunclient.ui.mall_new.view.OrderReturnView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 申请退款 / 退货退款 for one Suning order line. isAfterType picks return-and-refund over refund only.
 */
@ActivityFragmentInject(
        contentViewId = R.layout.activity_order_return
)
public class OrderReturnActivity extends BaseMvpActivity<OrderReturnPresenter> implements OrderReturnView {

    @BindView(R.id.picCover)
    ImageView mPicCover;
    @BindView(R.id.goodstitle)
    TextView mTvTitle;
    @BindView(R.id.colorang)
    TextView mTvSpec;
    @BindView(R.id.number)
    TextView mTvNumber;
    @BindView(R.id.et_reason)
    EditText mEtReason;
    @BindView(R.id.et_content)
    EditText mEtContent;

    private OrderDetailBean.OrderItemDTOListBean item;
    /**
     * Read from the isAfterType extra, false when absent; true selects the return-and-refund title
     * and request.
     */
    private boolean isAfterType;

    @Override
    protected OrderReturnPresenter createPresenter() {
        return new OrderReturnPresenter(this);
    }

    @Override
    public void initView() {
        // The caller must put the order item under "item"; every later step dereferences it.
        item = (OrderDetailBean.OrderItemDTOListBean) getIntent().getSerializableExtra("item");
        isAfterType = getIntent().getBooleanExtra("isAfterType", false);
        initTitle(isAfterType ? "退货退款" : "申请退款");
        Glide.with(this).load(item.getProductImage()).into(mPicCover);
        mTvTitle.setText(item.getProductName());
        mTvSpec.setText(item.getSpecifications());
        mTvNumber.setText("x" + item.getNum());
        presenter.getAfterSale(item.getSnOrderItemId(), item.getNum());
    }

    @OnClick(R.id.btn_submit)
    public void OnClick(View view) {
        String reason = mEtReason.getText().toString().trim();
        // A reason made only of spaces trims to empty and is rejected with a toast before any
        // request; the details text may be empty.
        if (TextUtils.isEmpty(reason)) {
            showtoast("请填写申请原因");
            return;
        }
        String details = mEtContent.getText().toString().trim();
        if (isAfterType) {
            // Sends the fixed value 1 and the line's full quantity, parsed from the string num, so
            // num must be a decimal integer; for num "3" the request covers 3 units.
            presenter.ProductReturn(item.getSnOrderItemId(), reason, details, 1, Integer.parseInt(item.getNum()));
        } else {
            presenter.getReturnMoney(item.getSnOrderItemId(), reason, details);
        }
    }

    @Override
    public void initAfterSale(AfterSaleData data) {
    }

    @Override
    public void initData() {
        // Success path: toast, then close the screen so the user returns to the caller.
        showtoast("提交成功");
        finish();
    }

    @Override
    public void showToast(String msg) {
        showtoast(msg);
    }
}
