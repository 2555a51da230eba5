/*
 * Drives the after-sale screens under Robolectric: TypeServiceActivity picks a service,
 * BarterActivity fills in and submits the request, AfterDetials shows and cancels it, and
 * OrderDetailActivity reflects the outcome. Most screens are built from the Intent the previous
 * one started, taken with nextStarted, so the real hand-off extras are tested; the logistics test
 * instead opens AfterDetials from its own Intent. The local click helper idles the main looper
 * after each tap, so toasts, dialogs and started activities are in place before the next
 * assertion. Server state carries across screens: the request one screen submits is what the
 * detail and order screens later read back.
 */
package com.cyveren.yunclient.ui.mall_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mall.OrderInfoBean;
import com.cyveren.yunclient.ui.activity.mall.order.OrderDetailActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class AfterSaleTest extends MallNewTest {
    /**
     * Runs posted main-looper work after the tap, so a toast, dialog or activity start it causes
     * can be checked straight away.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A return is chosen, filled in (its reason, text and count checked), submitted, shown with its history, and cancelled; the order's goods then offer 退换/售后 again. */
    @Test
    public void returnRequestRunsThrough() throws Exception {
        // The product is built from JSON with num "1", the bought quantity; that is why a return
        // count of 3 is refused further down.
        OrderInfoBean.DataBean.ProductBean bean = new Gson().fromJson(
                "{\"pid\":\"2\",\"name\":\"电热水壶 1.7L\",\"pic\":\"\",\"price\":\"89.00\",\"num\":\"1\",\"specifications\":\"\",\"specv\":\"\"}",
                OrderInfoBean.DataBean.ProductBean.class);
        // Order number M1001 is reused below to open OrderDetailActivity, so the order screen and
        // the after-sale request refer to the same order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TypeServiceActivity.class).putExtra("bean", bean)
                .putExtra("address", "江苏省南京市玄武区示例路1号").putExtra("orderNum", "M1001").putExtra("active", "0");
        Activity type = Robolectric.buildActivity(TypeServiceActivity.class, intent).setup().get();
        // Submitting before any option is ticked only raises the "请选择服务" toast and starts nothing.
        click(type, R.id.btn_submit);
        assertEquals("请选择服务", ShadowToast.getTextOfLatestToast());
        // Ticking R.id.check chooses the return path; the started form carries method "1".
        click(type, R.id.check);
        click(type, R.id.btn_submit);
        Intent next = nextStarted();
        assertEquals("1", next.getStringExtra("method"));

        Activity form = Robolectric.buildActivity(BarterActivity.class, next).setup().get();
        // The form fills its csnum field from a load of its own; it is read by reflection and
        // awaited so that submit is not tried before the load has landed.
        java.lang.reflect.Field csnum = BarterActivity.class.getDeclaredField("csnum");
        csnum.setAccessible(true);
        waitFor(() -> csnum.get(form) != null);
        // Validation runs in a fixed order: the problem text is checked first, then the reason,
        // then the count, and each failure shows its own toast.
        click(form, R.id.btn_submit);
        assertEquals("请输入详细问题原因", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_content)).setText("壶底漏水");
        click(form, R.id.btn_submit);
        assertEquals("请选择退货原因", ShadowToast.getTextOfLatestToast());
        // Reasons come from an AlertDialog list; clicking item 0 puts "商品质量问题" into tv_type, and
        // the detail screen later shows the same reason.
        click(form, R.id.layout_reason);
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        reasons.getListView().performItemClick(reasons.getListView().getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("商品质量问题", ((TextView) form.findViewById(R.id.tv_type)).getText().toString());
        ((EditText) form.findViewById(R.id.et_num)).setText("3");
        click(form, R.id.btn_submit);
        assertEquals("请输入正确数量", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_num)).setText("1");
        click(form, R.id.btn_submit);
        // The Intent started on a successful submit is kept, because the detail screen is built
        // from it further down.
        next = nextStarted();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The order screen is opened while the request is still pending and is awaited until a
        // "查询进度" entry appears in its view tree.
        ActivityController<OrderDetailActivity> order = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("ordernum", "M1001")).setup();
        waitFor(() -> find(order.get().getWindow().getDecorView(), "查询进度") != null);
        // The same btn_status view is kept so that, after the cancel, the test can watch its text
        // change without looking the view up again.
        TextView goods = order.get().findViewById(R.id.btn_status);

        Activity detail = Robolectric.buildActivity(AfterDetials.class, next).setup().get();
        waitFor(() -> "申请成功，等待商家审核同意".equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("商品质量问题", ((TextView) detail.findViewById(R.id.tv_cause)).getText().toString());
        // The arrow opens the history screen; exactly one entry is expected, the single
        // submission.
        click(detail, R.id.arraw);
        assertEquals(1, nextStarted().getParcelableArrayListExtra("history").size());
        // btn_red cancels the request: the "已取消申请" toast is shown and the detail screen finishes.
        click(detail, R.id.btn_red);
        waitFor(() -> "已取消申请".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());
        // Pausing and resuming the order screen lets it read the request state again; the goods
        // button is expected to offer "退换/售后" once more and to lead back to TypeServiceActivity.
        order.pause().resume();
        waitFor(() -> "退换/售后".equals(goods.getText().toString()));
        goods.performClick();
        assertEquals(TypeServiceActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** An exchange is chosen and its count typed in the form's own count row, and the server keeps that count. */
    @Test
    public void exchangeSendsItsCount() throws Exception {
        // Same setup as the return test but with product pid 1 and order M1002, so this request
        // stays apart from the M1001 one.
        OrderInfoBean.DataBean.ProductBean bean = new Gson().fromJson(
                "{\"pid\":\"1\",\"name\":\"智能手机 64G\",\"pic\":\"\",\"price\":\"1999.00\",\"num\":\"1\",\"specifications\":\"\",\"specv\":\"\"}",
                OrderInfoBean.DataBean.ProductBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TypeServiceActivity.class).putExtra("bean", bean)
                .putExtra("address", "江苏省南京市玄武区示例路1号").putExtra("orderNum", "M1002").putExtra("active", "0");
        Activity type = Robolectric.buildActivity(TypeServiceActivity.class, intent).setup().get();
        // Ticking R.id.checkbox chooses exchange; the form then labels its count row "换货数量" and
        // shows et_num.
        click(type, R.id.checkbox);
        click(type, R.id.btn_submit);
        Activity form = Robolectric.buildActivity(BarterActivity.class, nextStarted()).setup().get();
        assertEquals("换货数量", ((TextView) form.findViewById(R.id.tv_apply)).getText().toString());
        assertTrue(form.findViewById(R.id.et_num).isShown());
        java.lang.reflect.Field csnum = BarterActivity.class.getDeclaredField("csnum");
        csnum.setAccessible(true);
        waitFor(() -> csnum.get(form) != null);
        ((EditText) form.findViewById(R.id.et_content)).setText("屏幕有坏点");
        click(form, R.id.layout_reason);
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        reasons.getListView().performItemClick(reasons.getListView().getChildAt(0), 0, 0);
        ((EditText) form.findViewById(R.id.et_num)).setText("1");
        // The count of 1 typed into et_num is the value the detail screen must read back from the
        // server in tv_number.
        click(form, R.id.btn_submit);

        // The detail screen loads the request from the server, so its title and count are awaited
        // and not read at once.
        Activity detail = Robolectric.buildActivity(AfterDetials.class, nextStarted()).setup().get();
        waitFor(() -> "申请成功，等待商家审核同意".equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("换货申请", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_number)).getText().toString());
    }

    /** The logistics form, turned with the screen before it is sent, still sends the parcel and closes. */
    @Test
    public void turnedLogisticsFormSends() throws Exception {
        // Starts mid-flow from a request number alone, one that is already in the agreed state,
        // with no service choice or form beforehand.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfterDetials.class).putExtra("csnum", "CS9001");
        ActivityController<AfterDetials> detail = Robolectric.buildActivity(AfterDetials.class, intent).setup();
        waitFor(() -> "您的申请商家已同意，请按照地址寄回".equals(((TextView) detail.get().findViewById(R.id.tv_title)).getText().toString()));
        // btn_solid opens the logistics form as an AfterEmsDialog fragment.
        click(detail.get(), R.id.btn_solid);
        // recreate rebuilds the activity as a screen turn does, so the dialog is fetched again
        // from the fragment manager and not held from before.
        detail.recreate();
        AfterEmsDialog dialog = (AfterEmsDialog) detail.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AfterEmsDialog).findFirst().get();
        ((EditText) dialog.getView().findViewById(R.id.et_ems)).setText("顺丰");
        ((EditText) dialog.getView().findViewById(R.id.et_ordernum)).setText("SF101");
        // Confirming with a carrier and a tracking number sends the parcel; the dialog being
        // removed from its activity marks success.
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> !dialog.isAdded());
    }

    /** An option ticked and then unticked leaves no service chosen, so submit still asks for one. */
    @Test
    public void untickedOptionIsNoChoice() throws Exception {
        OrderInfoBean.DataBean.ProductBean bean = new Gson().fromJson(
                "{\"pid\":\"2\",\"name\":\"电热水壶 1.7L\",\"pic\":\"\",\"price\":\"89.00\",\"num\":\"1\",\"specifications\":\"\",\"specv\":\"\"}",
                OrderInfoBean.DataBean.ProductBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TypeServiceActivity.class).putExtra("bean", bean)
                .putExtra("address", "江苏省南京市玄武区示例路1号").putExtra("orderNum", "M1001").putExtra("active", "0");
        Activity type = Robolectric.buildActivity(TypeServiceActivity.class, intent).setup().get();
        // Both options are checked the same way: each is tapped twice, which ticks it and then
        // unticks it.
        for (int option : new int[]{R.id.check, R.id.checkbox}) {
            click(type, option);
            click(type, option);
            click(type, R.id.btn_submit);
            assertEquals("请选择服务", ShadowToast.getTextOfLatestToast());
            // No started activity must be queued, so submit refused without moving on to the form.
            assertNull(shadowOf(type).getNextStartedActivity());
        }
    }
}
