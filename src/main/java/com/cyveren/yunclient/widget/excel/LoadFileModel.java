/*
 * Fetches a file by URL through Retrofit: each call builds a new Retrofit rooted at
 * Constant.BASE_URL, and the request runs asynchronously, handing the body to the callback.
 */
package com.cyveren.yunclient.widget.excel;

import com.cyveren.yunclient.http.Constant;

import okhttp3.ResponseBody;
import retrofit2.Callback;
import retrofit2.Retrofit;

public class LoadFileModel {
    public static void loadPdfFile(String url, Callback<ResponseBody> callback) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.BASE_URL).build();
        retrofit.create(LoadFileApi.class).loadPdfFile(url).enqueue(callback);
    }
}
