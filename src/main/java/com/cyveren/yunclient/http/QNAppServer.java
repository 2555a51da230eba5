/*
 * Declares live-room endpoints and fixed streaming constants. The service is obtained through
 * ApiClient2.getQNService, so paths resolve against BASE_URL2. Both calls post a raw RequestBody
 * and return a plain Call rather than an RxJava type.
 */
package com.cyveren.yunclient.http;

import com.cyveren.yunclient.ui.live.bean.RoomTokenBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface QNAppServer {
    public static final int STREAMING_WIDTH = 480;
    public static final int STREAMING_HEIGHT = 848;
    /* 直播服务的 AppID */
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String TEST_MODE_APP_ID = "YOUR_TEST_MODE_APP_ID";

    /* Admin 的账户名 */
    public static final String ADMIN_USER = "admin";

    /**
     * The path is used exactly as written, including the double slash.
     */
    @POST("live//api/getRoomToken?app=app")
    Call<RoomTokenBean> getRoomToken(@Body RequestBody body);

    @POST("live//api/deleteRoom?app=app")
    Call<RoomTokenBean> DeleteRoom(@Body RequestBody body);


}
