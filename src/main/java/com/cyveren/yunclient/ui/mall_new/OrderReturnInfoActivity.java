/*
 * Shows the detail screen for one after-sale request, either a refund (type 0) or a return (type
 * 1). initView reads the request id and type from the launching Intent, sets the title and reveals
 * the matching layout. onResume asks the presenter for the record every time the screen comes to
 * the front. The OrderScheduleView callback initData then branches on type, the bean's status code
 * and its isFac flag to fill one of several view groups. Only the status "12" return branch stores
 * orderItemId, which the click handler later passes to LogisticsInfoActivity.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.entity.mall.ScheduleBean;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.mall_new.presenter.OrderSchedulePresenter;
import com.cyveren.yunclient.ui.mall_new.view.OrderScheduleView;
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil;

import butterknife.BindView;

/**
 * 退款/退货详情页
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_order_return_info)
public class OrderReturnInfoActivity extends BaseMvpActivity<OrderSchedulePresenter> implements OrderScheduleView {
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_auditStatus)
    TextView mTvAudit;
    @BindView(R.id.tv_audit_info)
    TextView mTvAuditTitle;
    //申请信息
    @BindView(R.id.refund_info)
    RelativeLayout mRefundInfo;
    @BindView(R.id.delivery_info)
    LinearLayout mDeliveryInfo;
    @BindView(R.id.refun_info)
    LinearLayout mRefunInfo;
    @BindView(R.id.tv_contact_info)
    TextView mTvContactInfo;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ic_product_image)
    ImageView mIcProduct;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_date_time)
    TextView mTvDateTime;
    @BindView(R.id.tv_logistics_company)
    TextView mTvLogisticsCompany;
    @BindView(R.id.tv_express_number)
    TextView mTvExpressNumber;
    @BindView(R.id.tv_delivery_time)
    TextView mTvDeliveryTime;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_apply_count)
    TextView mTvApplyCount;
    @BindView(R.id.tv_apply_money)
    TextView mTvApplyMoney;
    @BindView(R.id.tv_data_time)
    TextView mTvDataTime;
    @BindView(R.id.tv_reason_order)
    TextView mTvReasonOrder;
    @BindView(R.id.tv_payment_info)
    TextView mTvPaymentInfo;
    @BindView(R.id.tv_wqutoa_info)
    TextView mTvWqutoaInfo;
    @BindView(R.id.tv_card_money_info)
    TextView mTvCardMoneyInfo;
    @BindView(R.id.tv_payment)
    TextView mTvPayment;
    @BindView(R.id.layout_refund)
    LinearLayout mRefundLayout;
    @BindView(R.id.tv_wqutoa)
    TextView mTvWqutoa;
    @BindView(R.id.tv_card)
    TextView mTvCard;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    //退货部分
    @BindView(R.id.sales_layout)
    RelativeLayout mOrderSalesLayout;
    @BindView(R.id.layout_detail)
    LinearLayout mDetailLayout;
    @BindView(R.id.delivery_layout)
    LinearLayout mDeliveryLayout;
    @BindView(R.id.sales_retrun_layout)
    LinearLayout mSalesRetrunLayout;
    @BindView(R.id.tv_detail_return)
    TextView mTvDetailReturn;
    @BindView(R.id.tv_wqutoa_detail)
    TextView mTvWqutoaDetail;
    @BindView(R.id.tv_card_money)
    TextView mTvCardMoney;
    @BindView(R.id.tv_mode_pay)
    TextView mTvModePay;
    @BindView(R.id.ic_product)
    ImageView mIcProductImage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_apply_time)
    TextView mTvApplyTime;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_return_money)
    TextView mTvMoney;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.reimburse_layout)
    RelativeLayout mReimburseLayout;
    @BindView(R.id.ic_logo)
    ImageView mIcLogo;

    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_apply_num)
    TextView mTvApplyNum;
    @BindView(R.id.tv_apply_sum)
    TextView mTvApplySum;
    @BindView(R.id.tv_update_time)
    TextView mTvUpdateTime;
    @BindView(R.id.tv_order_return)
    TextView mTvOrderReturn;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.tv_contact_number)
    TextView mTvContactNumber;
    @BindView(R.id.tv_collect_address)
    TextView mTvCollectAddress;
    @BindView(R.id.tv_reason_return)
    TextView mTvReasonReturn;
    @BindView(R.id.tv_reason_detail)
    TextView mTvReasonDetail;
    TextView mTvSpec;
    TextView mTvSpecInfo;
    TextView mTvSpecification;
    /**
     * Request id from the "id" Intent extra, passed unchanged to the presenter on every resume.
     */
    private String id;
    /**
     * Filled only when a return record has status "12"; until then it stays null and is sent to
     * the logistics screen as null.
     */
    private String orderItemId;
    /**
     * 0 selects the refund layout and initRefund; 1 selects the return layout and its status
     * branches; any other value shows neither layout, and initData then fills nothing.
     */
    private int type;

    @Override
    protected OrderSchedulePresenter createPresenter() {
        return new OrderSchedulePresenter(this);
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        // A missing extra defaults to 0, so the screen opens as a refund detail.
        type = getIntent().getIntExtra("type", 0);
        // Only one of the two root layouts is made visible here, so initData must write into views
        // of the same family or the text lands in a hidden layout.
        if (type == 0) {
            initTitle("退款详情");
            mReimburseLayout.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            initTitle("退货详情");
            mSalesRetrunLayout.setVisibility(View.VISIBLE);
        }
        // Tints the status bar white with alpha 0 to match this page's white title area.
        StatusBarUtil.setColor(OrderReturnInfoActivity.this, getResources().getColor(R.color.white), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume rather than once in initView, so the status is fetched again after
        // the user comes back from another screen such as the logistics page.
        presenter.getAfterSale(id, type);
    }


    /**
     * Only a view with id layout_send is handled; it opens the logistics page for orderItemId, and
     * any other id falls through with no action.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_send:
                Intent intent = new Intent(OrderReturnInfoActivity.this, LogisticsInfoActivity.class);
                intent.putExtra("orderItemId", orderItemId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Part of OrderScheduleView; this screen submits nothing, so the callback is left empty.
     */
    @Override
    public void initSubmit() {

    }

    @Override
    public void initData(ScheduleBean bean) {
        // Switches on the type field set in initView, not on anything in the bean, so a type 1
        // screen always takes the return branches.
        switch (type) {
            case 0:
                initRefund(bean);
                break;
            case 1:
                // The status checks run in a fixed order: "12" first regardless of isFac, then
                // "3", "9" and "1" only when isFac is 1, and everything else falls to initSales.
                // For example, isFac 0 with status "3" skips the factory branch and initSales
                // shows the return-in-progress heading inside the sales layout.
                if (bean.getStatus().equals("12") == true) {
                    // Status "12" means the return was approved: the delivery layout shows the
                    // name, phone and address the goods must be mailed to.
                    mRefundInfo.setVisibility(View.VISIBLE);
                    mDeliveryLayout.setVisibility(View.VISIBLE);
                    mTvAudit.setText("厂送商品同意退货");
                    mTvAuditTitle.setText("厂家已通过您的退货申请，请您确保商品包装完好的邮寄到厂家指定收货地址");
                    mTvAddress.setText(bean.getAddress());
                    mTvContactInfo.setText(bean.getName() + "  " + bean.getPhone());
                    mTvAddress.setText(bean.getAddress());
                    mTvDateTime.setText(bean.getUpdateTime());
                    Glide.with(this).load(bean.getImage()).into(mIcProductImage);
                    mTvContent.setText(bean.getProductName());
                    mTvCount.setText("数量 x" + bean.getNum());
                    mTvOrderNumber.setText(bean.getOrderNum());
                    mTvApplyCount.setText(bean.getNum() + "");
                    mTvApplyMoney.setText(bean.getApplyFee());
                    mTvDataTime.setText(bean.getCreateTime());
                    mTvReasonOrder.setText(bean.getReasonDetail());
                    // Saves the bean id so that tapping layout_send can open LogisticsInfoActivity
                    // for this item.
                    orderItemId = bean.getId();
                } else if (bean.getIsFac() == 1 && bean.getStatus().equals("3") == true) {
                    mTvAudit.setText("退货中");
                    mTvAuditTitle.setText("退货中-正在为您办理退货，请耐心等待");
                    mOrderSalesLayout.setVisibility(View.GONE);
                    mDeliveryInfo.setVisibility(View.VISIBLE);
                    mRefundInfo.setVisibility(View.VISIBLE);
                    mTvLogisticsCompany.setText("物流公司: " + bean.getLogisticsCompany() + "");
                    mTvExpressNumber.setText("物流单号: " + bean.getLogisticsNo());
                    Glide.with(this).load(bean.getImage()).into(mIcProductImage);
                    mTvApplyCount.setText(bean.getNum() + "");
                    mTvCount.setText("数量 x" + bean.getNum());
                    mTvContent.setText(bean.getProductName());
                    mTvOrderNumber.setText(bean.getOrderNum());
                    // The bean's update time is shown here as the shipping time.
                    mTvDeliveryTime.setText(bean.getUpdateTime());
                    mTvApplyMoney.setText("¥" + bean.getApplyFee() + "");
                    mTvDataTime.setText(bean.getCreateTime());
                    mTvReasonOrder.setText(bean.getReasonDetail());
                } else if (bean.getIsFac() == 1 && bean.getStatus().equals("9") == true) {
                    mTvAudit.setText("审核中");
                    mTvAuditTitle.setText("等待审核－您的退货申请已提交成功，请您耐心等待");
                    mRefundInfo.setVisibility(View.VISIBLE);
                    Glide.with(this).load(bean.getImage()).into(mIcProductImage);
                    mTvCount.setText("数量 x" + bean.getNum());
                    mTvContent.setText(bean.getProductName());
                    mTvOrderNumber.setText(bean.getOrderNum());
                    mTvApplyCount.setText(bean.getNum() + "");
                    mTvApplyMoney.setText("¥" + bean.getApplyFee() + "");
                    mTvDataTime.setText(bean.getCreateTime());
                    mTvReasonOrder.setText(bean.getReasonDetail());
                } else if (bean.getIsFac() == 1 && bean.getStatus().equals("1") == true) {
                    mTvAudit.setText("退款完成");
                    mTvAuditTitle.setText(bean.getUpdateTime());
                    mRefunInfo.setVisibility(View.VISIBLE);
                    mTvPaymentInfo.setText("返回" + bean.getRestName() + "账户");
                    mTvWqutoaInfo.setText("¥" + bean.getQuotaMoney());
                    mTvCardMoneyInfo.setText("¥" + bean.getCardMoney());
                    mTvPayment.setText("¥" + bean.getRestMoney());
                    mRefundInfo.setVisibility(View.VISIBLE);
                    Glide.with(this).load(bean.getImage()).into(mIcProductImage);
                    mTvCount.setText("数量 x" + bean.getNum());
                    mTvContent.setText(bean.getProductName());
                    mTvOrderNumber.setText(bean.getOrderNum());
                    mTvApplyCount.setText(bean.getNum() + "");
                    mTvApplyMoney.setText("¥" + bean.getApplyFee() + "");
                    mTvDataTime.setText(bean.getCreateTime());
                    mTvReasonOrder.setText(bean.getReasonDetail());
                } else {
                    initSales(bean);
                }
                break;
        }
    }

    /**
     * Fills the refund layout. Only status "1" reveals the amount breakdown; every status gets the
     * label from getType plus the product and application fields.
     */
    public void initRefund(ScheduleBean mScheduleBean) {
        if (mScheduleBean.getStatus().equals("1") == true) {
            mRefundLayout.setVisibility(View.VISIBLE);
            mTvWqutoa.setText("¥" + mScheduleBean.getQuotaMoney());
            mTvCard.setText("¥" + mScheduleBean.getCardMoney());
            mTvPay.setText("¥" + mScheduleBean.getRestMoney());
        }
        // The label comes from getType, so a status code it does not map shows as empty text.
        mTvType.setText(getType(mScheduleBean.getStatus()));
        Glide.with(this).load(mScheduleBean.getImage()).into(mIcLogo);
        mTvTitle.setText(mScheduleBean.getProductName());
        mTvNumber.setText("数量: x" + mScheduleBean.getNum());
        mTvOrderNum.setText(mScheduleBean.getOrderNum());
        mTvApplyTime.setText(mScheduleBean.getCreateTime());
        // The refund layout shows both times: creation as the application time, update time as the
        // latest change.
        mTvTime.setText(mScheduleBean.getUpdateTime());
        mTvMoney.setText("¥" + mScheduleBean.getApplyFee());
        mTvReason.setText(mScheduleBean.getReasonDetail());
    }

    /**
     * Fills the sales layout used for returns that no factory branch in initData matched. The
     * status sets the heading only for "0", "1", "3" and "9"; other codes keep the layout's own
     * heading text while the rest of the fields are still filled.
     */
    public void initSales(ScheduleBean mSchedule) {
        switch (mSchedule.getStatus()) {
            case "0":
                mTvAudit.setText("退款中");
                mTvAuditTitle.setText("正在为您办理退款，请耐心等待");
                break;
            case "1":
                mTvAudit.setText("退款完成");
                mTvAuditTitle.setText(mSchedule.getUpdateTime());
                // Completed refunds also reveal the amount breakdown: quota money, card money and
                // the remainder returned to the named account.
                mDetailLayout.setVisibility(View.VISIBLE);
                mTvDetailReturn.setText("返回" + mSchedule.getRestName() + "账户");
                mTvWqutoaDetail.setText("¥" + mSchedule.getQuotaMoney());
                mTvCardMoney.setText("¥" + mSchedule.getCardMoney());
                mTvModePay.setText("¥" + mSchedule.getRestMoney());
                break;
            case "3":
                mTvAudit.setText("退货中");
                mTvAuditTitle.setText("退货中-正在为您办理退货，请耐心等待");
                break;
            case "9":
                mTvAudit.setText("审核中");
                mTvAuditTitle.setText("等待审核－您的退货申请已提交成功，请您耐心等待");
                break;
        }
        // Runs for every status, so the sales layout is always shown after the switch.
        mOrderSalesLayout.setVisibility(View.VISIBLE);
        Glide.with(this).load(mSchedule.getImage()).into(mIcProduct);
        mTvProductName.setText(mSchedule.getProductName());
        mTvNum.setText("数量 x" + mSchedule.getNum());
        mTvApplyNum.setText(mSchedule.getNum() + "");
        mTvApplySum.setText(mSchedule.getApplyFee());
        // This field shows the creation time, not the update time, despite the view's name.
        mTvUpdateTime.setText(mSchedule.getCreateTime());
        // Fixed text for home pickup; the bean carries no return-method field that is read here.
        mTvOrderReturn.setText("上门取件");
        mTvContact.setText(mSchedule.getName());
        mTvContactNumber.setText(mSchedule.getPhone());
        mTvCollectAddress.setText(mSchedule.getAddress());
        mTvReasonReturn.setText(mSchedule.getReason());
        mTvReasonDetail.setText(mSchedule.getReasonDetail());
    }

    /**
     * Maps status codes to display labels: for example "2" gives the refund-failed label, "12" the
     * approved-factory-return label. Codes with no case, such as "4", return the empty string set
     * before the switch.
     */
    public String getType(String status) {
        String type = "";
        switch (status) {
            case "0":
                type = "退款中";
                break;
            case "1":
                type = "退款完成";
                break;
            case "2":
                type = "退款失败";
                break;
            case "3":
                type = "退货中";
                break;
            case "5":
                type = "退货失败";
                break;
            case "6":
                type = "换货中";
                break;
            case "7":
                type = "换货成功";
                break;
            case "8":
                type = "换货失败";
                break;
            case "9":
                type = "审核中";
                break;
            case "10":
                type = "已取消";
                break;
            case "11":
                type = "已经申请第三方退款";
                break;
            case "12":
                type = "厂送商品同意退货";
                break;
        }
        return type;
    }

    @Override
    public void ShowToast(String str) {
        showtoast(str);
    }
}
