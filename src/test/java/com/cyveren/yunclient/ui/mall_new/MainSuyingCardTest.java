package com.cyveren.yunclient.ui.mall_new;

import static org.junit.Assert.assertEquals;

import com.cyveren.yunclient.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainSuyingCardTest extends AppTest {
    /** The prepaid-card hub shows the cards bound in the mall, with zeros for a user who has none. */
    @Test
    public void showsBoundCards() throws Exception {
        signIn("13800000005");
        MainSuyingCard none = Robolectric.buildActivity(MainSuyingCard.class).setup().get();
        waitFor(() -> none.cardNum.getText().length() > 0);
        assertEquals("0.00", none.cardBalance.getText().toString());
        assertEquals("0", none.cardNum.getText().toString());
    }
}
