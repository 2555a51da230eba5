/*
 * Connects an OrderReturnInfoActivity to its views. The constructor looks up each view the
 * activity uses by resource id, checks its type and stores it in the matching activity field. It
 * also routes clicks on the layout_send view to the activity's OnClick method. unbind() reverses
 * this by clearing every field and detaching the click listener, and it may run only once per
 * binding. Binding must happen after the layout is in place, because each lookup fails when its id
 * is absent from the view tree.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

/**
 * An instance is live from construction until unbind(). Its target field also records whether
 * unbinding has already happened.
 */
public class OrderReturnInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, so null here means the
   * bindings are already cleared.
   */
  private OrderReturnInfoActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the same view that received it. The
   * other views hold no listener, so no handle to them is kept here.
   */
  private View layoutSendView;

  /**
   * Binds against the window's decor view, the root of the whole window, so ids anywhere in the
   * activity's content are found. It must run after the content view is set; otherwise the ids are
   * missing and the first lookup throws.
   */
  public OrderReturnInfoActivity_ViewBinding(OrderReturnInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so a caller can bind against a tree other than the activity window.
   * target is final because the click listener below captures it.
   */
  public OrderReturnInfoActivity_ViewBinding(final OrderReturnInfoActivity target, View source) {
    this.target = target;

    // Each lookup finds the view with the given id under source and casts it to the given class. A
    // missing or wrongly typed view makes it throw an IllegalStateException whose message includes
    // the quoted description, here "field 'mReimburseLayout'". A layout change that drops or
    // retypes an id therefore stops the screen at bind time, not later.
    target.mReimburseLayout = Utils.findRequiredViewAsType(source, R.id.layout_reimburse, "field 'mReimburseLayout'", RelativeLayout.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvWqutoa = Utils.findRequiredViewAsType(source, R.id.tv_wqutoa, "field 'mTvWqutoa'", TextView.class);
    target.mTvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'mTvCard'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'mTvSpec'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'mTvOrderNum'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mTvApplyTime'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    // Fields are filled strictly in this order. If one id is missing, the fields above it are
    // already set and the ones below stay null when the exception escapes.
    target.mRefundLayout = Utils.findRequiredViewAsType(source, R.id.layout_refund, "field 'mRefundLayout'", LinearLayout.class);
    target.mIcLogo = Utils.findRequiredViewAsType(source, R.id.ic_logo, "field 'mIcLogo'", ImageView.class);
    target.mSalesRetrunLayout = Utils.findRequiredViewAsType(source, R.id.layout_sales_return, "field 'mSalesRetrunLayout'", LinearLayout.class);
    target.mTvApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_num, "field 'mTvApplyNum'", TextView.class);
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);
    target.mTvOrderReturn = Utils.findRequiredViewAsType(source, R.id.tv_order_return, "field 'mTvOrderReturn'", TextView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    target.mTvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_nuber, "field 'mTvContactNumber'", TextView.class);
    target.mTvCollectAddress = Utils.findRequiredViewAsType(source, R.id.tv_collect_address, "field 'mTvCollectAddress'", TextView.class);
    target.mTvReasonReturn = Utils.findRequiredViewAsType(source, R.id.tv_reason_return, "field 'mTvReasonReturn'", TextView.class);
    target.mTvReasonDetail = Utils.findRequiredViewAsType(source, R.id.tv_reason_detail, "field 'mTvReasonDetail'", TextView.class);
    target.mIcProduct = Utils.findRequiredViewAsType(source, R.id.ic_product, "field 'mIcProduct'", ImageView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'mTvSpecification'", TextView.class);
    target.mTvApplySum = Utils.findRequiredViewAsType(source, R.id.tv_apply_sum, "field 'mTvApplySum'", TextView.class);
    target.mOrderSalesLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_sales, "field 'mOrderSalesLayout'", RelativeLayout.class);
    target.mDeliveryLayout = Utils.findRequiredViewAsType(source, R.id.layout_delivery, "field 'mDeliveryLayout'", LinearLayout.class);
    target.mTvAudit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'mTvAudit'", TextView.class);
    target.mTvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'mTvDateTime'", TextView.class);
    target.mTvContactInfo = Utils.findRequiredViewAsType(source, R.id.tv_contact_info, "field 'mTvContactInfo'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvSpecInfo = Utils.findRequiredViewAsType(source, R.id.tv_spec_info, "field 'mTvSpecInfo'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvApplyCount = Utils.findRequiredViewAsType(source, R.id.tv_apply_count, "field 'mTvApplyCount'", TextView.class);
    target.mTvApplyMoney = Utils.findRequiredViewAsType(source, R.id.tv_apply_money, "field 'mTvApplyMoney'", TextView.class);
    target.mTvDataTime = Utils.findRequiredViewAsType(source, R.id.tv_data_time, "field 'mTvDataTime'", TextView.class);
    target.mTvReasonOrder = Utils.findRequiredViewAsType(source, R.id.tv_reason_order, "field 'mTvReasonOrder'", TextView.class);
    target.mTvAuditTitle = Utils.findRequiredViewAsType(source, R.id.tv_audit_title, "field 'mTvAuditTitle'", TextView.class);
    target.mDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.layout_delivery_info, "field 'mDeliveryInfo'", LinearLayout.class);
    target.mRefundInfo = Utils.findRequiredViewAsType(source, R.id.layout_refund_info, "field 'mRefundInfo'", RelativeLayout.class);
    target.mIcProductImage = Utils.findRequiredViewAsType(source, R.id.ic_product_image, "field 'mIcProductImage'", ImageView.class);
    target.mTvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_company_logistics, "field 'mTvLogisticsCompany'", TextView.class);
    target.mTvExpressNumber = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'mTvExpressNumber'", TextView.class);
    target.mTvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'mTvDeliveryTime'", TextView.class);
    target.mDetailLayout = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'mDetailLayout'", LinearLayout.class);
    target.mTvWqutoaDetail = Utils.findRequiredViewAsType(source, R.id.tv_wqutoa_detail, "field 'mTvWqutoaDetail'", TextView.class);
    target.mTvCardMoney = Utils.findRequiredViewAsType(source, R.id.tv_cardmoney, "field 'mTvCardMoney'", TextView.class);
    target.mTvModePay = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'mTvModePay'", TextView.class);
    target.mTvDetailReturn = Utils.findRequiredViewAsType(source, R.id.tv_return_detail, "field 'mTvDetailReturn'", TextView.class);
    target.mRefunInfo = Utils.findRequiredViewAsType(source, R.id.layout_detail_refund, "field 'mRefunInfo'", LinearLayout.class);
    target.mTvWqutoaInfo = Utils.findRequiredViewAsType(source, R.id.tv_wqutoa_info, "field 'mTvWqutoaInfo'", TextView.class);
    target.mTvCardMoneyInfo = Utils.findRequiredViewAsType(source, R.id.tv_card_money_info, "field 'mTvCardMoneyInfo'", TextView.class);
    target.mTvPaymentInfo = Utils.findRequiredViewAsType(source, R.id.tv_payment_info, "field 'mTvPaymentInfo'", TextView.class);
    target.mTvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'mTvPayment'", TextView.class);
    // The click target is looked up without a cast because it only needs setOnClickListener. The
    // description names the method, so a missing id reports which handler could not be attached.
    View view = Utils.findRequiredView(source, R.id.layout_send, "method 'OnClick'");
    layoutSendView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable message runs on the
    // main thread. A quick double tap therefore reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on so the activity's handler can tell which view fired. This
        // listener holds the constructor's target, not the field, so clearing the field alone
        // would not release the activity.
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the rest of the method can still reach
    // the activity.
    OrderReturnInfoActivity target = this.target;
    // A second unbind() finds the field already null and throws, which turns a double release into
    // an immediate error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so that even if a later step fails, a repeated unbind() call
    // throws rather than running again.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity stops referencing its
    // views. A field added to the constructor needs a matching line in this list.
    target.mReimburseLayout = null;
    target.mTvType = null;
    target.mTvTime = null;
    target.mTvWqutoa = null;
    target.mTvCard = null;
    target.mTvPay = null;
    target.mTvTitle = null;
    target.mTvSpec = null;
    target.mTvNumber = null;
    target.mTvOrderNum = null;
    target.mTvMoney = null;
    target.mTvApplyTime = null;
    target.mTvReason = null;
    target.mRefundLayout = null;
    target.mIcLogo = null;
    target.mSalesRetrunLayout = null;
    target.mTvApplyNum = null;
    target.mTvUpdateTime = null;
    target.mTvOrderReturn = null;
    target.mTvContact = null;
    target.mTvContactNumber = null;
    target.mTvCollectAddress = null;
    target.mTvReasonReturn = null;
    target.mTvReasonDetail = null;
    target.mIcProduct = null;
    target.mTvProductName = null;
    target.mTvNum = null;
    target.mTvSpecification = null;
    target.mTvApplySum = null;
    target.mOrderSalesLayout = null;
    target.mDeliveryLayout = null;
    target.mTvAudit = null;
    target.mTvDateTime = null;
    target.mTvContactInfo = null;
    target.mTvAddress = null;
    target.mTvContent = null;
    target.mTvSpecInfo = null;
    target.mTvCount = null;
    target.mTvOrderNumber = null;
    target.mTvApplyCount = null;
    target.mTvApplyMoney = null;
    target.mTvDataTime = null;
    target.mTvReasonOrder = null;
    target.mTvAuditTitle = null;
    target.mDeliveryInfo = null;
    target.mRefundInfo = null;
    target.mIcProductImage = null;
    target.mTvLogisticsCompany = null;
    target.mTvExpressNumber = null;
    target.mTvDeliveryTime = null;
    target.mDetailLayout = null;
    target.mTvWqutoaDetail = null;
    target.mTvCardMoney = null;
    target.mTvModePay = null;
    target.mTvDetailReturn = null;
    target.mRefunInfo = null;
    target.mTvWqutoaInfo = null;
    target.mTvCardMoneyInfo = null;
    target.mTvPaymentInfo = null;
    target.mTvPayment = null;

    // Removing the listener drops the view's reference to the anonymous listener, and through it
    // the reference to the activity captured at bind time.
    layoutSendView.setOnClickListener(null);
    // Drops this object's own hold on the view. After this the binding references nothing and
    // cannot be reused, since target is already null.
    layoutSendView = null;
  }
}
