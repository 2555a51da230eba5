/*
 * Deletes shopping-cart entries, given as ids, for a user and pfId through ApiClient.getApis1_3(),
 * returning a BaseResponse with no typed payload.
 */
package com.cyveren.yunclient.ui.mall_new.model;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.http.ApiClient;

import io.reactivex.Observable;

public class ShopModel extends IModel {

    public Observable<BaseResponse> getDeleteShopCart(String uid, String ids, int pfId) {
        return ApiClient.getApis1_3().getDeleteShopCart(uid, ids, pfId);
    }

}
