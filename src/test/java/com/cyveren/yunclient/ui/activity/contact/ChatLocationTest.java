/*
 * Exercises the chat's plugin bar and switching accounts on one phone. For location, the 位置 plugin
 * opens ChatLocationSendActivity. There the nearby list pages ten places at a time, and the search
 * screen returns a picked place. Each result is handed back by hand as an activity result, first
 * into the map screen and then into the chat. For pictures and files, pick taps a plugin, feeds
 * the picker's result back while the chat is paused, and reads the list's last item. signOutAndIn,
 * chatWith and row walk the real screens, so messages are checked from the other member's side
 * after a logout.
 */
package com.cyveren.yunclient.ui.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.activity.contact.group.MyGroupsActivity;
import com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivityTest;
import com.cyveren.yunclient.ui.activity.mine.ChooseCompany;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.activity.mine.SettingsActivity;
import com.cyveren.yunclient.widget.RongIM.RongIMUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

public class ChatLocationTest extends AppTest {
    /**
     * Gives the adapter's data list as its toString text, such as "[示例科技大厦, 示例便利店]", so a wait can
     * compare the titles and their order as one string. An adapter not yet set gives "", which
     * matches none of the expected prefixes, suffixes or values.
     */
    private static String titles(RecyclerView list) {
        return list.getAdapter() == null ? "" : ((BaseQuickAdapter) list.getAdapter()).getData().toString();
    }

    /**
     * The chat's location button opens the map screen, which lists the places within 1000 m of the fix (AppTest's),
     * nearest first, ten a page; its search finds a place anywhere by name; the place picked there is sent.
     */
    @Test
    public void sendsSearchedPlace() throws Exception {
        signIn("13800000001");
        // Starts the IM for the signed-in user before any chat is opened.
        AppContext.getInstance().initRongIM();
        RongIMUtil.startPrivateChat(Robolectric.buildActivity(Activity.class).setup().get(), "1002", "李四");
        // The controller is kept so the chat can be paused and resumed around the map screen's
        // result later.
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup();
        ChatActivity chat = controller.get();
        waitFor(() -> chat.findViewById(R.id.rc_plugin_bar) != null);
        ViewGroup plugins = chat.findViewById(R.id.rc_plugin_bar);
        // Clicks the plugin labelled 位置; the cast treats every child of the plugin bar as a
        // Button.
        for (int i = 0; i < plugins.getChildCount(); i++) {
            if ("位置".equals(((Button) plugins.getChildAt(i)).getText().toString())) {
                plugins.getChildAt(i).performClick();
            }
        }
        Intent map = nextStarted();
        ChatLocationSendActivity pick = Robolectric.buildActivity(ChatLocationSendActivity.class, map).setup().get();
        // Confirming before any place is chosen must show the 请先选择 toast.
        pick.findViewById(R.id.title_right_tv).performClick();
        assertEquals("请先选择", ShadowToast.getTextOfLatestToast());
        RecyclerView nearby = pick.findViewById(R.id.recyclerview);
        waitFor(() -> titles(nearby).startsWith("[示例科技大厦, 示例便利店, 示例咖啡馆, 示例餐厅, 示例银行, 示例书店, 示例酒店, 示例地铁站, 示例医院, 示例中学]"));
        // The first page ends with 示例中学 as its tenth place; after loading more, the list must end
        // with 示例中学 followed by 示例公园, so the second page adds 示例公园 as the eleventh place.
        pick.onLoadMoreRequested();
        waitFor(() -> titles(nearby).endsWith(", 示例中学, 示例公园]"));

        ((ViewGroup) pick.findViewById(R.id.locationNow).getParent()).getChildAt(0).performClick(); // 搜索地点
        // The first child of locationNow's parent is the 搜索地点 entry clicked above; the search
        // intent it started is kept so the result can be returned against it.
        Intent searchIntent = nextStarted();
        ChatSendLocationSearchActivity search = Robolectric.buildActivity(ChatSendLocationSearchActivity.class, searchIntent).setup().get();
        RecyclerView found = search.findViewById(R.id.recyclerview);
        ((EditText) search.findViewById(R.id.et_key)).setText("夫子庙");
        // Typing the key is enough to search; the wait holds until the results are exactly 夫子庙 and
        // its row is bound, so the tap hits it.
        waitFor(() -> "[夫子庙]".equals(titles(found)) && found.findViewHolderForAdapterPosition(0) != null);
        Rows.tap(found, 0);
        // Robolectric does not carry results between activities, so the search's result intent is
        // passed to the map screen by hand as RESULT_OK for the intent that started the search.
        shadowOf(pick).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        pick.findViewById(R.id.title_right_tv).performClick();
        // The chosen place's latitude, 32.0202, must reach the map screen's result intent; the
        // default 0 would mean it is missing.
        assertEquals(32.0202, shadowOf(pick).getResultIntent().getDoubleExtra("lat", 0), 1e-6);

        // Pause, deliver the result, then resume follows the lifecycle of a real return from
        // another screen; afterwards the chat's last row must read [位置] 夫子庙.
        controller.pause();
        shadowOf(chat).receiveResult(map, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        controller.resume();
        ListView list = chat.findViewById(R.id.rc_message_list);
        assertEquals("[位置] 夫子庙", list.getAdapter().getItem(list.getAdapter().getCount() - 1));
    }

    /** Back on the map screen after it was stopped, the locate button takes a new fix. */
    @Test
    public void locatesAgainAfterStop() throws Exception {
        signIn("13800000001");
        ActivityController<ChatLocationSendActivity> controller = Robolectric.buildActivity(ChatLocationSendActivity.class).setup();
        // Lets the first locate finish before the stop and restart cycle.
        ShadowLooper.idleMainLooper();
        // A full stop and restart, as when the user leaves the map screen and comes back to it.
        controller.pause().stop().restart().start().resume();
        // The latitude is set to 32.0202 so only a new fix can change it; after the locate click
        // it must read 39.9090.
        AppContext.getInstance().setLatitude(32.0202);
        controller.get().findViewById(R.id.locationNow).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(39.9090, AppContext.getInstance().getLatitude(), 1e-6);
    }

    /** From the main screen's groups, 图片 and 文件 send what was picked into the group chat, which the other member sees too. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void groupSendsPictureAndFile() throws Exception {
        // Runs in NATIVE graphics mode so the 8×8 picture decodes into a real drawable, which the
        // later getDrawable check needs.
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab4).findViewById(R.id.lin_menu).performClick();
        ShadowLooper.idleMainLooper();
        // Fragment tag 4 is the tab opened above. Its add button shows a popup window, and line2
        // in that popup starts the groups screen.
        main.getSupportFragmentManager().findFragmentByTag("4").getView().findViewById(R.id.add).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.line2).performClick();
        RecyclerView groups = Robolectric.buildActivity(MyGroupsActivity.class, nextStarted()).setup().get().findViewById(R.id.recyclerView);
        waitFor(() -> groups.findViewHolderForAdapterPosition(0) != null);
        Rows.tap(groups, 0);
        Intent group = nextStarted();
        // The group intent is kept so 13800000002 can open the same group chat later.
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, group).setup();
        Uri picture = picture();
        // A picture's row item equals its uri; a file's row item reads [文件] followed by the name
        // the content resolver gives.
        assertEquals(picture, pick(controller, "图片", picture));
        assertEquals("[文件] 差旅报销单.pdf", pick(controller, "文件", document()));

        // Signing in as the other member and opening the same intent shows the group from their
        // side: the picture is second to last and the file is last.
        signIn("13800000002");
        ListView list = Robolectric.buildActivity(ChatActivity.class, group).setup().get().findViewById(R.id.rc_message_list);
        int count = list.getAdapter().getCount();
        assertEquals(picture, list.getAdapter().getItem(count - 2));
        // getView with no recycled view builds the picture's row; a non-null drawable means the
        // image was loaded.
        assertNotNull(((ImageView) list.getAdapter().getView(count - 2, null, list)).getDrawable());
        assertEquals("[文件] 差旅报销单.pdf", list.getAdapter().getItem(count - 1));
    }

    /**
     * 张三 sends 李四 a text, a picture and a file and signs out by 设置 → 退出登录; 李四, signing in on the same phone,
     * finds them under 张三, and his reply reaches 张三, signed in again, as 李四's.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void privateChatReachesBothMembersAcrossLogout() throws Exception {
        RongIM.getInstance().disconnect(); // a phone nobody has signed in on yet
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RongIMUtil.startPrivateChat(main, "1002", "李四"); // as a contact card's 发消息 does (DepartmentActivityTest)
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup();
        // The input must exist before send types into it.
        waitFor(() -> controller.get().findViewById(R.id.rc_send_toggle) != null);
        send(controller.get(), "明天出差");
        // Sent in the order text, picture, file, so 李四 must find them at count - 3, count - 2 and
        // count - 1.
        pick(controller, "图片", picture());
        pick(controller, "文件", document());

        // Switches account through the screens on the same phone; the main screen returned belongs
        // to 13800000002.
        MainActivity second = signOutAndIn(main, "13800000002");
        ChatActivity lisi = chatWith(second, "张三");
        ListView list = lisi.findViewById(R.id.rc_message_list);
        int count = list.getAdapter().getCount();
        assertEquals("明天出差", list.getAdapter().getItem(count - 3));
        assertNotNull(((ImageView) list.getAdapter().getView(count - 2, null, list)).getDrawable());
        assertEquals("[文件] 差旅报销单.pdf", list.getAdapter().getItem(count - 1));
        send(lisi, "收到");

        // Back as 13800000001, the last row of the 李四 conversation must be 李四's reply.
        ListView shown = chatWith(signOutAndIn(second, "13800000001"), "李四").findViewById(R.id.rc_message_list);
        assertEquals("收到", shown.getAdapter().getItem(shown.getAdapter().getCount() - 1));
        // In the stored history with 1002, the last message's sender must be 1002, so the reply is
        // counted as 李四's and not as the current user's.
        List<Message> history = RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "1002");
        assertEquals("1002", history.get(history.size() - 1).getSenderUserId());
    }

    /**
     * Types the text and clicks send; callers must already have waited for the input bar.
     */
    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.rc_edit_text)).setText(text);
        chat.findViewById(R.id.rc_send_toggle).performClick();
    }

    /** Signs out by the mine tab's 设置 → 退出登录 and signs the phone's user in on the login screen (in the first company; consent was given before). */
    private static MainActivity signOutAndIn(MainActivity main, String phone) throws Exception {
        // tab6's view holds the setting row; the wait covers it appearing after the tab switch.
        DetailGoodsActivityTest.tap(main.findViewById(R.id.tab6).findViewById(R.id.lin_menu));
        waitFor(() -> main.findViewById(R.id.setting) != null);
        // Both the setting row and the logout row are scrolled into view before the tap.
        scrollAndTap(main.findViewById(R.id.setting));
        scrollAndTap(Robolectric.buildActivity(SettingsActivity.class, nextStarted()).setup().get().findViewById(R.id.layoutLogout));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        DetailGoodsActivityTest.tap(login.findViewById(R.id.login));
        // After login the next screen is either the company choice or the main screen; with a
        // choice, row 0 is picked and the intent that follows is built as MainActivity.
        Intent next = nextStarted();
        if (ChooseCompany.class.getName().equals(next.getComponent().getClassName())) {
            RecyclerView companies = Robolectric.buildActivity(ChooseCompany.class, next).setup().get().findViewById(R.id.recycleView);
            waitFor(() -> companies.findViewHolderForAdapterPosition(0) != null);
            // R.id.item aims the tap at that view inside row 0.
            Rows.tap(companies, 0, R.id.item);
            next = nextStarted();
        }
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Scrolls the row into the screen, as a finger would, and taps it. */
    private static void scrollAndTap(View row) {
        // Asks the parents to bring the row's full bounds on screen at once (true), then idles the
        // looper so the scroll settles before the tap.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        ShadowLooper.idleMainLooper();
        DetailGoodsActivityTest.tap(row);
    }

    /** Taps the conversation with the name in the messages tab. */
    private static ChatActivity chatWith(MainActivity main, String name) throws Exception {
        DetailGoodsActivityTest.tap(main.findViewById(R.id.tab4).findViewById(R.id.lin_menu));
        // Fragment tag 4 is the messages tab, and rc_list is its conversation list.
        ListView chats = main.getSupportFragmentManager().findFragmentByTag("4").getView().findViewById(R.id.rc_list);
        // Conversation rows may load after the tab opens, so this waits until a row titled with
        // the name exists.
        waitFor(() -> row(chats, name) != null);
        DetailGoodsActivityTest.tap(row(chats, name));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
        waitFor(() -> chat.findViewById(R.id.rc_send_toggle) != null);
        return chat;
    }

    /** The conversation row titled with the user's name (his post follows it), or null. */
    private static View row(ListView chats, String name) {
        // Only the list's child views are searched, so a conversation that has no view at the
        // moment is not found.
        for (int i = 0; i < chats.getChildCount(); i++) {
            if (((TextView) chats.getChildAt(i).findViewById(android.R.id.text1)).getText().toString().startsWith(name)) {
                return chats.getChildAt(i);
            }
        }
        return null;
    }

    /** A small real picture, as the gallery gives it. */
    private static Uri picture() throws Exception {
        // An 8×8 RGB PNG written to a temporary file gives a real image that can be decoded; its
        // file uri is what the chat receives as picked.
        File file = File.createTempFile("合影照", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    /** A document as the file picker gives it: a content uri named by its provider. */
    private static Uri document() {
        Uri uri = Uri.parse("content://com.android.providers.downloads.documents/document/msf%3A42");
        // Registers a cursor for this uri on the resolver. moveToFirst returns true so a row is
        // present, and every string column reads 差旅报销单.pdf, the name the file message shows.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return "差旅报销单.pdf";
            }

            @Override
            public void close() {
            }
        });
        return uri;
    }

    /** Taps the chat's plugin, answers its picker with the uri, and gives the conversation's last item. */
    private static Object pick(ActivityController<ChatActivity> controller, String plugin, Uri picked) throws Exception {
        ChatActivity chat = controller.get();
        // Waits until find gives a view for the plugin's label in the bar before clicking it.
        waitFor(() -> find(chat.findViewById(R.id.rc_plugin_bar), plugin) != null);
        find(chat.findViewById(R.id.rc_plugin_bar), plugin).performClick();
        Intent picker = nextStarted();
        // The picker's result is delivered between pause and resume, as when the picker closes;
        // the sent item is then read as the list's last.
        controller.pause();
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        controller.resume();
        ListView list = chat.findViewById(R.id.rc_message_list);
        return list.getAdapter().getItem(list.getAdapter().getCount() - 1);
    }
}
