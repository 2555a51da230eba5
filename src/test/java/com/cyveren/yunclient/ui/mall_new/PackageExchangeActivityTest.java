/*
 * Drives the exchange-code screens. PackageExchangeActivity checks a typed code and routes it to a
 * package list or to the type chooser. ChooseExchangeTypeActivity lets a zone of both kinds pick
 * one, and PackageRecordActivity lists past claims. Each test signs in first and reads the intents
 * the screens start, in order, through nextStarted.
 */
package com.cyveren.yunclient.ui.mall_new;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class PackageExchangeActivityTest extends AppTest {
    /** A valid exchange code opens its zone's packages; an empty or unknown one is refused. */
    @Test
    public void exchangesCode() throws Exception {
        signIn("13800000001");
        PackageExchangeActivity activity = Robolectric.buildActivity(PackageExchangeActivity.class).setup().get();
        // An empty code is refused with a toast at once, while an unknown code shows its toast
        // only after the server answers, hence the wait below.
        activity.exchange();
        assertEquals("请先输入兑换码", ShadowToast.getTextOfLatestToast());
        activity.mCode.setText("NOPE");
        activity.exchange();
        waitFor(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
        activity.mCode.setText("DH0001");
        activity.exchange();
        Intent next = nextStarted();
        assertEquals(PackageListActivity.class.getName(), next.getComponent().getClassName());
        // The list receives the code's zone id as aid and the code itself as ticket.
        assertEquals(2, next.getIntExtra("aid", 0));
        assertEquals("DH0001", next.getStringExtra("ticket"));
    }

    /** A zone of both kinds lets the user choose: each choice opens the package list of its kind. */
    @Test
    public void choosesExchangeType() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseExchangeTypeActivity.class).putExtra("aid", 2).putExtra("ticket", "DH0002");
        ChooseExchangeTypeActivity activity = Robolectric.buildActivity(ChooseExchangeTypeActivity.class, intent).setup().get();
        String[] words = {"套餐详情", "套餐商品列表"};
        // Each option is found by its visible text, and the position of that text in words, plus
        // one, is the type the list is opened with.
        for (int type = 1; type <= 2; type++) {
            ArrayList<View> found = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(found, words[type - 1], View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
            Intent next = nextStarted();
            assertEquals(PackageListActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(type, next.getIntExtra("type", 0));
            assertEquals("DH0002", next.getStringExtra("ticket"));
        }
    }

    /** The exchange records list the user's exchange-code claims. */
    @Test
    public void listsExchangeRecords() throws Exception {
        signIn("13800000002");
        PackageExchangeActivity exchange = Robolectric.buildActivity(PackageExchangeActivity.class).setup().get();
        // Idling the main looper runs queued work before the title's right button is clicked.
        ShadowLooper.idleMainLooper();
        exchange.findViewById(R.id.title_right_tv).performClick();
        PackageRecordActivity records = Robolectric.buildActivity(PackageRecordActivity.class, nextStarted()).setup().get();
        // Waits until the first record row is bound before reading its package name.
        waitFor(() -> records.mRecyclerview.findViewHolderForAdapterPosition(0) != null);
        assertEquals("兑换礼包", ((TextView) records.mRecyclerview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_packagename)).getText().toString());
    }
}
