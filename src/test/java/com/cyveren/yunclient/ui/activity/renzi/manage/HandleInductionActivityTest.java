/*
 * Tests onboarding management. It covers adding a hire by hand through AddToActivity, the pending
 * list in HandleInductionActivity, a row opening WaitingEmploymentActivity, the add form's field
 * checks, and the scan-to-join screen reached from the home screen. listed looks for a name among
 * the list's laid-out children. qrIn renders a view to a bitmap and decodes it with ZXing, so the
 * test can read the QR code's text. The QR test runs with native graphics and a fixed tall screen,
 * so views really draw and the target entry can be scrolled into reach.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import static com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.fragment.renzi.MyApplicationActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


public class HandleInductionActivityTest extends AppTest {

    /**
     * Checks only rows currently attached as children, so a name scrolled off screen is not found;
     * rows without a tv_name view are skipped.
     */
    private static boolean listed(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (t != null && name.equals(t.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** The text of the QR code the view shows, or null. */
    private static String qrIn(View view) {
        // The bitmap takes the view's current laid-out size; a view not yet measured has zero
        // width or height, and Bitmap.createBitmap throws on that.
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        // getPixels fills one ARGB int per pixel, row by row, which is the layout
        // RGBLuminanceSource takes.
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        try {
            // HybridBinarizer turns the luminance into black and white before QRCodeReader decodes
            // it.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)))).getText();
        } catch (ReaderException e) {
            // ReaderException covers no code found, a checksum failure or a format error, so a
            // view without a readable code yields null and the caller's wait can try again.
            return null;
        }
    }

    /** A hire added by hand joins the pending onboarding list, marked 手动添加. */
    @Test
    public void addedHireIsListed() throws Exception {
        signIn("13800000001");
        AddToActivity add = Robolectric.buildActivity(AddToActivity.class).setup().get();
        add.et_name.setText("周九");
        add.et_idCard.setText("110101199909090019");
        add.et_phone.setText("13800000009");
        add.et_time.setText("2025-02-01");
        add.et_department.setText("财务部");
        // Saving with all five fields set should finish the form and show the success toast.
        add.findViewById(R.id.tv_preserve).performClick();
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        HandleInductionActivity a = Robolectric.buildActivity(HandleInductionActivity.class).setup().get();
        // Waits for the name rather than a row count, since the list also holds earlier hires.
        waitFor(() -> listed(a.mRecyclerView, "周九"));
    }

    /** Tapping a pending hire opens its onboarding detail, which shows with its confirm button. */
    @Test
    public void rowOpensDetail() throws Exception {
        signIn("13800000001");
        HandleInductionActivity a = Robolectric.buildActivity(HandleInductionActivity.class).setup().get();
        waitFor(() -> listed(a.mRecyclerView, "孙七"));
        // Clicking the ll_content area of the first row is what starts the detail screen.
        a.mRecyclerView.getChildAt(0).findViewById(R.id.ll_content).performClick();
        Intent next = nextStarted();
        assertEquals(WaitingEmploymentActivity.class.getName(), next.getComponent().getClassName());
        WaitingEmploymentActivity d = Robolectric.buildActivity(WaitingEmploymentActivity.class, next).setup().get();
        assertEquals("待入职详情", ((TextView) d.findViewById(R.id.title)).getText().toString());
        assertTrue(d.findViewById(R.id.tv_confirm).isShown());
        waitFor(() -> "孙七".equals(((TextView) d.findViewById(R.id.tv_name)).getText().toString()));
    }

    /** The form asks for each missing field in turn. */
    @Test
    public void formChecksFields() throws Exception {
        signIn("13800000001");
        AddToActivity add = Robolectric.buildActivity(AddToActivity.class).setup().get();
        View save = add.findViewById(R.id.tv_preserve);
        // An empty form fails on the name first.
        save.performClick();
        assertEquals("请输入员工姓名", ShadowToast.getTextOfLatestToast());
        add.et_name.setText("周九");
        add.et_idCard.setText("110101199909090019");
        add.et_phone.setText("13800000009");
        // With name, ID number and phone set, the next missing field reported is the entry date,
        // then the department. Each idle lets the text changes settle before the next click.
        ShadowLooper.idleMainLooper();
        save.performClick();
        assertEquals("请选择入职日期", ShadowToast.getTextOfLatestToast());
        add.et_time.setText("2025-02-01");
        ShadowLooper.idleMainLooper();
        save.performClick();
        assertEquals("请选择部门", ShadowToast.getTextOfLatestToast());
        // The form stays open while any field is still missing.
        assertTrue(!add.isFinishing());
    }

    /** From the home screen 全部, 办理入职, 扫码入职: the company's name and a QR picture of its entry link. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    public void scanCodeShowsEntryQr() throws Exception {
        signIn("13800000001");
        // the admin has confirmed the unread reward notice, whose popup would cover every screen
        ApiClient2.getApis_Renzi().updateNoticeStatusDone("2-2001").blockingFirst();
        View home = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        // Waits until the 全部 entry can be found in the decor view tree before tapping it.
        waitFor(() -> find(home, "全部") != null);
        tap(find(home, "全部"));
        View apps = Robolectric.buildActivity(MyApplicationActivity.class, nextStarted()).setup().get().getWindow().getDecorView();
        waitFor(() -> find(apps, "办理入职") != null);
        // Builds an eleven-event swipe at x 200, 20 ms apart. It goes down at y 700, makes nine
        // moves each 40 px higher, and lifts at y 300 (700 − 10 × 40), which scrolls the apps
        // screen so the 办理入职 entry is in reach.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            apps.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN
                    : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 200, 700 - i * 40, 0));
        }
        waitFor(() -> true);
        freeTaps();
        tap(find(apps, "办理入职"));
        View induction = Robolectric.buildActivity(HandleInductionActivity.class, nextStarted()).setup().get().getWindow().getDecorView();
        freeTaps();
        tap(find(induction, "扫码入职"));
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class, nextStarted()).setup().get();
        // Waits until the drawn QR decodes to the entry text, which needs the image loaded and the
        // view drawn with native graphics.
        waitFor(() -> "entry:1".equals(qrIn(scan.img_qrcode)));
        assertEquals("示例科技有限公司", scan.tv_company.getText().toString());
    }
}
