/*
 * Gives the bank-card screen two Observables from the ApiClient2.getNew() service: one looks up
 * the bank name for a card number, and the other submits the binding together with the SMS code.
 * Each call only returns the service Observable, and nothing is sent until it is subscribed.
 */
package com.cyveren.yunclient.ui.mall_new.model;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.entity.mine.BankCardBean;
import com.cyveren.yunclient.entity.mine.BankNameBean;
import com.cyveren.yunclient.http.ApiClient2;

import io.reactivex.Observable;

public class AddCardModel extends IModel {

    public Observable<BaseResponse<BankNameBean>> getBankName(String uid, String bankNum) {
        return ApiClient2.getNew().getBankName(uid, bankNum);

    }

    public Observable<BaseResponse<BankCardBean>> bindCard(String uid, String name, String cardNumber, String mobile, String code, String smsCode) {
        return ApiClient2.getNew().bindCard(uid, name, cardNumber, mobile, code, smsCode);

    }
}
