/*
 * Tests the company directory in DepartmentActivity and the API records behind the person card.
 * Lists load asynchronously, so rows waits for enough bound view holders before text reads a row
 * or a tap is made. A department row passes its id in the id extra, and a person row starts
 * PersonnalActivity with uid. With chao_selected and isCopy set, the same screen acts as a CC
 * picker. Tests that move 1001 to company 2 with changeCid move him back to company 1 before they
 * end.
 */
package com.cyveren.yunclient.ui.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;

public class DepartmentActivityTest extends AppTest {
    private static RecyclerView rows(DepartmentActivity activity, int atLeast) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() >= atLeast && list.findViewHolderForAdapterPosition(atLeast - 1) != null);
        return list;
    }

    /**
     * Reads the content text of the bound row at that position; unless rows has waited for it, the
     * holder is null.
     */
    private static String text(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.content)).getText().toString();
    }

    /**
     * The directory lists the company's departments; a department shows its sub-departments and people; a person opens the profile.
     * 赵六 stands in 人事部 in the directory as in the roster.
     */
    @Test
    public void browsesDepartmentsAndPeople() throws Exception {
        signIn("13800000001");
        DepartmentActivity top = Robolectric.buildActivity(DepartmentActivity.class).setup().get();
        // The top level needs at least two departments; row 0 is 人事部, and tapping it starts a
        // DepartmentActivity with id 11.
        RecyclerView list = rows(top, 2);
        assertEquals("人事部", text(list, 0));
        Rows.tap(list, 0);
        Intent next = nextStarted();
        assertEquals(11, next.getIntExtra("id", 0));

        DepartmentActivity hr = Robolectric.buildActivity(DepartmentActivity.class, next).setup().get();
        // Inside 人事部, sub-departments come before people: 招聘组 at 0, then 张三 at 1.
        RecyclerView people = rows(hr, 4);
        assertEquals("招聘组", text(people, 0));
        assertEquals("张三", text(people, 1));
        assertTrue(find(people, "赵六") != null);
        // The roster record for 2005 must also place the person in 人事部.
        assertEquals("人事部", ApiClient.getApis_Renzi().getStatisticPersonFileCommon("2005").execute().body().getData().getDepartment_name());
        Rows.tap(people, 1);
        Intent profile = nextStarted();
        assertEquals(PersonnalActivity.class.getName(), profile.getComponent().getClassName());
        // 张三's row carries uid 1001.
        assertEquals("1001", profile.getStringExtra("uid"));
    }

    /** As a CC picker a chosen person is stored for the caller, and one already chosen is refused. */
    @Test
    public void picksCopyPeople() throws Exception {
        signIn("13800000001");
        // chao_selected and isCopy turn the list into a picker; selected holds the uids already
        // chosen, here 1001, which is 张三's.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepartmentActivity.class)
                .putExtra("id", 11).putExtra("chao_selected", true).putExtra("isCopy", true)
                .putExtra("selected", new ArrayList<>(Arrays.asList("1001")));
        DepartmentActivity picker = Robolectric.buildActivity(DepartmentActivity.class, intent).setup().get();
        RecyclerView list = rows(picker, 2);
        // Row 1 is 张三, who is already in selected, so the pick is refused with a toast.
        Rows.tap(list, 1);
        assertEquals("已有该抄送人", ShadowToast.getTextOfLatestToast());

        // The same intent with an empty selected list: the pick now stores the name under _name in
        // the app preferences and the screen finishes.
        intent.putExtra("selected", new ArrayList<String>());
        DepartmentActivity fresh = Robolectric.buildActivity(DepartmentActivity.class, intent).setup().get();
        Rows.tap(rows(fresh, 2), 1);
        assertEquals("张三", AppContext.getPreUtils().getString("_name", ""));
        assertTrue(fresh.isFinishing());
    }

    /**
     * From the main screen, the directory's 孙七 shows 孙七's own card with the post in the viewer's company, whose 发消息
     * opens a private chat with 孙七; 张三's card shows his post there too after he has switched to company 2.
     */
    @Test
    public void directoryCardOpensChat() throws Exception {
        signIn("13800000001");
        // Moves 1001 to company 2 while signed in as him, then signs in as 13800000002 to browse.
        ApiClient.getApis_Renzi().changeCid("1001", 2).execute();
        signIn("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DetailGoodsActivityTest.tap(main.findViewById(R.id.tab4).findViewById(R.id.lin_menu));
        waitFor(() -> main.findViewById(R.id.position0) != null);
        DetailGoodsActivityTest.tap(main.findViewById(R.id.position0));
        DepartmentActivity top = Robolectric.buildActivity(DepartmentActivity.class, nextStarted()).setup().get();
        Rows.tap(rows(top, 2), 0);
        DepartmentActivity hr = Robolectric.buildActivity(DepartmentActivity.class, nextStarted()).setup().get();
        RecyclerView people = rows(hr, 3);
        int row = 0;
        // Finds 孙七's row by text, not by a fixed index, among the three or more rows waited for.
        while (!"孙七".equals(text(people, row))) {
            row++;
        }
        Rows.tap(people, row);
        PersonnalActivity card = Robolectric.buildActivity(PersonnalActivity.class, nextStarted()).setup().get();
        TextView name = card.findViewById(R.id.name);
        waitFor(() -> name.length() > 0);
        assertEquals("孙七", name.getText().toString());
        // The card shows 孙七's own phone and post, not the viewer's; the subtitle joins department
        // and post with " | ".
        assertEquals("13800000005", ((TextView) card.findViewById(R.id.phone1)).getText().toString());
        assertEquals("人事部 | 招聘专员", ((TextView) card.findViewById(R.id.subtitle)).getText().toString());
        DetailGoodsActivityTest.tap(card.findViewById(R.id.sendmsg));
        Intent chat = nextStarted();
        // The chat intent's activity is found through the package manager rather than read from a
        // component; the uri's last path segment is the conversation type, and targetId is 1005.
        assertEquals(ChatActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        assertEquals(Conversation.ConversationType.PRIVATE.getName(), chat.getData().getLastPathSegment());
        assertEquals("1005", chat.getData().getQueryParameter("targetId"));
        // The card finishes after it starts the chat.
        assertTrue(card.isFinishing());

        // Row 1 is still 张三; his post must read 人事专员 in the viewer's company even though he has
        // switched to company 2.
        Rows.tap(people, 1);
        PersonnalActivity zhang = Robolectric.buildActivity(PersonnalActivity.class, nextStarted()).setup().get();
        TextView post = zhang.findViewById(R.id.subtitle);
        waitFor(() -> post.length() > 0);
        assertEquals("人事部 | 人事专员", post.getText().toString());
        // Restores 1001 to company 1.
        ApiClient.getApis_Renzi().changeCid("1001", 1).execute();
    }

    /**
     * The user record answers the user a uid names, and the signed-in user when no uid is given. A named user's post is
     * the one in the company sent, else in the user's current company, else in the user's first.
     */
    @Test
    public void userInfoAnswersTheNamedUser() throws Exception {
        signIn("13800000002");
        // getUserInfo takes a uid and a company id: 1005 gives 孙七, and an empty uid gives the
        // signed-in 李四.
        assertEquals("孙七", ApiClient.getApis_Mine().getUserInfo("1005", "1").execute().body().getData().get(0).getRealname());
        assertEquals("李四", ApiClient.getApis_Mine().getUserInfo("", "1").execute().body().getData().get(0).getRealname());
        ApiClient.getApis_Renzi().changeCid("1001", 2).execute();
        // With 1001 now in company 2, sending company 1 still gives company 1's post, 人事专员, so the
        // company sent wins over the current one.
        assertEquals("人事专员", ApiClient.getApis_Mine().getUserInfo("1001", "1").execute().body().getData().get(0).getPname());
        ApiClient.getApis_Renzi().changeCid("1001", 1).execute();
        // A second user and company must give 人事经理.
        assertEquals("人事经理", ApiClient.getApis_Mine().getUserInfo("1004", "2").execute().body().getData().get(0).getPname());
    }
}
