/*
 * Callbacks for opening a wallet account: account creation, the occupation list, photo upload and
 * code sending. Two callbacks take Android widgets, so the ImageView and image type, or the View,
 * tied to a request come back together with its result.
 */
package com.cyveren.yunclient.ui.mall_new.view;

import android.view.View;
import android.widget.ImageView;

import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.entity.mine.CodeBean;
import com.cyveren.yunclient.entity.mine.CreateAccountBean;
import com.cyveren.yunclient.entity.mine.OccupationBean;
import com.cyveren.yunclient.entity.mine.WalletPhoneBean;

import java.util.List;

public interface OpenAccountView extends BaseView {
    void createAccount(CreateAccountBean body);

    void getOccupation(List<OccupationBean> body);

    void uploadPhotoSuccess(WalletPhoneBean body, String url1, ImageView front, int imageType);

    void sendCode(CodeBean body, View v);

}
