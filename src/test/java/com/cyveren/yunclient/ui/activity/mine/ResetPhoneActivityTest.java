/*
 * Runs one long end-to-end flow in three parts. It seeds a chat message under another IM account,
 * then changes the signed-in user's phone from the mine tab through the tip screen, the captcha
 * and the SMS code. Finally it signs in as the account that owns the seeded conversation and
 * checks that the conversation list and a sent message belong to that user. Each screen is built
 * from the intent the previous step fired.
 */
package com.cyveren.yunclient.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.activity.contact.ChatActivity;
import com.cyveren.yunclient.ui.activity.contact.Rows;
import com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivityTest;
import com.cyveren.yunclient.widget.RongIM.RongIMUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

public class ResetPhoneActivityTest extends MineTest {
    /**
     * Mine tab → profile → phone row → tip → new phone with captcha and SMS code; back to Login, the account on the new
     * phone. 张三, signing in next on the same phone, finds his own conversations in the chat, and what he sends is his.
     */
    @Test
    public void changesPhoneFromProfile() throws Exception {
        // Uses the IM client before any sign-in; the message sent to target "1001" is what the
        // later conversation list must show, and disconnecting leaves no connection open for the
        // flow below.
        RongIMUtil.connect(RuntimeEnvironment.getApplication(), "im-token-1002"); // 李四 wrote to 张三 on this phone before
        RongIM.getInstance().sendMessage(Message.obtain("1001", Conversation.ConversationType.PRIVATE, TextMessage.obtain("明天开会")), null, null, null);
        RongIM.getInstance().disconnect();
        signIn("13800000004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DetailGoodsActivityTest.tap(main.findViewById(R.id.tab6).findViewById(R.id.lin_menu));
        waitFor(() -> main.findViewById(R.id.layout_top) != null);
        DetailGoodsActivityTest.tap(main.findViewById(R.id.layout_top));
        MinePersonnalActivity profile = Robolectric.buildActivity(MinePersonnalActivity.class, nextStarted()).setup().get();
        DetailGoodsActivityTest.tap(profile.findViewById(R.id.layout5));
        ResetPhoneTipActivity tip = Robolectric.buildActivity(ResetPhoneTipActivity.class, nextStarted()).setup().get();
        assertEquals("您当前的手机号：13800000004", tip.tip.getText().toString());
        DetailGoodsActivityTest.tap(tip.submit);
        ResetPhoneActivity a = Robolectric.buildActivity(ResetPhoneActivity.class, nextStarted()).setup().get();

        // A number already bound to another account is refused, and the toast comes only after the
        // captcha passes.
        a.mPhone.setText("13800000001");
        DetailGoodsActivityTest.tap(a.mGetcode);
        solvePuzzle(0);
        waitFor(() -> "该手机号已被使用".equals(ShadowToast.getTextOfLatestToast()));

        String phone = newPhone();
        a.mPhone.setText(phone);
        ShadowLooper.idleMainLooper();
        DetailGoodsActivityTest.tap(a.mGetcode);
        solvePuzzle(4);
        // A disabled code button means the code was sent for the fresh phone.
        waitFor(() -> !a.mGetcode.isEnabled());
        a.mYzm.setText("135790");
        DetailGoodsActivityTest.tap(a.findViewById(R.id.submit));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        a.mYzm.setText("246810");
        ShadowLooper.idleMainLooper();
        DetailGoodsActivityTest.tap(a.findViewById(R.id.submit));
        // Success sends the user back to Login with the new phone and drops the IM connection. The
        // account keeps its uid, now reached through the new phone.
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(phone, login.getStringExtra("phone"));
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED, RongIM.getInstance().getCurrentConnectionStatus());
        assertEquals("1004", signIn(phone).getUid());

        // Login is built from the intent just fired, so it starts as it would after the phone
        // change, then signs in as a different user.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) next.findViewById(R.id.username)).setText("13800000001");
        ((EditText) next.findViewById(R.id.password)).setText("123456");
        DetailGoodsActivityTest.tap(next.findViewById(R.id.login));
        // Signing in goes through company choice; the first company row is tapped once its holder
        // is laid out.
        RecyclerView companies = Robolectric.buildActivity(ChooseCompany.class, nextStarted()).setup().get().findViewById(R.id.recycleView);
        waitFor(() -> companies.findViewHolderForAdapterPosition(0) != null);
        Rows.tap(companies, 0, R.id.item);
        MainActivity zhang = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
        DetailGoodsActivityTest.tap(zhang.findViewById(R.id.tab4).findViewById(R.id.lin_menu));
        ListView chats = zhang.getSupportFragmentManager().findFragmentByTag("4").getView().findViewById(R.id.rc_list);
        // Exactly one row, holding the seeded text, shows the list loaded this user's
        // conversations.
        waitFor(() -> chats.getChildCount() == 1 && find(chats, "明天开会") != null);
        DetailGoodsActivityTest.tap(chats.getChildAt(0));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
        waitFor(() -> chat.findViewById(R.id.rc_send_toggle) != null);
        ((EditText) chat.findViewById(R.id.rc_edit_text)).setText("收到");
        DetailGoodsActivityTest.tap(chat.findViewById(R.id.rc_send_toggle));
        // The conversation with "1002" must end with a message whose sender is "1001", the
        // signed-in user's id here, so the text just sent is attributed to this user.
        List<Message> history = RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "1002");
        assertEquals("1001", history.get(history.size() - 1).getSenderUserId());
    }
}
