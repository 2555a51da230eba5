/*
 * Lazily created singleton that passes alias actions to JPush. handleAction ignores null beans and
 * beans not marked as alias actions, and acts only on ACTION_DELETE by deleting the alias under
 * the given sequence. Any other action code does nothing. The static sequence field is not read
 * here; the parameter is used.
 */
package com.cyveren.yunclient.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Runs JPush alias operations, each under its own sequence number.
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_DELETE = 3;
    public static int sequence = 1;

    private static TagAliasOperatorHelper mInstance;

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean == null || !tagAliasBean.isAliasAction) {
            return;
        }
        if (tagAliasBean.action == ACTION_DELETE) {
            JPushInterface.deleteAlias(context, sequence);
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
