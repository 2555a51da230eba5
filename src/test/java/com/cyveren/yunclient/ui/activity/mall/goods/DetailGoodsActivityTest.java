/*
 * Robolectric tests that build the goods detail activity for a sku, drive its views, fragments and
 * dialogs, and read the cart and other data back from the server through ApiClient's blocking
 * execute calls. Most tests follow the same steps: open the screen, wait until no HTTP call is
 * running, run the pending main-looper work so the answers reach the views, then click and check
 * toasts, texts and server data. The zone tests import the tap helper, and cartNum gives the
 * server-side count that the cart test compares before and after the add.
 */
package com.cyveren.yunclient.ui.activity.mall.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.event.EventId;
import com.cyveren.yunclient.entity.mall.Evaluate;
import com.cyveren.yunclient.entity.mall.ShopCartNew;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.view.mall.SpecsDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class DetailGoodsActivityTest extends AppTest {
    /**
     * Starts the activity with the sku in the "skuid" extra. It returns only once the first detail
     * fragment exists and has a view, so callers can read that fragment's fields at once.
     */
    static DetailGoodsActivity open(String skuid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailGoodsActivity.class).putExtra("skuid", skuid);
        DetailGoodsActivity activity = Robolectric.buildActivity(DetailGoodsActivity.class, intent).setup().get();
        waitFor(() -> activity.mDetailTab1Fragment != null && activity.mDetailTab1Fragment.getView() != null);
        return activity;
    }

    /**
     * Scans the activity's fragment manager and returns the first SpecsDialog there, or null while
     * the picker has not been added; callers poll it until its view also exists.
     */
    private static SpecsDialog specs(DetailGoodsActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SpecsDialog) {
                return (SpecsDialog) f;
            }
        }
        return null;
    }

    /** Taps the middle of a shown view as a finger would, through its window, and lets the click run. */
    public static void tap(View view) {
        // Unlike performClick, this goes through the root view's touch dispatch, so a view that is
        // hidden, covered or off-screen is not clicked. Example: a 100 by 40 view placed at (20,
        // 300) in its window is touched at (70, 320).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // ACTION_DOWN is 0 and ACTION_UP is 1, so the down event is stamped at t and the up at
            // t + 10 milliseconds, and both share down time t.
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + action * 10, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        // Runs the main-thread work queued by the touch, such as a posted click handler.
        ShadowLooper.idleMainLooper();
    }

    /** Pieces of the sku in the cart in the spec. */
    private static int cartNum(String sku, String spec) throws Exception {
        // Adds up num over every product row, in every shop, whose sku and spec both match. A null
        // data list counts as an empty cart and gives 0.
        int n = 0;
        List<ShopCartNew> cart = ApiClient.getApis1_2().getShopCarList().execute().body().getData();
        for (ShopCartNew shop : cart == null ? new ArrayList<ShopCartNew>() : cart) {
            for (ShopCartNew.ProductBean p : shop.getProduct()) {
                n += sku.equals(p.getSkuId()) && spec.equals(p.getSpecifications()) ? p.getNum() : 0;
            }
        }
        return n;
    }

    /** The detail shows the product; the spec picker asks for a spec, shows the 颜色 chips, and adds the one touched (白色) in the chosen quantity (from 1, one "+") to the cart. */
    @Test
    public void specPickerAddsToCart() throws Exception {
        signIn("13800000001");
        // Read before the add so the final check holds whatever this account already has in that
        // spec.
        int before = cartNum("9001", "白色");
        DetailGoodsActivity activity = open("9001");
        View tab1 = activity.mDetailTab1Fragment.getView();
        assertEquals("¥1999.00", ((TextView) tab1.findViewById(R.id.price)).getText().toString());
        // The OkHttpClient behind Retrofit reports its running calls; zero means the detail's
        // loads have answered, and the idle that follows delivers their callbacks before the add
        // button is used.
        waitFor(() -> ((OkHttpClient) ApiClient.getRetrofit().callFactory()).dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
        activity.mAddCart.performClick();
        waitFor(() -> specs(activity) != null && specs(activity).getView() != null);
        View dialog = specs(activity).getView();
        // Confirming before any spec is chosen must only toast and add nothing.
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        // The spec container's second child holds one group of chips, and that group's second
        // child is the chip read as 白色.
        ViewGroup colours = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.guigeContainer)).getChildAt(1);
        assertEquals("白色", ((TextView) colours.getChildAt(1)).getText().toString());
        assertTrue(colours.getChildAt(1).isShown());
        // A real touch, after the isShown check, so the chip must actually be reachable on screen.
        tap(colours.getChildAt(1));
        assertTrue(colours.getChildAt(1).isSelected());
        waitFor(() -> ((OkHttpClient) ApiClient.getRetrofit().callFactory()).dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
        TextView num = dialog.findViewById(R.id.num);
        assertEquals("1", num.getText().toString());
        // One "+" from the starting quantity of 1 makes 2, so the cart must grow by exactly 2 for
        // this sku and spec.
        dialog.findViewById(R.id.jia).performClick();
        dialog.findViewById(R.id.ok).performClick();
        waitFor(() -> "已加到购物车".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 2, cartNum("9001", "白色"));
    }

    /** Turning the phone while the spec picker is open rebuilds the detail screen with the picker. */
    @Test
    public void specPickerSurvivesRotation() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailGoodsActivity.class).putExtra("skuid", "9001");
        // The controller itself is kept, not just its activity, because recreate is called on it
        // below.
        ActivityController<DetailGoodsActivity> detail = Robolectric.buildActivity(DetailGoodsActivity.class, intent).setup();
        waitFor(() -> detail.get().mDetailTab1Fragment != null && detail.get().mDetailTab1Fragment.getView() != null);
        waitFor(() -> !callsInFlight());
        detail.get().mAddCart.performClick();
        waitFor(() -> specs(detail.get()) != null && specs(detail.get()).getView() != null);
        // recreate destroys the activity and builds a new instance from saved state. detail.get()
        // then returns the new one, so the check searches the rebuilt fragment manager for the
        // restored picker.
        detail.recreate();
        assertTrue(specs(detail.get()) != null);
    }

    /** The reviews tab's four tabs read 全部 / 好评 / 中评 / 差评; 差评 lists the bad review alone. */
    @Test
    public void reviewTabsFilterByStars() throws Exception {
        DetailGoodsActivity activity = open("9001");
        // Tab index 2 is the reviews tab, whose fragment is held in mDetailTab3Fragment.
        activity.mTabLayout.getTabAt(2).select();
        waitFor(() -> activity.mDetailTab3Fragment.getView() != null);
        View reviews = activity.mDetailTab3Fragment.getView();
        BaseQuickAdapter list = (BaseQuickAdapter) ((RecyclerView) reviews.findViewById(R.id.recyclerview)).getAdapter();
        // 3 is the full review count for this sku under 全部; the 差评 filter below must shrink the
        // same adapter to 1.
        waitFor(() -> list.getData().size() == 3);
        for (String tab : new String[]{"全部", "好评", "中评"}) {
            assertTrue(find(reviews, tab) != null);
        }
        // the tab's loads have all answered, as a user sees the list settle before tapping
        waitFor(() -> !callsInFlight());
        freeTaps();
        find(reviews, "差评").performClick();
        waitFor(() -> list.getData().size() == 1);
        assertEquals("收到就死机", ((Evaluate) list.getData().get(0)).getContent());
    }

    /** A spec picked as another sku, after the reviews were looked at under 差评, shows that sku's goods and all its reviews. */
    @Test
    public void otherSkuRefreshesTabs() throws Exception {
        DetailGoodsActivity activity = open("9002");
        activity.mTabLayout.getTabAt(2).select();
        // Also waiting for no calls in flight keeps the later 差评 click from racing the tab's first
        // load.
        waitFor(() -> activity.mDetailTab3Fragment.getView() != null && !callsInFlight());
        View reviews = activity.mDetailTab3Fragment.getView();
        freeTaps();
        find(reviews, "差评").performClick();
        waitFor(() -> !callsInFlight());
        // The sku change is posted while the first tab, not the reviews tab, is selected.
        activity.mTabLayout.getTabAt(0).select();
        // The event carries the new sku "9001" with the code 999; the screen must then show 9001's
        // goods and reviews, as the checks below confirm.
        EventBus.getDefault().post(new EventId(999, "9001"));
        waitFor(() -> !callsInFlight());
        ShadowLooper.idleMainLooper();
        // ¥1999.00 is the price the first test reads for 9001, so it shows the first tab switched
        // away from 9002.
        assertEquals("¥1999.00", ((TextView) activity.mDetailTab1Fragment.getView().findViewById(R.id.price)).getText().toString());
        // The reviews view was captured before the sku change, so these checks prove that same
        // fragment was refreshed: 3 rows for 9001, and the filter back on 全部 rather than 差评.
        BaseQuickAdapter list = (BaseQuickAdapter) ((RecyclerView) reviews.findViewById(R.id.recyclerview)).getAdapter();
        assertEquals(3, list.getData().size());
        assertTrue(find(reviews, "全部").isSelected());
    }

    /** Another sku picked before the reviews were ever opened: once opened, they are that sku's. */
    @Test
    public void otherSkuReviewsOpenedLater() throws Exception {
        DetailGoodsActivity activity = open("9002");
        waitFor(() -> !callsInFlight());
        // Here the sku changes before the reviews tab was ever selected, so its fragment first
        // loads after the event.
        EventBus.getDefault().post(new EventId(999, "9001"));
        waitFor(() -> !callsInFlight());
        activity.mTabLayout.getTabAt(2).select();
        waitFor(() -> activity.mDetailTab3Fragment.getView() != null && !callsInFlight());
        ShadowLooper.idleMainLooper();
        BaseQuickAdapter list = (BaseQuickAdapter) ((RecyclerView) activity.mDetailTab3Fragment.getView().findViewById(R.id.recyclerview)).getAdapter();
        // Three rows are 9001's reviews, as in the filter test, not those of the sku the screen
        // was opened with.
        assertEquals(3, list.getData().size());
    }

    /** The favourite box adds the goods to the user's favourites, which the detail shows when opened again, and removes them. */
    @Test
    public void favouriteToggles() throws Exception {
        signIn("13800000002");
        DetailGoodsActivity activity = open("9002");
        // The box starts clear for this account and sku.
        CheckBox box = activity.mDetailTab1Fragment.getView().findViewById(R.id.cb_collection);
        assertFalse(box.isChecked());
        View collect = activity.mDetailTab1Fragment.getView().findViewById(R.id.ll_collection);
        // The click is made inside the waited condition, so it is made again each time the
        // condition is checked, until the box reads checked.
        waitFor(() -> {
            collect.performClick();
            return box.isChecked();
        });
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // A second, separately built activity for the same sku must show the favourite as checked.
        DetailGoodsActivity again = open("9002");
        CheckBox box2 = again.mDetailTab1Fragment.getView().findViewById(R.id.cb_collection);
        assertTrue(box2.isChecked());
        View collectAgain = again.mDetailTab1Fragment.getView().findViewById(R.id.ll_collection);
        // The same repeated click now removes the favourite, ending with the box clear.
        waitFor(() -> {
            collectAgain.performClick();
            return !box2.isChecked();
        });
    }
}
