/*
 * Robolectric tests of the address list, the address form and the region picker, each checked in
 * the views and against the server list fetched through ApiClient. Forms are filled by setting
 * their fields and calling their handlers directly. The picker's result is fed back with
 * receiveResult rather than by running the picker, except in the picker's own test.
 */
package com.cyveren.yunclient.ui.activity.mall.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.mall.Address;
import com.cyveren.yunclient.entity.mall.AddressPinyin;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.contact.Rows;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AddressActivityTest extends AppTest {
    /**
     * Index of the first address in the list adapter with that name, or -1 while it has not loaded
     * or after it is removed.
     */
    private static int rowOf(AddressActivity activity, String name) {
        for (int i = 0; i < activity.mAdapter.getData().size(); i++) {
            if (name.equals(activity.mAdapter.getData().get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A bare view that has only an id; the tests pass it to the item-child click handler in place
     * of a row's checkbox or delete view.
     */
    private static View withId(int id) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setId(id);
        return view;
    }

    /** A new address from the form shows in the list; set as default, then deleted, it leaves the list and the first one becomes default. */
    @Test
    public void addSetDefaultAndDelete() throws Exception {
        signIn("13800000001");
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        edit.mName.setText("王五甲");
        edit.mPhone.setText("13900000011");
        edit.mAddress2.setText("新街口2号");
        // address() starts the region picker; its intent is read below and answered as if the
        // picker had returned a province, city and district.
        edit.address();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(AddressSelectNew2Activity.class.getName(), pick.getComponent().getClassName());
        // The result carries the joined region text and the four region ids that the form keeps
        // for submission.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("addr", "江苏省南京市玄武区").putExtra("ids", new int[]{12, 904, 3373, 0}));
        edit.submit();
        waitFor(edit::isFinishing);

        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        waitFor(() -> rowOf(list, "王五甲") >= 0);
        int row = rowOf(list, "王五甲");
        Address added = list.mAdapter.getData().get(row);
        // The list keeps region and street apart; joined, they must give the picked region
        // followed by the typed street.
        assertEquals("江苏省南京市玄武区新街口2号", added.getRegion() + added.getAddress());
        assertEquals(0, added.getIsdefault());
        // A view with the checkbox id makes the row default; the wait reads the same index, so it
        // assumes the row does not move.
        list.onItemChildClick_my(list.mAdapter, withId(R.id.checkbox), row);
        waitFor(() -> list.mAdapter.getData().get(row).getIsdefault() == 1);

        // Deleting the default address must remove it and leave index 0 as default, as the wait
        // checks in the adapter.
        list.onItemChildClick_my(list.mAdapter, withId(R.id.del), row);
        waitFor(() -> rowOf(list, "王五甲") < 0 && list.mAdapter.getData().get(0).getIsdefault() == 1);
        // The server list is checked as well, so a row that was only dropped from the screen
        // fails.
        for (Address a : ApiClient.getApis_Mall().mallAddressList(1).execute().body().getData()) {
            assertNotEquals(added.getId(), a.getId());
        }
    }

    /** A tap on an address row opens it for editing; swiped left by a finger, the row shows 删除, and a tap on it deletes that address. */
    @Test
    public void rowTapEditsAndSwipedDeleteDeletes() throws Exception {
        signIn("13800000001");
        // Seeds an address through the API for the signed-in user, so the list has a row to act
        // on.
        ApiClient.getApis_MallNew().addressAdd(AppContext.getInstance().getUserId_2(), "赵六", "13900000012", "江苏省南京市玄武区", "中山路2号", 12, 904, 3373, 0).execute();
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The second condition needs the row bound to a view holder, since the taps and the swipe
        // use its item view.
        waitFor(() -> rowOf(list, "赵六") >= 0 && rows.findViewHolderForAdapterPosition(rowOf(list, "赵六")) != null);
        int row = rowOf(list, "赵六");
        Rows.tap(rows, row, R.id.cell);
        Intent edit = nextStarted();
        assertEquals(AddressEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("赵六", ((Address) edit.getSerializableExtra("item")).getName());

        // The swipe starts 10 px inside the row's right edge, moves 20 px left ten times at 10 ms
        // steps, and lifts 200 px left of the start at t + 110.
        View item = rows.findViewHolderForAdapterPosition(row).itemView;
        float x = item.getRight() - 10;
        float y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 20, y, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - 200, y, 0));
        // The item's second child is the sliding surface; the swipe is complete when its left edge
        // sits at minus the 删除 button's width.
        View surface = ((ViewGroup) item).getChildAt(1);
        waitFor(() -> surface.getLeft() == -item.findViewById(R.id.del).getWidth());
        Rows.tap(rows, row, R.id.del);
        waitFor(() -> rowOf(list, "赵六") < 0);
        for (Address a : ApiClient.getApis_Mall().mallAddressList(1).execute().body().getData()) {
            assertNotEquals("赵六", a.getName());
        }
        // No further activity may be queued, so the 删除 tap did not also open the editor.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The form refuses missing fields, a bad phone and a missing region before asking the server. */
    @Test
    public void formChecks() throws Exception {
        signIn("13800000002");
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        // With every field empty, the form stops at its first check.
        edit.submit();
        assertEquals("请先完善信息", ShadowToast.getTextOfLatestToast());
        edit.mName.setText("王五");
        edit.mPhone.setText("123");
        edit.mAddress.setText("江苏省");
        edit.mAddress2.setText("1号");
        // "123" fails the phone check even though name, region text and street are filled.
        edit.submit();
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        edit.mPhone.setText("13900000011");
        // With a valid phone the form still refuses: the region text was set directly and no
        // picker result gave it region ids.
        edit.submit();
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
    }

    /** The region picker walks province, city and district from the server and returns their names and ids. */
    @Test
    public void regionPickerReturnsChosenRegion() throws Exception {
        signIn("13800000002");
        AddressSelectNew2Activity pick = Robolectric.buildActivity(AddressSelectNew2Activity.class).setup().get();
        BaseQuickAdapter<AddressPinyin, ?> adapter = (BaseQuickAdapter<AddressPinyin, ?>) pick.mRecyclerview.getAdapter();
        for (String name : new String[]{"江苏省", "南京市", "玄武区"}) {
            // Each pass waits until the level's first row carries the expected name (province,
            // then city, then district) and clicks it; the isFinishing term lets the wait end if
            // the picker closes.
            waitFor(() -> pick.isFinishing() || adapter.getItemCount() > 0 && name.equals(adapter.getItem(0).getName()));
            pick.onItemClick_my(adapter, null, 0);
        }
        waitFor(pick::isFinishing);
        // The result intent holds the three names joined and the ids of the chosen levels.
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals("江苏省南京市玄武区", result.getStringExtra("addr"));
        assertArrayEquals(new int[]{12, 904, 3373, 0}, result.getIntArrayExtra("ids"));
        assertTrue(pick.isFinishing());
    }
}
