/*
 * Binds a card in BindSuyingCardActivity and then checks that CardListActivity, the checkout card
 * picker, lists that card and returns its value. The bind helper fills both fields, taps next and
 * idles the main looper, so toasts from local checks can be read at once, while server answers are
 * awaited with waitFor. The account signed in at the start links the two halves: the card it binds
 * is the first row in the picker.
 */
package com.cyveren.yunclient.ui.mall_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.shop.ui.activity.CardListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class BindSuyingCardActivityTest extends AppTest {
    private static void bind(BindSuyingCardActivity activity, String no, String pwd) {
        ((EditText) activity.findViewById(R.id.card_no)).setText(no);
        ((EditText) activity.findViewById(R.id.card_pwd)).setText(pwd);
        activity.findViewById(R.id.next).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A card is bound from the hub (number and password checked), and checkout's card picker then offers it and returns its balance. */
    @Test
    public void bindsCardAndPicksItAtCheckout() throws Exception {
        signIn("13800000002");
        // The "type" extra "112" is passed as it stands.
        Intent hub = new Intent(RuntimeEnvironment.getApplication(), BindSuyingCardActivity.class).putExtra("type", "112");
        BindSuyingCardActivity activity = Robolectric.buildActivity(BindSuyingCardActivity.class, hub).setup().get();
        // The empty number is checked before the password, so an empty form gives "卡号不能为空", not
        // the password message.
        bind(activity, "", "");
        assertEquals("卡号不能为空", ShadowToast.getTextOfLatestToast());
        bind(activity, "8800000002", "");
        assertEquals("卡密不能为空", ShadowToast.getTextOfLatestToast());
        // A wrong password keeps the screen open; only a successful bind finishes it.
        bind(activity, "8800000002", "000000");
        waitFor(() -> "卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        bind(activity, "8800000002", "654321");
        waitFor(activity::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        // Checkout total is 89.00 and the bound card holds 50.00, so the picker's returned money
        // is the card's 50.0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardListActivity.class).putExtra("totalMoney", "89.00");
        CardListActivity pick = Robolectric.buildActivity(CardListActivity.class, intent).setup().get();
        RecyclerView list = pick.findViewById(R.id.recyclerView);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("8800000002", ((TextView) row.findViewById(R.id.card_no)).getText().toString());
        assertEquals("¥50.00", ((TextView) row.findViewById(R.id.balance)).getText().toString());
        // Tapping the row's item_card area ticks its CheckBox, and confirm then returns the chosen
        // card.
        row.findViewById(R.id.item_card).performClick();
        assertTrue(((CheckBox) row.findViewById(R.id.checkbox)).isChecked());
        pick.findViewById(R.id.btn_confirm).performClick();
        // The result carries the money, a position of 1 and the chosen card ids as a string list
        // whose first entry is "2".
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals(50.0, result.getDoubleExtra("money", 0), 0.001);
        assertEquals(1, result.getIntExtra("position", 0));
        assertEquals("2", result.getStringArrayListExtra("carDIds").get(0));
    }
}
