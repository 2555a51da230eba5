/*
 * Turns Retrofit results wrapped in BaseMode2 into onSuccess or onFailure calls and chooses which
 * of the body's payload fields to deliver. onResponse saves any Set-Cookie value, stops early on a
 * token error, then accepts the body if any success marker is set. onFailure(Call, Throwable) maps
 * transport exceptions to StatusCode values.
 */
package com.cyveren.yunclient.http.callback;

import android.util.Log;

import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.BaseMode2;
import com.cyveren.yunclient.http.StatusCode;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请返回回调
 */
public abstract class MyCallback2<T> implements Callback<BaseMode2<T>> {

	@Override
	public void onResponse(Call<BaseMode2<T>> call, Response<BaseMode2<T>> response) {
		if (response.raw().headers().get("Set-Cookie") != null) {
			AppContext.getPreUtils().put("cookie", response.raw().headers().get("Set-Cookie").split(";")[0]);
		}

		BaseMode2<T> model = response.body();
		if (model == null) {
			Log.d("类型222", "true");
			onFailure(StatusCode.ERROR_SERVER, "");
            return;
        }

		Log.d("类型222", response + "");

		// An expired or invalid token is reported once and ends handling of this response.
		if (StatusCode.ERROR_TOKEN == model.getCode()) {
			onFailure(StatusCode.ERROR_TOKEN, "token pass");
			return;
		}

		// One marker is enough: errorCode 1, isSuccess true, or code 1 or 200.
		if (1 == model.getErrorCode() || model.isSuccess() || model.getCode() == 1 || model.getCode() == 200) {
			// Only the first non-null field in this fixed order is delivered, so a body carrying
			// both data and pageInfo reaches onSuccess with data only. If every checked field is
			// null, getResult is passed, and it may itself be null.
			if (response.body().getAppointmentType() != null) {   //获取工商别名
				onSuccess(response.body().getAppointmentType(), model.getErrorMsg());
			} else if (response.body().getCorMenu() != null) { //获取菜单名称
				Log.d("类型",  response.body().getCorMenu() + "");
				onSuccess(response.body().getCorMenu(), model.getErrorMsg());
			} else if (response.body().getStampType() != null) {  //印章类型
				// Goes through the three-argument onSuccess, pairing the document with the stamp
				// type. The same overload carries applyDetail with step below.
				onSuccess(response.body().getDoucument(), response.body().getStampType(), model.getErrorMsg());
			} else if (response.body().getApplyDetail() != null) {
				Log.d("类型", response.body().getApplyDetail() + "");
				onSuccess(response.body().getApplyDetail(), response.body().getStep(), model.getErrorMsg());
			} else if (response.body().getData() != null) {

				onSuccess(response.body().getData(), model.getErrorMsg());
			} else if (response.body().getAnnouncement() != null) {  //获取公告详情
				onSuccess(response.body().getAnnouncement(), model.getErrorMsg());
			} else if (response.body().getPageInfo() != null) {

				onSuccess(response.body().getPageInfo(), model.getErrorMsg());
			} else {
				onSuccess(response.body().getResult(), model.getErrorMsg());
			}
		} else {

			Log.d("类型222", "false");

			// Server rejections are always reported as ERROR_SERVER with the body's errorMsg, not
			// with the body's own code.
			onFailure(StatusCode.ERROR_SERVER, model.getErrorMsg());
		}

	}

    @Override
    public void onFailure(Call<BaseMode2<T>> call, Throwable t) {
        if (t instanceof SocketTimeoutException) {
            onFailure(StatusCode.ERROR_TIMEOUT, "");
        } else if (t instanceof ConnectException) {
            onFailure(StatusCode.ERROR_NETWORK, "");
        } else if (t instanceof IllegalStateException) {
            onFailure(StatusCode.ERROR_PARSE, "");
        } else {
            // UnknownHostException and any exception not listed above end here as ERROR_SERVER.
            onFailure(StatusCode.ERROR_SERVER, "");
        }
    }


    public abstract void onSuccess(T t, String msg);

    public abstract void onSuccess(T data, T stampType, String msg);

    public abstract void onFailure(int errorNo, String errorMsg);


}
