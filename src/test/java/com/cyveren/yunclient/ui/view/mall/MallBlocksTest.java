/*
 * Opens two mall list screens straight from intents and checks what they load from the server. The
 * daily deal block is chosen by its PAGE_MEIRITEHUI page extra, and a promotion list by an aid
 * extra of 1. Both lists fill asynchronously, so each test waits on its RecyclerView before
 * asserting.
 */
package com.cyveren.yunclient.ui.view.mall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.mall.goods.AutarkyListActivity;
import com.cyveren.yunclient.ui.mall_new.SpecialBlockActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MallBlocksTest extends AppTest {
    /** The daily-deal block lists its campaign goods at the deal price. */
    @Test
    public void specialBlockListsDeals() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialBlockActivity.class).putExtra("page", SpecialBlockActivity.PAGE_MEIRITEHUI);
        SpecialBlockActivity block = Robolectric.buildActivity(SpecialBlockActivity.class, intent).setup().get();
        assertEquals("每日特惠", ((TextView) block.findViewById(R.id.title)).getText().toString());
        RecyclerView rv = block.findViewById(R.id.recyclerView);
        // The price is read from the row at adapter position 1, so that row must be bound first.
        waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null);
        TextView price = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.price);
        assertEquals("69.00", price.getText().toString());
    }

    /** A home promotion tile lists its own goods. */
    @Test
    public void promotionListsGoods() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutarkyListActivity.class).putExtra("aid", 1);
        AutarkyListActivity list = Robolectric.buildActivity(AutarkyListActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_data);
        // The promotion with aid 1 must hold exactly two goods. The wait also fails if the count
        // passes 2 without stopping there.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
    }
}
