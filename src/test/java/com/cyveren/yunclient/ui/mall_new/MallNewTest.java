package com.cyveren.yunclient.ui.mall_new;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.cyveren.yunclient.AppTest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The life-service and Suning screens' tests: signed in as 13800000001, with the running task the MVP screens ask for. */
public abstract class MallNewTest extends AppTest {
    @Before
    public void signedInWithTask() throws Exception {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), "com.cyveren.yunclient.ui.activity.MainActivity");
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        signIn("13800000001");
    }
}
