/*
 * Supplies the expense screens' presenters with request Observables. Each method passes its
 * arguments unchanged to the service from ApiClient2.getExpenseServide() and returns that
 * Observable as is, with no mapping, caching or threading added, so the calling presenter handles
 * subscription and disposal.
 */
package com.cyveren.yunclient.ui.verification.model;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.verification.bean.BorrCodes;
import com.cyveren.yunclient.ui.verification.bean.CategoryBean;
import com.cyveren.yunclient.ui.verification.bean.FindAccountsBean;

import io.reactivex.Observable;

import java.util.List;

public class ExpenseManagmentModel extends IModel {
    //支出品类
    public Observable<BaseResponse<List<CategoryBean>>> ExpendedCategory(String id, int type) {

        return ApiClient2.getExpenseServide().ExpendedCategory(id, type);
    }

    public Observable<BaseResponse<List<FindAccountsBean>>> FindAccounts(String id) {

        return ApiClient2.getExpenseServide().FindAccounts(id);
    }

    /**
     * Typed with a raw BaseResponse, so callers get no payload type; AddPayeePresenter reads only
     * the message.
     */
    public Observable<BaseResponse> InsertAccounts(String id, String account, String bank, String name) {

        return ApiClient2.getExpenseServide().InsertAccounts(id, account, bank, name);
    }

    public Observable<BaseResponse<List<BorrCodes>>> QueryBorrCodes(String id) {

        return ApiClient2.getExpenseServide().QueryBorrCodes(id);
    }
}
