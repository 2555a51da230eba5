package com.cyveren.yunclient.ui.activity.renzi.eAgreement;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cyveren.yunclient.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyAgreementActivityTest extends AppTest {
    /** My contracts list both contracts; tapping the unsigned one opens its signing page. */
    @Test
    public void listAndSign() throws Exception {
        signIn("13800000001");
        MyAgreementActivity a = Robolectric.buildActivity(MyAgreementActivity.class).setup().get();
        waitFor(() -> a.recyclerView.getAdapter() != null && a.recyclerView.getAdapter().getItemCount() == 2
                && a.recyclerView.findViewHolderForAdapterPosition(0) != null);
        a.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent sign = nextStarted();
        assertEquals(AgreementWebview.class.getName(), sign.getComponent().getClassName());
        assertEquals("about:blank#sign-1", sign.getStringExtra("url"));
    }
}
