/*
 * Wraps mall order requests on ApiClient3.getService(): details, return requests, refunds,
 * after-sale progress, cancelling, logistics submission, after-sale info and confirming receipt.
 * Each method forwards its arguments unchanged and returns the service Observable. Nothing is sent
 * until it is subscribed, and the caller handles threading and errors.
 */
package com.cyveren.yunclient.ui.mall_new.model;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.entity.mall.AfterSaleData;
import com.cyveren.yunclient.entity.mall.OrderDetailBean;
import com.cyveren.yunclient.entity.mall.ScheduleBean;
import com.cyveren.yunclient.http.ApiClient3;

import io.reactivex.Observable;

public class OrderModel extends IModel {
    public Observable<BaseResponse<OrderDetailBean>> getOrderDetail(String orderId) {
        return ApiClient3.getService().getOrderDetail(orderId);
    }

    /**
     * type and num go as strings while status and payType go as ints, matching the service method
     * signature.
     */
    public Observable<BaseResponse<String>> ProductReturn(String orderId, String type, String num, int status, int payType) {
        return ApiClient3.getService().ProductReturn(orderId, type, num, status, payType);
    }

    public Observable<BaseResponse> getReturnMoney(String uid, String orderId, String orderItemId) {
        return ApiClient3.getService().getReturnMoney(uid, orderId, orderItemId);
    }

    /**
     * orderItemId is an int here and in SubmitLogisticsInfo, but getReturnMoney takes it as a
     * string.
     */
    public Observable<BaseResponse<ScheduleBean>> getAfterSale(String orderId, int orderItemId) {
        return ApiClient3.getService().getAfterSale(orderId, orderItemId);
    }

    public Observable<BaseResponse> CancelOrdr(String orderId) {
        // The model name CancelOrdr maps to the service's CancelOrder with the same single
        // argument.
        return ApiClient3.getService().CancelOrder(orderId);
    }

    public Observable<BaseResponse> SubmitLogisticsInfo(String orderId, String name, String num, int orderItemId) {
        return ApiClient3.getService().SubmitLogisticsInfo(orderId, name, num, orderItemId);
    }

    /**
     * 获取售后信息
     *
     * @param uid
     * @param orderId
     * @return
     */
    public Observable<BaseResponse<AfterSaleData>> getAfterSaleInfo(String uid, String orderId) {
        // Unlike getOrderDetail, this request also sends the uid.
        return ApiClient3.getService().getAfterSaleInfo(uid, orderId);
    }

    /**
     * 确定收货
     *
     * @param orderId
     * @return
     */
    public Observable<BaseResponse<String>> ConfirmProduct(String orderId) {
        // The payload is a String rather than a bean, as with ProductReturn.
        return ApiClient3.getService().ConfirmProduct(orderId);
    }
}
