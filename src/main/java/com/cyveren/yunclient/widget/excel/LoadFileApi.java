/*
 * Retrofit interface that issues a GET to a full URL and returns the raw response body.
 */
package com.cyveren.yunclient.widget.excel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface LoadFileApi {

    @GET
    Call<ResponseBody> loadPdfFile(@Url String fileUrl);
}
