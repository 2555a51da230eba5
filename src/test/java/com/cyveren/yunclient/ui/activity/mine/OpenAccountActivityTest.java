/*
 * Checks the order of the account-opening form's local validation through toasts, then checks that
 * the SMS code reaches the presenter as the exact typed text. The second test swaps in a presenter
 * subclass that captures the request parts instead of sending them.
 */
package com.cyveren.yunclient.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.mall_new.presenter.OpenAccountPresenter;
import com.cyveren.yunclient.widget.CodePopup;

import java.io.IOException;
import java.util.Map;

import okhttp3.RequestBody;
import okio.Buffer;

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
        // Ten digits fail the ID format check; the 18-character value below passes it.
        a.et_idCard.setText("1101011993");
        freeTaps();
        a.tv_submit.performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        a.et_idCard.setText("110101199303031233");
        // Setting the occupation text by hand is not enough: the last toast shows that the choice
        // has to come from the list.
        a.tv_occupation.setText("办事人员");
        freeTaps();
        a.tv_submit.performClick();
        assertEquals("请选择职业", ShadowToast.getTextOfLatestToast());
    }

    /** The SMS code goes to the bank as typed, a leading 0 and all. */
    @Test
    public void sendsCodeAsTyped() throws Exception {
        signIn("13800000005");
        OpenAccountActivity a = Robolectric.buildActivity(OpenAccountActivity.class).setup().get();
        Buffer sent = new Buffer();
        // Replacing the field after setup routes the popup's submit here, and the otpValue part is
        // written into the buffer so it can be read back.
        a.presenter = new OpenAccountPresenter(a) {
            @Override
            public void createAccount(Map<String, RequestBody> params) {
                try {
                    params.get("otpValue").writeTo(sent);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        CodePopup popup = new CodePopup(a, a, a, a.tv_submit);
        ((EditText) popup.getContentView().findViewById(R.id.et_code)).setText("024681");
        popup.getContentView().findViewById(R.id.tv_submit).performClick();
        // Had the code been parsed as a number, the leading zero would be lost and this would read
        // "24681".
        assertEquals("024681", sent.readUtf8());
    }
}
