/*
 * Serializes a list of objects to a JSON string, using a new default Gson instance on each call.
 */
package com.cyveren.yunclient.util;

import com.google.gson.Gson;

import java.util.List;

public class GsonUtils {
    /**
     * 把集合转成字符串
     */
    public static String GsonToString(List<Object> l) {
        Gson gson = new Gson();
        //转换成json,直接使用Gson
        return gson.toJson(l);
    }
}
