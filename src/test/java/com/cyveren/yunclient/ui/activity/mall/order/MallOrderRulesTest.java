/*
 * Checks mall rules against the app's API clients, mostly by calling the services directly and
 * reading their data back, and in places by driving screens under Robolectric. Small helpers fetch
 * a cart row by sku, an order's detail, an order's first listed item and the to-do counts, so each
 * case can compare state before and after an action. The cases share backend data: orders M1001
 * and M1002, the phone with sku 9001 and users 1001 and 1002 recur across them.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.Fulidou;
import com.cyveren.yunclient.entity.mall.NeedDo;
import com.cyveren.yunclient.entity.mall.OrderInfoBean;
import com.cyveren.yunclient.entity.mall.ShopCartNew;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient3;
import com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivity;
import com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivityTest;
import com.cyveren.yunclient.ui.fragment.mall.OrderFragment;
import com.cyveren.yunclient.ui.shop.bean.NewOrders;
import com.cyveren.yunclient.ui.view.mall.SpecsDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

public class MallOrderRulesTest extends AppTest {
    /**
     * Walks every shop's products in the current cart and returns the first row whose sku matches,
     * or null when none does; when one sku has several spec rows, only the first is seen.
     */
    private static ShopCartNew.ProductBean cartRow(String sku) throws Exception {
        for (ShopCartNew shop : ApiClient.getApis1_2().getShopCarList().execute().body().getData()) {
            for (ShopCartNew.ProductBean p : shop.getProduct()) {
                if (sku.equals(p.getSkuId())) {
                    return p;
                }
            }
        }
        return null;
    }

    /**
     * Always reads the detail as user 1001, so it serves only that user's orders.
     */
    private static OrderInfoBean.DataBean order(String orderNum) throws Exception {
        return ApiClient.getApis_Mall().orderInfo("1001", orderNum).execute().body().getData();
    }

    /**
     * The spec chosen on the goods page (its key) stays with the cart row; the order costs the goods plus the freight to its province,
     * and counts in the goods' sales (人购买), by which 销量 lists; 新品 lists the newest goods first.
     */
    @Test
    public void cartKeepsSpecAndOrderPaysFreight() throws Exception {
        signIn("13800000001");
        // This is the first recommended product's sales count before the order; the same read
        // after the order expects "2".
        assertEquals("1", ApiClient.getApis_Mall().mall_reco(1).execute().body().getData().getProducts().get(0).getPnum());
        // Key c2 is the spec the cart row must keep; the assertion below expects it to show as 白色.
        ApiClient.getApis1_2().addShopCartNew("1001", "9001", "1", "c2").execute();
        ShopCartNew.ProductBean row = cartRow("9001");
        assertEquals("白色", row.getSpecifications());
        // The same row gives 8.0 freight for one set of destination arguments and 0.0 for another;
        // the 0.001 delta absorbs floating-point error.
        assertEquals(8.0, ApiClient.getApis1_2().getFreight(row.getId(), 12, 904, 3373, 0).execute().body().getData().getFreight(), 0.001);
        assertEquals(0.0, ApiClient.getApis1_2().getFreight(row.getId(), 19, 1601, 3633, 0).execute().body().getData().getFreight(), 0.001);
        Map<String, String> fields = new HashMap<>();
        fields.put("uid", "1001");
        fields.put("rid", "1");
        fields.put("catid", row.getId());
        // submitOrder's data is untyped JSON, so the order number is read by its field name.
        String orderNum = ApiClient.getApis1_2().submitOrder(fields).execute().body().getData().getAsJsonObject().get("orderNum").getAsString();
        // 2007.00 is the phone's 1999.00 price, as its goods page shows it, plus the 8.00 freight
        // checked next.
        assertEquals("2007.00", order(orderNum).getPayMoney());
        assertEquals("8.00", order(orderNum).getFreight());
        assertEquals(orderNum, order(orderNum).getFOrderNum());
        assertEquals("2", ApiClient.getApis_Mall().mall_reco(1).execute().body().getData().getProducts().get(0).getPnum());
        // Sorting by pnum puts sku 9002 first, while sorting by time puts 400003 first, so the two
        // sort keys give different leaders.
        assertEquals("9002", ApiClient.getApis_Mall().getProductList("1001", "", 1, "", "pnum", "", "", null).execute().body().getData().get(0).getSku());
        assertEquals("400003", ApiClient.getApis_Mall().getProductList("1001", "", 1, "", "time", "", "", null).execute().body().getData().get(0).getSku());
    }

    /** On the phone's page the spec picker adds the chosen colour in the chosen number of pieces (from 1, "+" for each more). */
    private static void pick(int colour, int pieces) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailGoodsActivity.class).putExtra("skuid", "9001");
        DetailGoodsActivity page = Robolectric.buildActivity(DetailGoodsActivity.class, intent).setup().get();
        // The price text shows the page has loaded, and zero running OkHttp calls means its
        // requests are done; idling the main looper then runs what their callbacks posted, so the
        // add-to-cart click meets a ready page.
        waitFor(() -> find(page.getWindow().getDecorView(), "¥1999.00") != null
                && ((OkHttpClient) ApiClient.getRetrofit().callFactory()).dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.addCart).performClick();
        // A one-element array lets the lambda hand the dialog view out, since lambdas capture only
        // effectively final locals; the loop keeps the last SpecsDialog that has a view.
        View[] dialog = new View[1];
        waitFor(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                dialog[0] = f instanceof SpecsDialog ? f.getView() : dialog[0];
            }
            return dialog[0] != null;
        });
        // Colour indexes the options under the container's second child; in this class 0 is picked
        // as 黑色 and 1 as 白色.
        DetailGoodsActivityTest.tap(((ViewGroup) ((ViewGroup) dialog[0].findViewById(R.id.guigeContainer)).getChildAt(1)).getChildAt(colour));
        // Choosing a spec sends requests, and the + clicks below should act on the dialog only
        // after their replies are applied.
        waitFor(() -> ((OkHttpClient) ApiClient.getRetrofit().callFactory()).dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
        for (int i = 1; i < pieces; i++) {
            dialog[0].findViewById(R.id.jia).performClick();
        }
        // Clearing toasts first stops a 已加到购物车 toast from an earlier pick from satisfying the wait
        // below.
        ShadowToast.reset();
        dialog[0].findViewById(R.id.ok).performClick();
        waitFor(() -> "已加到购物车".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The phone in 白色 ×2 picked after 黑色 ×1 is a cart row of its own, the same spec again adds to its row, and the order of that row keeps 白色. */
    @Test
    public void specsAreRowsOfTheirOwn() throws Exception {
        signIn("13800000002");
        pick(0, 1);
        pick(1, 2);
        ApiClient.getApis1_2().addShopCartNew("1002", "9001", "1", "c2").execute();
        Map<String, ShopCartNew.ProductBean> rows = new HashMap<>();
        for (ShopCartNew shop : ApiClient.getApis1_2().getShopCarList().execute().body().getData()) {
            for (ShopCartNew.ProductBean p : shop.getProduct()) {
                // Phone rows are keyed by their spec and other rows by sku, so the two phone rows
                // land under 黑色 and 白色.
                rows.put("9001".equals(p.getSkuId()) ? p.getSpecifications() : p.getSkuId(), p);
            }
        }
        assertEquals(1, rows.get("黑色").getNum());
        // 3 is the two pieces of pick(1, 2) plus the one that key c2 adds to the same row rather
        // than to a new one.
        assertEquals(3, rows.get("白色").getNum());
        Map<String, String> fields = new HashMap<>();
        fields.put("uid", "1002");
        fields.put("rid", "1");
        fields.put("catid", rows.get("白色").getId());
        String orderNum = ApiClient.getApis1_2().submitOrder(fields).execute().body().getData().getAsJsonObject().get("orderNum").getAsString();
        assertEquals("白色", order(orderNum).getProduct().get(0).getSpecifications());
        // cancelled, so the phone's sales stay as the other cases count them
        ApiClient.getApis1_2().order_cancel(orderNum).execute();
    }

    /** The beans a zone pay-more uses are spent with a 消费明细 row; cancelling the unpaid order gives them back once, with a 退还明细 row. */
    @Test
    public void cancelGivesBeansBackOnce() throws Exception {
        String uid = signIn("13800000002").getUid();
        ApiClient.getApis1_2().addShopCart(uid, 1, "1", "9002", "2", "2", "", "89.0", "2", "2", 1, "", "").execute();
        String orderNum = ApiClient.getApis1_3().SubmitOrder(uid, "2", "1", "1").execute().body().getData().getOrdernum();
        Fulidou spent = ApiClient.getApis1_3().getWquotaDetail().execute().body().getData();
        // After 78.00 beans are spent, the balance is 7.00.
        assertEquals("7.00", spent.getSum());
        Fulidou.FulidouBean use = spent.getWquota_use().get(spent.getWquota_use().size() - 1);
        assertArrayEquals(new String[]{orderNum, "商城", "78.00"}, new String[]{use.getOrdernum(), use.getOrder_type(), use.getUsequota()});
        ApiClient.getApis1_2().order_cancel(orderNum).execute();
        // This cancels the same order a second time; the balance read next shows whether it
        // refunds again.
        ApiClient.getApis1_2().order_cancel(orderNum).execute();
        // 85.00 is 7.00 plus one refund of 78.00; a second refund would give 163.00.
        assertEquals("85.00", ApiClient.getApis1_3().getWquotaDetail().execute().body().getData().getSum());
        List<Fulidou.FulidouBean> refunds = ApiClient.getApis1_3().getRefundQuota().execute().body().getData();
        Fulidou.FulidouBean refund = refunds.get(refunds.size() - 1);
        assertArrayEquals(new String[]{orderNum, "商城", "78.00"}, new String[]{refund.getOrder_no(), refund.getOrder_type(), refund.getQuota()});
    }

    /**
     * Looks the order up among the first page of up to 50 orders of user 1001 and returns its
     * first item, or null when the order is not listed.
     */
    private static NewOrders.DataBean.OrderItemListBean listed(String orderNum) throws Exception {
        for (NewOrders.DataBean o : ApiClient3.getService().getOrderListData("1001", "0", 1, "50", "1").execute().body().getData().getData()) {
            if (orderNum.equals(o.getOrderNum())) {
                return o.getOrderItemList().get(0);
            }
        }
        return null;
    }

    /** A submitted return marks its product: the order list, the after-sales list and the detail all show the same step, and 退换/售后 gives way to the progress. */
    @Test
    public void submittedReturnMarksProduct() throws Exception {
        signIn("13800000001");
        // Before any return, the item's after-sales status is a single space, not an empty string.
        assertEquals(" ", listed("M1001").getAfter_status());
        // The after-sales number comes back in an untyped data field; CompleteReturn is then
        // called with it, and only after both calls is the product checked.
        String csnum = (String) ApiClient.getApis_Mall().SubmitReturn("1", "M1001", "2", "1001", "").execute().body().getData();
        ApiClient.getApis_Mall().CompleteReturn(csnum, "1001", 1, "壶底漏水", 2, "").execute();
        assertEquals(csnum, order("M1001").getProduct().get(0).getAfter());
        assertEquals("待审核", listed("M1001").getAfter_status());
        String step = null;
        // Keeps the step of the last entry whose number matches, or null if none does.
        for (com.cyveren.yunclient.entity.mall.AfterListBean.DataBean a : ApiClient3.getService().getAfterSaleList("1001", 1).execute().body().getData().getData()) {
            step = csnum.equals(a.getAfterSaleNo()) ? a.getStepName() : step;
        }
        assertEquals("待审核", step);
        assertEquals("待审核", ApiClient.getApis1_2().getServiceInfo(csnum).execute().body().getData().getStepName());
    }

    private static int[] needDo() throws Exception {
        NeedDo d = ApiClient.getApis_Mall().orderNeedDo("1001").execute().body().getData();
        // The counts arrive as strings and are parsed; the order is to-receive, to-review, then
        // returns, and the assertions index them that way.
        return new int[]{Integer.parseInt(d.getReceipt()), Integer.parseInt(d.getEvaluate()), Integer.parseInt(d.getReturnX())};
    }

    /**
     * The mine tab's counts follow the orders, own and Suning: a confirmed receipt moves an order from 待收货 to 待评价 and its
     * review takes it off; a return counts once submitted, and so does a Suning refund.
     */
    @Test
    public void needDoFollowsOrders() throws Exception {
        signIn("13800000001");
        int[] before = needDo();
        ApiClient.getApis_Mall().orderConfirm("M1001").execute();
        // Confirming M1001 and SN1001 moves two orders, so the first count drops by 2 and the
        // second rises by 2.
        ApiClient3.getService().ConfirmProduct2("SN1001").execute();
        assertArrayEquals(new int[]{before[0] - 2, before[1] + 2, before[2]}, needDo());
        ApiClient.getApis_Mall().evaluate("M1001", "2", 5, "很好用", "", "").execute();
        String csnum = (String) ApiClient.getApis_Mall().SubmitReturn("1", "M1002", "1", "1001", "").execute().body().getData();
        // The review took one off the to-review count, while the return, only submitted so far,
        // leaves the return count unchanged.
        assertArrayEquals(new int[]{before[0] - 2, before[1] + 1, before[2]}, needDo());
        ApiClient.getApis_Mall().CompleteReturn(csnum, "1001", 1, "屏幕有划痕", 2, "").execute();
        // blockingFirst waits on the Rx call; the return completed above and this refund together
        // add 2 to the return count.
        ApiClient3.getService().getReturnMoney("1006-0", "不想要了", "").blockingFirst();
        assertArrayEquals(new int[]{before[0] - 2, before[1] + 1, before[2] + 2}, needDo());
    }

    /** Reviews fall under the goods page's tabs by their stars: 1 all, 2 good (4-5), 3 middling (2-3), 4 bad (1); a new 2-star review is middling. */
    @Test
    public void reviewsFallUnderTabsByStars() throws Exception {
        signIn("13800000001");
        ApiClient.getApis_Mall().evaluate("", "1", 2, "屏幕有划痕", "", "").execute();
        int[] counts = new int[4];
        for (int level = 1; level <= 4; level++) {
            // Level 1 to 4 map to counts[0] to counts[3], one request per tab.
            counts[level - 1] = ApiClient.getApis_Mall().getEvaluateList("1", level, 1).execute().body().getData().size();
        }
        // The all tab's 4 equals good 1 plus middling 2 plus bad 1, so each review falls under
        // exactly one star tab, and the new 2-star one is among the middling two.
        assertArrayEquals(new int[]{4, 1, 2, 1}, counts);
    }

    /** A shipped order's parcels list their goods: two goods open the parcel list, one row each. */
    @Test
    public void parcelsListTheirGoods() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("page", 3);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        View[] row = new View[1];
        // Each pass walks every OrderFragment's list; when M1002 has no bound view holder, it
        // scrolls there, and a later pass of waitFor picks up the holder once it is laid out.
        waitFor(() -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                RecyclerView rv = f instanceof OrderFragment && f.getView() != null ? f.getView().findViewById(R.id.recyclerView) : null;
                for (int i = 0; rv != null && i < ((BaseQuickAdapter) rv.getAdapter()).getData().size(); i++) {
                    boolean m1002 = "M1002".equals(((NewOrders.DataBean) ((BaseQuickAdapter) rv.getAdapter()).getData().get(i)).getOrderNum());
                    if (m1002 && rv.findViewHolderForAdapterPosition(i) == null) {
                        rv.scrollToPosition(i);
                    }
                    row[0] = m1002 && rv.findViewHolderForAdapterPosition(i) != null ? rv.findViewHolderForAdapterPosition(i).itemView : row[0];
                }
            }
            return row[0] != null;
        });
        // On this shipped order the cancel_order button carries the 查看物流 label, and clicking it
        // starts LogisticsActivity.
        assertEquals("查看物流", ((TextView) row[0].findViewById(R.id.cancel_order)).getText().toString());
        row[0].findViewById(R.id.cancel_order).performClick();
        Intent next = nextStarted();
        assertEquals(LogisticsActivity.class.getName(), next.getComponent().getClassName());
        // The recorded intent is not launched by itself, so the parcels screen is built from it.
        LogisticsActivity parcels = Robolectric.buildActivity(LogisticsActivity.class, next).setup().get();
        RecyclerView list = parcels.findViewById(R.id.mRecyclerView);
        // Two rows, one for each of the order's two goods.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
