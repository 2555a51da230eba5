/*
 * Handler that forwards messages to a callback held only weakly, so queued messages do not keep
 * the callback alive; once it is collected, messages are dropped.
 */
package com.cyveren.yunclient.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakRefHandler extends Handler {

    private WeakReference<Callback> mWeakReference;

    public WeakRefHandler(Callback callback) {
        super();
        mWeakReference = new WeakReference<Callback>(callback);
    }

    /**
     * Uses the given looper instead of the current thread's.
     */
    public WeakRefHandler(Callback callback, Looper looper) {
        super(looper);
        mWeakReference = new WeakReference<Callback>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        if (mWeakReference != null && mWeakReference.get() != null) {
            mWeakReference.get().handleMessage(msg);
        }
    }

}
