package com.cyveren.yunclient.push;

import com.google.gson.Gson;
import com.cyveren.yunclient.entity.renzi.DataPushBean;

import org.json.JSONObject;

/**
 * Reads the extras of a JPush notification that opened a screen.
 */
public class ExampleUtil {
    /**
     * data is the JPush open-click JSON; its "n_extras" object is the pushed bean. Returns null if
     * the text cannot be read.
     */
    public static DataPushBean handleOpenClick(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            return new Gson().fromJson(jsonObject.optString("n_extras"), DataPushBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
