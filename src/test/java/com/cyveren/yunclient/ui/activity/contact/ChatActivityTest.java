/*
 * Drives the chat screen through Robolectric and the RongIM client. Conversations are started as
 * the app starts them, through RongIMUtil or a directory card's 发消息, and the intent that produces
 * builds ChatActivity. Text typed into the input and sent with the send toggle is then checked in
 * the message list adapter and in RongIM's stored history. Every test signs in first, and some
 * disconnect the IM beforehand so the chat must connect on its own. The open, rows and send
 * helpers are shared by the tests.
 */
package com.cyveren.yunclient.ui.activity.contact;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.activity.contact.group.GroupInfoActivity;
import com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivityTest;
import com.cyveren.yunclient.widget.RongIM.RongIMUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;



import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.concurrent.TimeUnit;

public class ChatActivityTest extends AppTest {
    /**
     * Builds and sets up the chat for the intent, then waits until rc_send_toggle can be found, so
     * callers can type and send at once. Opening the same intent twice gives two separate
     * activities, which the tests use to check what a fresh chat reloads.
     */
    private static ChatActivity open(Intent intent) throws Exception {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        waitFor(() -> chat.findViewById(R.id.rc_send_toggle) != null);
        return chat;
    }

    /**
     * Waits until the directory holds at least atLeast rows and row atLeast - 1 has a bound view
     * holder, so a tap on any row up to that index hits a real view; with atLeast 2, positions 0
     * and 1 are both ready.
     */
    private static RecyclerView rows(DepartmentActivity activity, int atLeast) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() >= atLeast && list.findViewHolderForAdapterPosition(atLeast - 1) != null);
        return list;
    }

    /**
     * Fills the input and clicks the send toggle with no wait afterwards; callers read the list
     * right after.
     */
    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.rc_edit_text)).setText(text);
        chat.findViewById(R.id.rc_send_toggle).performClick();
    }

    /** A private chat sends a message, which is kept, shown, and shown again when the chat is opened anew. */
    @Test
    public void privateChatKeepsSentMessages() throws Exception {
        signIn("13800000001");
        // Any set-up Activity serves as the context that starts the private chat with user 1002;
        // the intent it starts is taken as the chat's.
        RongIMUtil.startPrivateChat(Robolectric.buildActivity(Activity.class).setup().get(), "1002", "李四");
        Intent intent = nextStarted();
        ChatActivity chat = open(intent);
        assertEquals("李四", ((TextView) chat.findViewById(R.id.title)).getText().toString());
        send(chat, "明天开会");
        ListView list = chat.findViewById(R.id.rc_message_list);
        // The newest row is the adapter's last item, and it is compared directly with the sent
        // text.
        assertEquals("明天开会", list.getAdapter().getItem(list.getAdapter().getCount() - 1));
        // Besides being shown, the message must be stored in RongIM's history for target 1002 with
        // SENT status.
        Message sent = RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "1002").get(0);
        assertEquals(Message.SentStatus.SENT, sent.getSentStatus());

        // A second activity built from the same intent must load the message again, not take it
        // from the first activity's adapter.
        ChatActivity again = open(intent);
        ListView shown = again.findViewById(R.id.rc_message_list);
        assertEquals("明天开会", shown.getAdapter().getItem(shown.getAdapter().getCount() - 1));
    }

    /** From the main screen, 发消息 on one's own card in the directory opens a chat with oneself, where a message shows once. */
    @Test
    public void messageFromOwnCardShowsOnce() throws Exception {
        RongIM.getInstance().disconnect(); // a phone nobody has signed in on yet
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches to the tab whose view holds position0, the directory row; the wait covers that
        // row appearing after the switch.
        DetailGoodsActivityTest.tap(main.findViewById(R.id.tab4).findViewById(R.id.lin_menu));
        waitFor(() -> main.findViewById(R.id.position0) != null);
        DetailGoodsActivityTest.tap(main.findViewById(R.id.position0));
        // Each level is built from the intent the previous tap started: row 0 of the top
        // directory, then row 1 inside it.
        Rows.tap(rows(Robolectric.buildActivity(DepartmentActivity.class, nextStarted()).setup().get(), 1), 0); // 人事部
        Rows.tap(rows(Robolectric.buildActivity(DepartmentActivity.class, nextStarted()).setup().get(), 2), 1); // 张三
        PersonnalActivity card = Robolectric.buildActivity(PersonnalActivity.class, nextStarted()).setup().get();
        waitFor(() -> ((TextView) card.findViewById(R.id.name)).length() > 0);
        DetailGoodsActivityTest.tap(card.findViewById(R.id.sendmsg));
        Intent intent = nextStarted();
        // Signed in as 13800000001, whose own card is 张三's, so the chat target is the viewer's own
        // id 1001.
        assertEquals("1001", intent.getData().getQueryParameter("targetId"));
        send(open(intent), "备忘");

        // Opens the chat anew and counts the 备忘 rows; a count of 1 fails both when the message is
        // lost and when the chat with oneself shows it twice.
        ListView shown = open(intent).findViewById(R.id.rc_message_list);
        int times = 0;
        for (int i = 0; i < shown.getAdapter().getCount(); i++) {
            times += "备忘".equals(shown.getAdapter().getItem(i)) ? 1 : 0;
        }
        assertEquals(1, times);
    }

    /** A chat opened while the IM is disconnected connects again and shows its conversation once. */
    @Test
    public void chatOpenedDisconnectedShowsOneConversation() throws Exception {
        RongIM.getInstance().disconnect();
        signIn("13800000001");
        RongIMUtil.startPrivateChat(Robolectric.buildActivity(Activity.class).setup().get(), "1002", "李四");
        ChatActivity chat = open(nextStarted());
        // Runs queued main-looper work for up to one second so reconnecting completes;
        // rong_content must then hold exactly one child, a single conversation view.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, ((ViewGroup) chat.findViewById(R.id.rong_content)).getChildCount());
    }

    /** A group chat sends into the group's conversation, and its title button opens the group info. */
    @Test
    public void groupChatOpensGroupInfo() throws Exception {
        signIn("13800000001");
        RongIMUtil.startGroupChat(Robolectric.buildActivity(Activity.class).setup().get(), "9001", "人事部群");
        ChatActivity chat = open(nextStarted());
        send(chat, "收到");
        // Group 9001 must hold exactly one stored message, the one just sent.
        assertEquals(1, RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP, "9001").size());
        chat.findViewById(R.id.title_right_img).performClick();
        Intent info = nextStarted();
        assertEquals(GroupInfoActivity.class.getName(), info.getComponent().getClassName());
        // The title's right image starts GroupInfoActivity with the group id in the id extra.
        assertEquals("9001", info.getStringExtra("id"));
    }
}
