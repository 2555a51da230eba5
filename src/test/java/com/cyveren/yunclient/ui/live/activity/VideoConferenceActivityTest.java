package com.cyveren.yunclient.ui.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class VideoConferenceActivityTest extends AppTest {
    /** Taps a button as a user would, past the screen's 1.5 s tap throttle (on the real clock) and ButterKnife's debouncer. */
    private static void click(VideoConferenceActivity activity, int id) throws Exception {
        Field last = VideoConferenceActivity.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
    }

    /** Creating a room gets a room token from the server and opens the room; joining a room nobody opened shows the server's word. */
    @Test
    public void createsAndJoinsRooms() throws Exception {
        signIn("13800000001");
        VideoConferenceActivity activity = Robolectric.buildActivity(VideoConferenceActivity.class).setup().get();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        EditText room = activity.findViewById(R.id.et_room);
        room.setText("nobody42");
        click(activity, R.id.btn_add);
        waitFor(() -> "会议不存在".equals(ShadowToast.getTextOfLatestToast()));

        room.setText("weekly42");
        click(activity, R.id.btn_create);
        Intent started = nextStarted();
        assertEquals(RoomActivity2.class.getName(), started.getComponent().getClassName());
        assertEquals("weekly42", started.getStringExtra("ROOM_ID"));
        assertFalse(started.getStringExtra("ROOM_TOKEN").isEmpty());
        click(activity, R.id.btn_add);
        assertEquals(RoomActivity2.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A room name that is empty or not 6-20 letters and digits is refused before any request. */
    @Test
    public void refusesBadRoomNames() throws Exception {
        signIn("13800000001");
        VideoConferenceActivity activity = Robolectric.buildActivity(VideoConferenceActivity.class).setup().get();
        click(activity, R.id.btn_create);
        assertEquals("请输入房间名", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_room)).setText("ab c");
        click(activity, R.id.btn_create);
        assertEquals("房间名不合法", ShadowToast.getTextOfLatestToast());
    }
}
