package com.cyveren.yunclient.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OpenAccountActivityTest extends MineTest {
    /** Opening an account checks the form in order: name, ID card number and its form, then the occupation from the list. */
    @Test
    public void checksFormInOrder() throws Exception {
        signIn("13800000005");
        OpenAccountActivity a = Robolectric.buildActivity(OpenAccountActivity.class).setup().get();
        a.tv_submit.performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        a.et_name.setText("孙七");
        freeTaps();
        a.tv_submit.performClick();
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        a.et_idCard.setText("1101011993");
        freeTaps();
        a.tv_submit.performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        a.et_idCard.setText("110101199303031233");
        a.tv_occupation.setText("办事人员");
        freeTaps();
        a.tv_submit.performClick();
        assertEquals("请选择职业", ShadowToast.getTextOfLatestToast());
    }
}
