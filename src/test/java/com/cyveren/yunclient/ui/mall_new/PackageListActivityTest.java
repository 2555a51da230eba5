/*
 * Runs one exchange code through the whole package flow: the list loaded for ticket DH0002, a
 * package's goods, the zone cart, submitting from a picked address, and the exchange records. Each
 * screen after the first is built from the intent the previous screen started, which is taken
 * through nextStarted(). packages() builds the list from the same intent every time. That lets the
 * test rebuild the list partway through and see how the cart changed it.
 */
package com.cyveren.yunclient.ui.mall_new;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mall.CompanyWeal;
import com.cyveren.yunclient.ui.activity.mall.newadd.CompanyCartActivity;
import com.cyveren.yunclient.ui.activity.mall.dialog.PromptDialog;
import com.cyveren.yunclient.ui.activity.mall.newadd.CompanySpecial2WealListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class PackageListActivityTest extends AppTest {
    /** An exchange code's package opens its goods; one added shows in the zone cart with the quota left, the list then names the chosen channel, and submitting it from a picked address lands in the exchange records. */
    @Test
    public void exchangeZoneCart() throws Exception {
        // The sign-in number sets whose codes and cart the server answers with. The same number is
        // passed back later as the phone of the picked address.
        signIn("13800000002");
        PackageListActivity list = packages();
        assertEquals("年货专区", ((TextView) list.findViewById(R.id.tv_company)).getText().toString());
        // The buy line is checked as GONE before anything is in the cart. The list rebuilt later,
        // after the add, is expected to show the chosen channel on this same view.
        assertEquals(View.GONE, list.findViewById(R.id.tv_buy).getVisibility());
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // Calls the click handler directly with a null view and position 0. This opens the first
        // package row without laying out the row and tapping it.
        list.onItemClick_my((BaseQuickAdapter) rv.getAdapter(), null, 0);
        Intent next = nextStarted();
        assertEquals(CompanySpecial2WealListActivity.class.getName(), next.getComponent().getClassName());

        CompanySpecial2WealListActivity weal = Robolectric.buildActivity(CompanySpecial2WealListActivity.class, next).setup().get();
        RecyclerView goods = weal.findViewById(R.id.recyclerview);
        waitFor(() -> goods.getAdapter().getItemCount() > 0);
        // The goods list must hold data before get(0), which is why the wait comes first. The
        // TextView and ImageView passed in are new views that belong to no layout.
        weal.addShopCart((CompanyWeal.GoodsBean) ((BaseQuickAdapter) goods.getAdapter()).getData().get(0), "", 1, new TextView(weal), new ImageView(weal));
        waitFor(() -> "已加到购物车".equals(ShadowToast.getTextOfLatestToast()));
        freeTaps();
        weal.findViewById(R.id.toCart).performClick();

        // The cart is built from the intent started by the toCart click.
        CompanyCartActivity cart = Robolectric.buildActivity(CompanyCartActivity.class, nextStarted()).setup().get();
        RecyclerView rows = cart.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("剩余额度", ((TextView) cart.findViewById(R.id.quota)).getText().toString());
        // The amount under 剩余额度 is compared as displayed text, with its currency sign and two
        // decimals.
        assertEquals("¥11.00", ((TextView) cart.findViewById(R.id.edu)).getText().toString());

        // A new list from packages() is used here because the first instance was built before the
        // item was added.
        assertEquals("已选频道：京东频道", ((TextView) packages().findViewById(R.id.tv_buy)).getText().toString());

        // This click starts the address picker. Its started intent is read on the next line, and
        // the result is sent back against it.
        cart.findViewById(R.id.layout_addaddress).performClick();
        // receiveResult hands the cart a RESULT_OK answer for the picker it started, so no picker
        // screen has to be built. The extras are the picked address as this test supplies it.
        shadowOf(cart).receiveResult(shadowOf(cart).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("address_id", "1").putExtra("addressAll", "示例路1号").putExtra("name", "李四").putExtra("phone", "13800000002"));
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        freeTaps();
        cart.findViewById(R.id.actionGet).performClick();
        // Idling the main looper lets the queued dialog transaction run, so the loop below can
        // find the fragment.
        ShadowLooper.idleMainLooper();
        // Confirm is tapped on each PromptDialog that is attached. If none is shown, nothing is
        // tapped, and the wait for 领取成功 is the check that fails.
        for (android.support.v4.app.Fragment f : cart.getSupportFragmentManager().getFragments()) {
            if (f instanceof PromptDialog) {
                f.getView().findViewById(R.id.tv_confirm).performClick();
            }
        }
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // On success the cart starts PackageExchangeActivity. The records screen is then built
        // with no intent and only checks that the package name appears.
        assertEquals(PackageExchangeActivity.class.getName(), nextStarted().getComponent().getClassName());
        PackageRecordActivity records = Robolectric.buildActivity(PackageRecordActivity.class).setup().get();
        RecyclerView done = records.findViewById(R.id.recyclerView);
        // The condition requires a bound view holder as well as a non-empty adapter, because the
        // row at position 0 is read right after.
        waitFor(() -> done.getAdapter().getItemCount() > 0 && done.findViewHolderForAdapterPosition(0) != null);
        assertEquals("年货专区", ((TextView) done.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_packagename)).getText().toString());
    }

    /**
     * Builds the list for aid 2, type 2 and ticket DH0002. It returns only once the adapter holds
     * exactly two packages, so any other count keeps it waiting.
     */
    private static PackageListActivity packages() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PackageListActivity.class)
                .putExtra("aid", 2).putExtra("type", 2).putExtra("ticket", "DH0002");
        PackageListActivity list = Robolectric.buildActivity(PackageListActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        return list;
    }
}
