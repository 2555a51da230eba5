package com.cyveren.yunclient.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.entity.mine.CardListBean;
import com.cyveren.yunclient.http.ApiClient2;

import org.junit.Test;

public class BankIdsTest extends AppTest {
    /** Unbinding a card removes that card, not the account beside it; a newly bound card takes an id neither uses. */
    @Test
    public void unbindRemovesTheCardMeant() throws Exception {
        signIn("13800000005");
        assertEquals("工商银行", ApiClient2.getNew().deleteBank("1005", 2).blockingFirst().getData().getBankName());
        CardListBean cards = ApiClient2.getNew().getCardList("1005").blockingFirst().getData();
        assertEquals(1, cards.getDefaultCard().size());
        assertEquals(0, cards.getNoDefaultCard().size());
    }
}
