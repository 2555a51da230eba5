/*
 * Supplies Observables from ApiClient2.getNew() for an entry form: posts for a department, a post
 * list for the app, and the entry submission itself.
 */
package com.cyveren.yunclient.ui.mall_new.model;

import com.cyveren.yunclient.base.BaseStringResponse;
import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.entity.PostBean;
import com.cyveren.yunclient.entity.PostListBean;
import com.cyveren.yunclient.entity.base.BaseMode4;
import com.cyveren.yunclient.http.ApiClient2;

import io.reactivex.Observable;

import java.util.List;

public class AddToModel extends IModel {


    public Observable<BaseMode4<List<PostBean>>> getPostByDeptId(String uid, String deptId) {
        return ApiClient2.getNew().getPostByDeptId(uid, deptId);
    }


    /**
     * entryType is sent as an int while the other fields, entryDate included, go as strings, so
     * any date formatting happens before this call.
     */
    public Observable<BaseStringResponse> addPerEntry(String uid, String userName, String deptId, String postId, String postLevel, int entryType, String entryDate) {
        return ApiClient2.getNew().addPerEntry(uid, userName, deptId, postId, postLevel, entryType, entryDate);
    }

    /**
     * The argument order here is deptId then uid, the reverse of getPostByDeptId; both are
     * forwarded in the order received.
     */
    public Observable<BaseMode4<List<PostListBean>>> getPostListForApp(String deptId, String uid) {
        return ApiClient2.getNew().getPostListForApp(deptId, uid);
    }


}
