/*
 * Ends the login session: shows a message, clears the stored preferences and opens the login
 * screen in a fresh task.
 */
package com.cyveren.yunclient.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;

/**
 * 登录失效(444): 清除登录信息并回到登录页
 */
public class ObtailSession {
    public static void obtailSession(Context context, String msg) {
        // A null or empty msg falls back to a default text.
        ToastUtils.s(context, TextUtils.isEmpty(msg) ? "登录已过期,请重新登陆" : msg);
        AppContext.getPreUtils().clear();
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK removes the existing activities, so Back cannot return to them;
        // NEW_TASK also lets a non-Activity context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
