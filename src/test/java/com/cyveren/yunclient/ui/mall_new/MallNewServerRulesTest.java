/*
 * Checks server rules of the mall order flows from end to end: order states after review, returns
 * and refunds through their progress pages, bean spending and refunds on placing, confirming and
 * cancelling, exchange-code packages and a ride's status code. The tests drive screens through
 * Robolectric and also call the ApiClient and ApiClient3 services directly, then read server state
 * back to confirm what the screens did. order and itemButton poll with waitFor until asynchronous
 * loads show the expected text. Bean balances come from FulidouActivityTest.balance and are
 * compared before and after, so each of those tests depends on the account state at its start.
 */
package com.cyveren.yunclient.ui.mall_new;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.Fulidou;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient3;
import com.cyveren.yunclient.ui.activity.mall.dialog.PromptDialog;
import com.cyveren.yunclient.ui.activity.mall.order.EvalutionActivity;
import com.cyveren.yunclient.ui.activity.mall.order.ShouhouActivity;
import com.cyveren.yunclient.ui.shop.bean.NewOrders;
import com.cyveren.yunclient.ui.shop.bean.PlaceOrderBean;
import com.cyveren.yunclient.ui.shop.bean.orderItemBean;
import com.cyveren.yunclient.ui.shop.model.ShopModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallNewServerRulesTest extends MallNewTest {
    private static ActivityController<OrderInfoActivity> order(String orderId, String status) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class).putExtra("orderId", orderId);
        ActivityController<OrderInfoActivity> controller = Robolectric.buildActivity(OrderInfoActivity.class, intent).setup();
        // Waiting on the status text means callers act only after the order detail has loaded.
        // Returning the controller lets a test pause and resume the screen to see refreshed data.
        waitFor(() -> status.equals(((TextView) controller.get().findViewById(R.id.tv_status)).getText().toString()));
        return controller;
    }

    /** The first item's after-sale button once it reads the text. */
    private static TextView itemButton(OrderInfoActivity activity, String text) throws Exception {
        RecyclerView items = activity.findViewById(R.id.rlv_list);
        // A one-slot array carries the found view out of the lambda, because locals captured there
        // must be effectively final.
        TextView[] button = new TextView[1];
        waitFor(() -> {
            // the list sits in a scroll view that never lays it out here: lay it out as a screen would
            items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            items.layout(0, 0, 1080, 1920);
            // findViewHolderForAdapterPosition gives null until row 0 is bound, so the poll
            // returns false and tries again instead of failing.
            button[0] = items.findViewHolderForAdapterPosition(0) == null ? null : items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_status);
            return button[0] != null && text.equals(button[0].getText().toString());
        });
        return button[0];
    }

    /** A finished Suning order's review is kept and the order moves to reviewed (9, its actions gone). */
    @Test
    public void reviewMovesOrderOn() throws Exception {
        // Order 1007 opens as finished, and its confirm button starts the review screen.
        OrderInfoActivity activity = order("1007", "交易成功").get();
        activity.findViewById(R.id.tv_confirm).performClick();
        EvalutionActivity review = Robolectric.buildActivity(EvalutionActivity.class, nextStarted()).setup().get();
        review.submit11();
        waitFor(review::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // Status 9 read back from the server shows the review moved the order on.
        assertEquals(9, ApiClient3.getService().getOrderDetail("1007").blockingFirst().getData().getStatus());
    }

    /** A factory-shipped item's return is agreed; its progress page sends the parcel's waybill for that item, then shows it under way. */
    @Test
    public void factoryReturnRunsThrough() throws Exception {
        ActivityController<OrderInfoActivity> info = order("1001", "待收货");
        // Before any return exists, the first item's after-sale button reads 退货退款.
        itemButton(info.get(), "退货退款").performClick();
        OrderReturnActivity apply = Robolectric.buildActivity(OrderReturnActivity.class, nextStarted()).setup().get();
        ((EditText) apply.findViewById(R.id.et_reason)).setText("商品质量问题");
        ((EditText) apply.findViewById(R.id.et_content)).setText("灯不亮");
        apply.findViewById(R.id.btn_submit).performClick();
        waitFor(apply::isFinishing);

        // Pausing and resuming the order screen makes it show fresh data, after which the same
        // button reads 查询进度.
        info.pause().resume();
        itemButton(info.get(), "查询进度").performClick();
        Intent next = nextStarted();
        // Type 1 marks a return; the refund test opens the same progress page with type 0.
        assertEquals(1, next.getIntExtra("type", -1));
        ActivityController<OrderReturnInfoActivity> controller = Robolectric.buildActivity(OrderReturnInfoActivity.class, next).setup();
        OrderReturnInfoActivity detail = controller.get();
        waitFor(() -> "厂送商品同意退货".equals(detail.mTvAudit.getText().toString()));
        assertEquals("灯不亮", detail.mTvReasonOrder.getText().toString());
        // OnClick is called directly, with the send-parcel layout as the clicked view.
        detail.OnClick(detail.findViewById(R.id.layout_send));
        Intent send = nextStarted();
        // The waybill screen gets the item's after-sale id, not the order id.
        assertEquals("1001-0", send.getStringExtra("orderItemId"));
        LogisticsInfoActivity waybill = Robolectric.buildActivity(LogisticsInfoActivity.class, send).setup().get();
        ((EditText) waybill.findViewById(R.id.et_ordernum)).setText("SF300");
        ((EditText) waybill.findViewById(R.id.et_ems)).setText("顺丰");
        waybill.OnClick(waybill.findViewById(R.id.submit));
        waitFor(waybill::isFinishing);
        // Resuming the progress page refreshes it, so the audit text moves to 退货中 and the waybill
        // number appears.
        controller.pause().resume();
        waitFor(() -> "退货中".equals(detail.mTvAudit.getText().toString()));
        assertEquals("物流单号: SF300", detail.mTvExpressNumber.getText().toString());
    }

    /** A refund shows as one (type 0) with its amount; the order list names the item's after-sale instead of its code. */
    @Test
    public void refundShowsInProgressAndList() throws Exception {
        // The refund is asked for through the service, bypassing the screens, before the progress
        // page opens.
        ApiClient3.getService().getReturnMoney("1006-0", "不想要了", "").blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderReturnInfoActivity.class).putExtra("type", 0).putExtra("id", "1006-0");
        OrderReturnInfoActivity refund = Robolectric.buildActivity(OrderReturnInfoActivity.class, intent).setup().get();
        waitFor(() -> "退款中".equals(refund.mTvType.getText().toString()));
        assertEquals("¥80.00", refund.mTvMoney.getText().toString());
        String shown = "";
        for (NewOrders.DataBean o : ApiClient3.getService().getOrderListData("1001", "0", 1, "50", "1").execute().body().getData().getData()) {
            // Only SN1006 and SN1002 are kept, in list order. An item with no after-sale gives a
            // single space, which is why SN1002 comes out as "SN1002: ;".
            shown += "SN1006".equals(o.getOrderNum()) || "SN1002".equals(o.getOrderNum()) ? o.getOrderNum() + ":" + o.getOrderItemList().get(0).getAfter_status() + ";" : "";
        }
        assertEquals("SN1002: ;SN1006:退款中;", shown);
    }

    /** A Suning return joins the after-sales list (退货 退货中); its row opens its progress. */
    @Test
    public void suningReturnInAfterSales() throws Exception {
        // The return for item 1007-0 is filed through the service first, so the after-sales list
        // has a row for it.
        ApiClient3.getService().ProductReturn("1007-0", "商品质量问题", "没有声音", 1, 1).blockingFirst();
        ShouhouActivity list = Robolectric.buildActivity(ShouhouActivity.class).setup().get();
        // The list lives in the screen's first fragment, reached through the fragment manager.
        RecyclerView rv = list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        View[] row = new View[1];
        waitFor(() -> {
            int last = adapter.getData().size() - 1;
            // Scrolling to the last position makes the RecyclerView bind that row. Math.max keeps
            // the position at 0 while the data is empty; last is then -1 and the row stays null.
            rv.scrollToPosition(Math.max(last, 0));
            row[0] = last < 0 || rv.findViewHolderForAdapterPosition(last) == null ? null : rv.findViewHolderForAdapterPosition(last).itemView;
            return row[0] != null && "1007-0".equals(((TextView) row[0].findViewById(R.id.danhao)).getText().toString());
        });
        // Two spaces separate the kind of after-sale from its state in the status text.
        assertEquals("退货  退货中", ((TextView) row[0].findViewById(R.id.tv_status)).getText().toString());
        row[0].findViewById(R.id.chaxunjindu).performClick();
        Intent next = nextStarted();
        assertEquals(OrderReturnInfoActivity.class.getName(), next.getComponent().getClassName());
        OrderReturnInfoActivity detail = Robolectric.buildActivity(OrderReturnInfoActivity.class, next).setup().get();
        waitFor(() -> "退货中".equals(detail.mTvAudit.getText().toString()));
        assertEquals("蓝牙音箱", detail.mTvProductName.getText().toString());
    }

    /** A ride under way answers 304 (the wait screen). */
    @Test
    public void rideUnderWayWaits() throws Exception {
        // This goes straight to the service; no screen is opened.
        assertEquals(304, ApiClient.getApis1_2().getTicketOrder("1003", 32.0, 118.8).execute().body().getCode());
    }

    /** A Meituan order's beans follow the switch: taken once under 消费明细, given back under 退还明细 when a later confirm turns them off, taken once again when it turns them on. */
    @Test
    public void meituanBeansFollowTheSwitch() throws Exception {
        // Exchanging FLD0002 tops up the bean balance before it is read.
        ApiClient.getApis1_3().wquotaExchange("FLD0002").execute();
        double before = FulidouActivityTest.balance();
        // Confirming with 1 and then 0 takes the beans and gives them back, so the balance ends
        // where it began.
        ApiClient.getApis1_2().payMeiTuanConfirm("1001", "MT1001", 1, "").execute();
        ApiClient.getApis1_2().payMeiTuanConfirm("1001", "MT1001", 0, "").execute();
        assertEquals(before, FulidouActivityTest.balance(), 0.001);
        // The cashier amount for the order is what is still due: 25.00 while beans are off.
        assertEquals(25.0, (Double) ApiClient.getApis_Mall().meituancashier("1001", "MT1001").execute().body().getData(), 0.001);
        String refunded = "";
        for (Fulidou.FulidouBean r : ApiClient.getApis1_3().getRefundQuota().execute().body().getData()) {
            refunded += "MT1001".equals(r.getOrder_no()) ? r.getOrder_type() + r.getQuota() + ";" : "";
        }
        assertEquals("美团外卖25.00;", refunded);
        // The second confirm with 1 comes while beans are already on. The due amount drops to 0,
        // and the balance falls by 25 only once.
        ApiClient.getApis1_2().payMeiTuanConfirm("1001", "MT1001", 1, "").execute();
        ApiClient.getApis1_2().payMeiTuanConfirm("1001", "MT1001", 1, "").execute();
        assertEquals(0.0, (Double) ApiClient.getApis_Mall().meituancashier("1001", "MT1001").execute().body().getData(), 0.001);
        Fulidou beans = ApiClient.getApis1_3().getWquotaDetail().execute().body().getData();
        assertEquals(before - 25, Double.parseDouble(beans.getSum()), 0.001);
        String used = "";
        for (Fulidou.FulidouBean u : beans.getWquota_use()) {
            used += "MT1001".equals(u.getOrdernum()) ? u.getOrder_type() + u.getUsequota() + ";" : "";
        }
        // There are two use records: one from the first confirm, whose beans were returned, and
        // one from the confirm that turned them back on.
        assertEquals("美团外卖25.00;美团外卖25.00;", used);
    }

    private static PackageDetailActivity packageDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PackageDetailActivity.class)
                .putExtra("aid", 2).putExtra("tid", "2").putExtra("ticket", "DH0001").putExtra("name", "京东年货");
        PackageDetailActivity detail = Robolectric.buildActivity(PackageDetailActivity.class, intent).setup().get();
        RecyclerView goods = detail.findViewById(R.id.recyclerView);
        // Waits until the goods list holds more than one row before returning the screen.
        waitFor(() -> goods.getAdapter().getItemCount() > 1);
        return detail;
    }

    /** A type-1 code's package shows its goods and is claimed once, to the default address; a type-3 code asks for the kind first. */
    @Test
    public void exchangeCodesLeadToTheirPackages() throws Exception {
        PackageDetailActivity detail = packageDetail();
        PromptDialog[] prompt = new PromptDialog[1];
        waitFor(() -> {
            // The claim button is clicked again on each poll until a PromptDialog fragment is
            // among the screen's fragments.
            detail.findViewById(R.id.add_btn).performClick();
            ShadowLooper.idleMainLooper();
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                // If several PromptDialogs are present, the last one in the list is kept.
                prompt[0] = f instanceof PromptDialog ? (PromptDialog) f : prompt[0];
            }
            return prompt[0] != null;
        });
        prompt[0].getView().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PackageRecordActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A new detail screen for the same code shows the button as already claimed.
        Button again = packageDetail().findViewById(R.id.add_btn);
        waitFor(() -> "已领取".equals(again.getText().toString()));

        PackageExchangeActivity exchange = Robolectric.buildActivity(PackageExchangeActivity.class).setup().get();
        // DH0003 belongs to a zone of both kinds, so exchange starts the type chooser rather than
        // the package list.
        exchange.mCode.setText("DH0003");
        exchange.exchange();
        assertEquals(ChooseExchangeTypeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** 张三's Suning order of one piece of the sku, with the beans box ticked, to the default address. */
    private static PlaceOrderBean placeWithBeans(String skuId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderItemDTOList", Collections.singletonList(new orderItemBean(skuId, 1, "")));
        map.put("userId", "1001");
        map.put("receiverAddressId", "1");
        map.put("isUseQuota", 1);
        map.put("syCardIds", "");
        map.put("cid", "1");
        // Sends one piece of the sku for user 1001 to address 1, with isUseQuota 1 to spend beans
        // and no prepaid cards; blockingFirst waits for the placed order.
        return new ShopModel().PlaceOrder(map).blockingFirst().getData();
    }

    /** A Suning order with beans spends them all and lists the use under its number; the next order finds none to use. */
    @Test
    public void suningOrderSpendsBeansOnce() throws Exception {
        // Exchanging FLD0001 gives a balance for the first order to spend.
        ApiClient.getApis1_3().wquotaExchange("FLD0001").execute();
        double before = FulidouActivityTest.balance();
        PlaceOrderBean first = placeWithBeans("100004");
        // The beans used equal the whole balance. US locale keeps a dot as the decimal mark,
        // matching the server's text.
        assertEquals(String.format(java.util.Locale.US, "%.2f", before), first.getQuotaUse());
        assertEquals(0, FulidouActivityTest.balance(), 0.001);
        List<Fulidou.FulidouBean> uses = ApiClient.getApis1_3().getWquotaDetail().execute().body().getData().getWquota_use();
        // The newest use is taken to be the last entry.
        Fulidou.FulidouBean use = uses.get(uses.size() - 1);
        assertEquals(first.getOrderNum() + " 苏宁易购 " + first.getQuotaUse(), use.getOrdernum() + " " + use.getOrder_type() + " " + use.getUsequota());
        // With the balance at zero, a second order with beans ticked uses 0.00.
        assertEquals("0.00", placeWithBeans("100001").getQuotaUse());
    }

    /** Cancelling an unpaid Suning order that used beans (SN1002, 50.00) gives them back and lists the refund. */
    @Test
    public void suningCancelRefundsBeans() throws Exception {
        double before = FulidouActivityTest.balance();
        // The order is cancelled through the service directly. It had used 50.00 in beans, so the
        // balance should rise by 50.
        ApiClient3.getService().CancelOrder2("1002").execute();
        assertEquals(before + 50, FulidouActivityTest.balance(), 0.001);
        List<Fulidou.FulidouBean> refunds = ApiClient.getApis1_3().getRefundQuota().execute().body().getData();
        // The newest refund is taken to be the last in the list.
        Fulidou.FulidouBean refund = refunds.get(refunds.size() - 1);
        assertEquals("SN1002 苏宁易购 50.00", refund.getOrder_no() + " " + refund.getOrder_type() + " " + refund.getQuota());
    }
}
