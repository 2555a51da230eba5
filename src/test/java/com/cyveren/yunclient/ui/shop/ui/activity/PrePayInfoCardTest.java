/*
 * Checks the checkout's card choice together with beans, and the card list on its own. The card
 * list is either reached from the checkout or built directly with earlier choices in its extras.
 * The checkout's total is followed as each deduction is applied. The last test points ApiClient at
 * an address with nothing listening and restores the shared client afterward.
 */
package com.cyveren.yunclient.ui.shop.ui.activity;

import static com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivityTest.tap;
import static com.cyveren.yunclient.ui.activity.renzi.shiwu.DrawUpRewardPunishmentActivityTest.reach;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.mall_new.MallNewTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Retrofit;

/** The Suning checkout's card choice, in a server of its own (the beans of PrePayInfoActivityTest stay apart). */
public class PrePayInfoCardTest extends MallNewTest {
    /** On the cooker (199.00) with its 50.00 beans ticked, the bound 50.00 card (valid to 2099) takes its 50.00 off too: 99.00 to pay. */
    @Test
    public void beansAndEqualCardBothComeOff() throws Exception {
        ApiClient.getApis1_3().wquotaExchange("FLD0001").execute();
        // Binds a second card to user 1001 before any screen loads, so the card list shows it.
        ApiClient.getApis_Mall().addCard("1001", "8800000002", "654321").execute();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrePayInfoActivity.class)
                .putExtra("userId", "1001").putExtra("cid", "1").putExtra("cartIds", "c3");
        PrePayInfoActivity activity = Robolectric.buildActivity(PrePayInfoActivity.class, intent).setup().get();
        seeNotice();
        TextView total = activity.findViewById(R.id.tv_totalmoney);
        reach(activity.getWindow().getDecorView(), "福利豆 （额度：50.00）");
        tap(activity.findViewById(R.id.check_welfare));
        // Ticking the beans takes 199.00 - 50.00 = 149.00.
        assertEquals("¥149.00", total.getText().toString());
        tap(activity.findViewById(R.id.layout_card));
        Intent cards = nextStarted();
        CardListActivity pick = Robolectric.buildActivity(CardListActivity.class, cards).setup().get();
        RecyclerView list = pick.findViewById(R.id.recyclerView);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_card).performClick();
        pick.findViewById(R.id.btn_confirm).performClick();
        // The checkout is given the list's result directly, against the intent that started the
        // list, because the two screens are separate instances.
        shadowOf(activity).receiveResult(cards, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        // The card then takes its 50.00 as well: 149.00 - 50.00 = 99.00.
        waitFor(() -> "¥99.00".equals(total.getText().toString()));
    }

    /** Reopened with a card chosen before, the card list hands that card back on confirm. */
    @Test
    public void reopenedCardListKeepsEarlierCard() throws Exception {
        // The keys cardMoeny, cardPosition and cardIds are used as the list reads them, and they
        // describe card "2" at position 1 as chosen before.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardListActivity.class).putExtra("totalMoney", "199.00")
                .putExtra("cardMoeny", 50.0).putExtra("cardPosition", 1).putStringArrayListExtra("cardIds", new ArrayList<>(Collections.singletonList("2")));
        CardListActivity pick = Robolectric.buildActivity(CardListActivity.class, intent).setup().get();
        pick.findViewById(R.id.btn_confirm).performClick();
        // The result's key is carDIds, spelled differently from the cardIds used on the way in.
        assertEquals(Collections.singletonList("2"), shadowOf(pick).getResultIntent().getStringArrayListExtra("carDIds"));
    }

    /** A card ticked on its box stays chosen when its row is reused for the other card, as the list does on scrolling. */
    @Test
    public void reusedRowKeepsTickedCard() throws Exception {
        ApiClient.getApis_Mall().addCard("1001", "8800000002", "654321").execute();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardListActivity.class).putExtra("totalMoney", "199.00");
        CardListActivity pick = Robolectric.buildActivity(CardListActivity.class, intent).setup().get();
        RecyclerView list = pick.findViewById(R.id.recyclerView);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        row.itemView.findViewById(R.id.checkbox).performClick();
        // bindViewHolder reuses the ticked row's view for position 1, as scrolling would. The
        // result is read only after this rebind.
        list.getAdapter().bindViewHolder(row, 1);
        pick.findViewById(R.id.btn_confirm).performClick();
        // 0.001 is the allowed difference when comparing the double money value.
        assertEquals(100.0, shadowOf(pick).getResultIntent().getDoubleExtra("money", 0), 0.001);
    }

    /** With no server to reach, the card list stops refreshing and says so. */
    @Test
    public void unreachableServerEndsCardList() throws Exception {
        Retrofit served = ApiClient.getRetrofit();
        // A copy of the client is aimed at port 1 on the local host, so the card list's request
        // cannot connect.
        ApiClient.retrofit = served.newBuilder().baseUrl("http://127.0.0.1:1/").build();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardListActivity.class).putExtra("totalMoney", "199.00");
            CardListActivity pick = Robolectric.buildActivity(CardListActivity.class, intent).setup().get();
            SwipeRefreshLayout refresh = pick.findViewById(R.id.swipeRefreshLayout);
            waitFor(() -> !refresh.isRefreshing() && "无网络信号，请检查".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored in finally so that later tests get the served client even if the wait
            // fails.
            ApiClient.retrofit = served;
        }
    }
}
