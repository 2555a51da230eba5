/*
 * Fetches two lists of applications, edits one application and runs three checks, handing each
 * result to a MyApplicationView. The list and edit requests go through the model and addDisposable
 * with BaseObserver callbacks. checkcaNew and getPersonVerifyUrl enqueue Retrofit calls on
 * ApiClient2's Renzi API directly, and checkVideoUpdate does the same on ApiClient's Mine API.
 * Each method starts one independent request, and none needs another to have run first. The only
 * state they share is the baseModel and baseView inherited from BasePresenter.
 */
package com.cyveren.yunclient.ui.mall_new.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseObserver;
import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.entity.LiveVersion;
import com.cyveren.yunclient.entity.VerifyBean;
import com.cyveren.yunclient.entity.renzi.AllApplicationBean;
import com.cyveren.yunclient.entity.renzi.InvokeSuccessDetail;
import com.cyveren.yunclient.entity.renzi.MyApplicationBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.mall_new.model.MyApplicationModel;
import com.cyveren.yunclient.ui.mall_new.view.MyApplicationView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyApplicationPresenter extends BasePresenter<MyApplicationModel, MyApplicationView> {

    public MyApplicationPresenter(MyApplicationView baseView) {
        super(baseView);
    }


    @Override
    protected MyApplicationModel createModel() {
        return new MyApplicationModel();
    }

    /**
     * 我的申请
     *
     * @param start
     * @param limit
     */
    public void myApplication(String start,
                              String limit) {
        // Requests the user's own applications with the fixed third argument "1", forwarding start
        // and limit unchanged as strings. This BaseObserver gets false, unlike edit, which uses
        // the single-argument constructor.
        addDisposable(this.baseModel.myApplication(start, limit, "1"), new BaseObserver<List<MyApplicationBean>>(baseView, false) {
            @Override
            public void onSuccess(List<MyApplicationBean> myApplicationResponse, String msg) {
                // A null list ends the callback without calling baseView at all.
                if (myApplicationResponse != null) {
                    String userJson = JSON.toJSONString(myApplicationResponse);
                    // The JSON is logged in 4000-character slices because logcat truncates an
                    // over-long single entry. For a 9500-character string the loop logs [0,4000),
                    // [4000,8000) and [8000,9500), with Math.min capping the last end at the
                    // length.
                    for (int i = 0; i < userJson.length(); i += 4000) {
                        int end = Math.min(userJson.length(), i + 4000);
                        String substring = userJson.substring(i, end);
                        Log.d("MyApplicationActivity", "myApplication==>" + substring);
                    }
                    // The JSON exists only for logging; the view receives the original list object
                    // once every slice is written.
                    baseView.myApplication(myApplicationResponse);
                }
            }

            // A failed request calls nothing on the view.
            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
            }
        });
    }

    /**
     * 其他应用
     *
     * @param start
     * @param limit
     */
    public void allApplication(String start,
                               String limit) {
        // Follows the same flow as myApplication but passes "2" as the third model argument and
        // delivers the result to baseView.allApplication.
        addDisposable(this.baseModel.allApplication(start, limit, "2"), new BaseObserver<List<AllApplicationBean>>(baseView, false) {
            @Override
            public void onSuccess(List<AllApplicationBean> allApplicationBeans, String msg) {
                if (allApplicationBeans != null) {
                    String userJson = JSON.toJSONString(allApplicationBeans);
                    for (int i = 0; i < userJson.length(); i += 4000) {
                        int end = Math.min(userJson.length(), i + 4000);
                        String substring = userJson.substring(i, end);
                        Log.d("MyApplicationActivity", "allApplication==>" + substring);
                    }
                    baseView.allApplication(allApplicationBeans);
                }
            }

            // Failures are dropped here, as in myApplication.
            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
            }
        });
    }

    /**
     * app编辑
     *
     * @param menuid
     * @param beianFlag
     */
    public void edit(String menuid,
                     String beianFlag) {
        // Sends the edit for menuid with beianFlag. Success carries no data to the view, and
        // failure forwards only the server message, not the error code.
        addDisposable(this.baseModel.editApplication(menuid, beianFlag), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object response, String msg) {
                baseView.editApplicationSuccess();
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                baseView.editApplicationError(msg);
            }
        });
    }

    public void checkcaNew(String eId) {
        // The Retrofit Call is enqueued directly rather than registered through addDisposable, so
        // BaseObserver's handling does not apply to it.
        ApiClient2.getApis_Renzi().checkcaNew(eId).enqueue(new Callback<InvokeSuccessDetail>() {
            @Override
            public void onResponse(Call<InvokeSuccessDetail> call, Response<InvokeSuccessDetail> response) {
                // Retrofit gives a null body for non-2xx responses, so those responses, like the
                // network failures below, never reach the view.
                InvokeSuccessDetail body = response.body();
                if (body != null) {
                    baseView.checkcaNew(body);
                }
            }

            @Override
            public void onFailure(Call<InvokeSuccessDetail> call, Throwable t) {

            }
        });
    }

    public void getPersonVerifyUrl(){
        // Reads the id from the AppContext singleton instead of a parameter, so AppContext must
        // already hold the current eId when this runs.
        ApiClient2.getApis_Renzi().getPersonVerifyUrl(AppContext.getInstance().getEId()).enqueue(new Callback<VerifyBean>() {
            @Override
            public void onResponse(Call<VerifyBean> call, Response<VerifyBean> response) {
                VerifyBean body = response.body();
                if (body != null){
                    baseView.getPersonVerifyUrl(body);
                }
            }

            @Override
            public void onFailure(Call<VerifyBean> call, Throwable t) {

            }
        });
    }


    public void checkVideoUpdate() {
        // MyCallback splits the outcome into onSuccess and onFailure(int, String). Both outcomes
        // reach the view, but the error path passes neither the code nor the message.
        ApiClient.getApis_Mine().checkVideoUpdate("1", "1").enqueue(new MyCallback<LiveVersion>() {

            @Override
            public void onSuccess(LiveVersion respones, String msg) {
                baseView.checkVideoUpdateSuccess(respones);
            }

            @Override
            public void onFailure(int code, String msg) {
                baseView.checkVideoUpdateError();
            }
        });


    }

}
