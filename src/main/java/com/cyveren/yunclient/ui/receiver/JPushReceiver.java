/*
 * Acts on JPush broadcasts only when the user opens a notification. onReceive passes the intent
 * extras to openNotification, which parses the JSON extra string and hands its type, id and whole
 * object to dealWithType. dealWithType maps type codes to screens: 1–4 open an approval detail,
 * 5–7 an order detail, 8 a salary flow chosen by the stored password state, and 9 and 11 a web
 * page. Every launch adds NEW_TASK because a receiver's context is not an activity.
 */
package com.cyveren.yunclient.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.ui.activity.mall.order.OrderDetailActivity;
import com.cyveren.yunclient.ui.activity.others.WebActivity;
import com.cyveren.yunclient.ui.activity.renzi.salary.SalaryPassInputActivity;
import com.cyveren.yunclient.ui.activity.renzi.salary.SalaryPassSetActivity;
import com.cyveren.yunclient.ui.activity.renzi.salary.SalaryResultActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.Detail2Activity;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // If the intent carries no extras, the bundle is null; the resulting exception in
        // openNotification is caught there and nothing opens.
        Bundle bundle = intent.getExtras();
        // Other JPush actions, such as a message or notification merely being received, are
        // ignored.
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            openNotification(context, bundle);
        }
    }

    /**
     * 接到自定义消息
     */
    private void processCustomMessage(Context context, Bundle bundle) {
    }

    /**
     * 收到通知
     */
    private void receivingNotification(Context context, Bundle bundle) {
    }

    /**
     * 打开通知
     */
    private void openNotification(Context context, Bundle bundle) {
        try {
            // A missing or malformed extra makes this throw; the catch below prints it, and no
            // screen is opened.
            JSONObject object = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
            // optString returns "" for an absent key, so a payload without "type" matches no
            // branch in dealWithType.
            dealWithType(context, object.optString("type"), object.optString("id"), object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the listed codes launch anything; any other code, such as "10" or "", falls through
     * every branch and opens nothing.
     */
    public void dealWithType(Context context, String type, String id, JSONObject object) {
        if ("1".equals(type) || "2".equals(type) || "3".equals(type) || "4".equals(type)) {//审批结果详情
            Intent toDetail = new Intent(context, Detail2Activity.class);
            toDetail.putExtra("id", id);
            // The same id is sent under two keys, "id" and "medid".
            toDetail.putExtra("medid", id);
            // isPost is true for codes 2 and 4 and false for 1 and 3.
            toDetail.putExtra("isPost", "2".equals(type) || "4".equals(type));
            toDetail.putExtra("etype", object.optString("etype"));
            toDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(toDetail);
        } else if ("5".equals(type) || "6".equals(type) || "7".equals(type)) {//订单/退货单详情
            Intent toOrderDetail = new Intent(context, OrderDetailActivity.class);
            toOrderDetail.putExtra("ordernum", id);
            // Codes 5 and 6 become order detail type "4"; code 7 becomes "".
            toOrderDetail.putExtra("type", getOrderDetailType(type));
            toOrderDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(toOrderDetail);
        } else if ("8".equals(type)) {//工资条
            // A null or empty xzcxpwd on the user info sends the user to set a password before any
            // salary data is shown.
            if (TextUtils.isEmpty(AppContext.getInstance().getUserInfo().getXzcxpwd())) {
                Intent setTaxPass = new Intent(context, SalaryPassSetActivity.class);
                setTaxPass.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(setTaxPass);
            } else {
                // With a password already set, isNeedPassForSalary decides between the password
                // prompt and going straight to the result.
                if (AppContext.getInstance().isNeedPassForSalary()) {
                    Intent inputTaxPass = new Intent(context, SalaryPassInputActivity.class);
                    inputTaxPass.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(inputTaxPass);
                } else {
                    Intent toResult = new Intent(context, SalaryResultActivity.class);
                    toResult.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(toResult);
                }
            }
        } else if ("9".equals(type)) {//福利公告详情
            Intent toWeb = new Intent(context, WebActivity.class);
            // The payload id becomes the aid query parameter, next to the current user id from
            // AppContext.
            toWeb.putExtra("url", "http://www.app-host.example:7070/portal/app.php/HRCenter/hrc_anc_detail?uid=" + AppContext.getInstance().getUserId_2() + "&aid=" + id);
            toWeb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(toWeb);
        } else if ("11".equals(type)) {//版本更新
            Intent toWeb = new Intent(context, WebActivity.class);
            toWeb.putExtra("url", "http://www.app-host.example:7070/portal/app.php/Version/detail?id=" + id);
            // This page can be shared; the share title and text come from the payload's "title"
            // and "text", or "" if they are absent.
            toWeb.putExtra("canShare", true);
            toWeb.putExtra("shareTitle", object.optString("title"));
            toWeb.putExtra("shareContent", object.optString("text"));
            toWeb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(toWeb);
        }
    }

    /**
     * Maps push codes to order detail types, for example "5" → "4" and "6" → "4"; "7" and every
     * other value give "".
     */
    public String getOrderDetailType(String type) {
        if ("5".equals(type) || "6".equals(type)) {
            return "4";
        } else if ("7".equals(type)) {
            return "";
        } else {
            return "";
        }
    }

}
