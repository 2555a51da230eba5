/*
 * Throttles clicks through one shared static timestamp. A call passes and records its time only
 * when more than 1000 ms have elapsed since the last call that passed.
 */
package com.cyveren.yunclient.widget;

public class ClickLimit {

    private static long listClickTime;
    public static synchronized boolean isOnClick(){
        long time = System.currentTimeMillis();
        // 如果两次点击事件相隔不超过1s，则不予点击
        if(time - listClickTime > 1000){
            listClickTime = time;
            return true;
        }
        return false;
    }
}
