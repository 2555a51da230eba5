/*
 * Process-wide list of live activities, reached through a lazily created single instance, used to
 * finish one activity, all activities of one class, or every tracked activity.
 */
package com.cyveren.yunclient.config;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the open activities (BaseActivity pushes itself on create and removes itself on destroy)
 * so screens can be finished from anywhere.
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final List<Activity> activityStack = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getActivityManager() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Only drops the entry; unlike popActivity, it does not finish the activity.
        activityStack.remove(activity);
    }

    public void popActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public void popActivityByClass(Class<?> cls) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            // Matches the exact runtime class only, so subclasses of cls stay open. The iterator's
            // remove avoids a ConcurrentModificationException while deleting mid-loop.
            if (activity.getClass().equals(cls)) {
                it.remove();
                activity.finish();
            }
        }
    }

    public void popAllActivity() {
        // A copy is iterated, so the stack is already empty while each activity is finished.
        List<Activity> all = new ArrayList<>(activityStack);
        activityStack.clear();
        for (Activity activity : all) {
            activity.finish();
        }
    }
}
