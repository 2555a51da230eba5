/*
 * Turns Retrofit results wrapped in BaseMode3 into onSuccess with the body's result list, or into
 * onFailure with a StatusCode value. onResponse saves any Set-Cookie value before judging the
 * body.
 */
package com.cyveren.yunclient.http.callback;

import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.BaseMode3;
import com.cyveren.yunclient.http.StatusCode;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请返回回调
 */
public abstract class MyCallback3<T> implements Callback<BaseMode3<T>> {


	@Override
	public void onResponse(Call<BaseMode3<T>> call, Response<BaseMode3<T>> response) {
		if (response.raw().headers().get("Set-Cookie") != null) {
			AppContext.getPreUtils().put("cookie", response.raw().headers().get("Set-Cookie").split(";")[0]);
		}
		BaseMode3<T> model = response.body();
		if (model == null) {
			onFailure(StatusCode.ERROR_SERVER, "");

			return;
		}
		// Code is not checked here. Only errorCode 1 or isSuccess counts as success, and
		// rejections report ERROR_SERVER with errorMsg.
		if (1 == model.getErrorCode() || model.isSuccess()) {
			onSuccess(response.body().getResultList(), model.getErrorMsg());
		} else {
			onFailure(StatusCode.ERROR_SERVER, model.getErrorMsg());

		}

	}

	@Override
	public void onFailure(Call<BaseMode3<T>> call, Throwable t) {

		if (t instanceof SocketTimeoutException) {
			onFailure(StatusCode.ERROR_TIMEOUT, "");
		} else if (t instanceof ConnectException) {
			onFailure(StatusCode.ERROR_NETWORK, "");
		} else if (t instanceof IllegalStateException) {
			onFailure(StatusCode.ERROR_PARSE, "");
		} else {
			// Exceptions other than timeout, connect and IllegalStateException, such as
			// UnknownHostException, end here as ERROR_SERVER.
			onFailure(StatusCode.ERROR_SERVER, "");
		}

	}

	public abstract void onSuccess(T t, String msg);

	public abstract void onFailure(int errorNo, String errorMsg);

}
