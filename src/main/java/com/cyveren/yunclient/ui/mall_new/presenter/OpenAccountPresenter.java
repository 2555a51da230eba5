/*
 * Issues four account-related requests through OpenAccountModel and addDisposable: the occupation
 * list, a photo upload, sending a verification code and creating the account. Every failure goes
 * to the single showError(errorCode, msg) callback, so the view tells requests apart only by their
 * success callbacks. The upload and code methods also take UI objects (an ImageView, a page type,
 * a View). These are never sent to the model; they are handed back to the view on success.
 */
package com.cyveren.yunclient.ui.mall_new.presenter;

import android.view.View;
import android.widget.ImageView;

import com.cyveren.yunclient.base.BaseObserver;
import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.entity.mine.CodeBean;
import com.cyveren.yunclient.entity.mine.CreateAccountBean;
import com.cyveren.yunclient.entity.mine.OccupationBean;
import com.cyveren.yunclient.entity.mine.WalletPhoneBean;
import com.cyveren.yunclient.ui.mall_new.model.OpenAccountModel;
import com.cyveren.yunclient.ui.mall_new.view.OpenAccountView;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OpenAccountPresenter extends BasePresenter<OpenAccountModel, OpenAccountView> {
    public OpenAccountPresenter(OpenAccountView baseView) {
        super(baseView);
    }

    @Override
    protected OpenAccountModel createModel() {
        return new OpenAccountModel();
    }

    public void getOccupation() {
        // The occupation list is passed on exactly as received; no null check is made here.
        addDisposable(baseModel.getOccupation(), new BaseObserver<List<OccupationBean>>(baseView, false) {
            @Override
            public void onSuccess(List<OccupationBean> response, String msg) {
                baseView.getOccupation(response);
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                baseView.showError(errorCode,msg);
            }
        });
    }

    /**
     * 上传图片
     *
     * @param parms
     */

    public void WalletPhoto(Map<String, RequestBody> parms, MultipartBody.Part file, ImageView imageView,int pageType) {
        // Only parms and file go to the model. imageView and pageType are held in this closure
        // until success, so one method can serve several image slots, each result reaching the
        // view with its own target.
        addDisposable(baseModel.WalletPhoto(parms, file), new BaseObserver<WalletPhoneBean>(baseView, false) {
            @Override
            public void onSuccess(WalletPhoneBean response,String msg) {
                // The completed path is read from the response and passed as a separate argument
                // alongside the response itself.
                baseView.uploadPhotoSuccess(response,response.getCompletepath(),imageView,pageType);
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                baseView.showError(errorCode,msg);
            }
        });
    }

//发送验证码
    public void sendCode(Map<String, RequestBody> params, View v) {
        // v comes back with the CodeBean, so the view can act on the control that triggered the
        // send.
        addDisposable(baseModel.sendCode(params), new BaseObserver<CodeBean>(baseView, false) {
            @Override
            public void onSuccess(CodeBean response,String msg) {
                baseView.sendCode(response,v);
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                baseView.showError(errorCode,msg);
            }
        });
    }

    public void createAccount(Map<String, RequestBody> params){
        // params goes to the model exactly as the caller built it; nothing is added here.
        addDisposable(baseModel.createAccount(params), new BaseObserver<CreateAccountBean>(baseView, false) {
            @Override
            public void onSuccess(CreateAccountBean response,String msg) {
                baseView.createAccount(response);
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                baseView.showError(errorCode,msg);
            }
        });
    }
}
