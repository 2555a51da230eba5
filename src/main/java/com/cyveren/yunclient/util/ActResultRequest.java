/*
 * Routes an activity launch through a headless, retained fragment attached to the caller's
 * activity, so the result comes back to a per-call callback. The fragment maps each fresh request
 * code to its callback and drops the entry once the result arrives.
 */
package com.cyveren.yunclient.util;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

/**
 * 不重写 onActivityResult 也能拿到 startActivityForResult 的结果
 */
public class ActResultRequest {
    private static final String TAG = "ActResultRequest";
    private ResultFragment fragment;

    public interface Callback extends ActForResultCallback {
    }

    public ActResultRequest(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        FragmentManager fm = ((Activity) context).getFragmentManager();
        // Looking up by TAG reuses one fragment per activity across ActResultRequest instances.
        fragment = (ResultFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            // Runs the add at once, so the fragment is attached before startForResult launches
            // through it.
            fm.executePendingTransactions();
        }
    }

    public void startForResult(Intent intent, ActForResultCallback callback) {
        fragment.startForResult(intent, callback);
    }

    public static class ResultFragment extends Fragment {
        private SparseArray<ActForResultCallback> callbacks = new SparseArray<>();
        /**
         * Next request code, starting at 1 and rising with each launch for the life of the
         * fragment.
         */
        private int code = 1;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retained so the pending callbacks survive a configuration change of the host
            // activity.
            setRetainInstance(true);
        }

        void startForResult(Intent intent, ActForResultCallback callback) {
            int requestCode = code++;
            callbacks.put(requestCode, callback);
            startActivityForResult(intent, requestCode);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ActForResultCallback callback = callbacks.get(requestCode);
            // Removed before the call, so a result is delivered at most once; a code with no entry
            // finds null and is ignored.
            callbacks.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(resultCode, data);
            }
        }
    }
}
