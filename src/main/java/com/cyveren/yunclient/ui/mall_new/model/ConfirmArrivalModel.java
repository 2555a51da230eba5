/*
 * Backs a confirm-arrival screen with Observables from ApiClient2.getNew(): the entry report,
 * posts by department or for the app, grade levels of a post, contract types, and the final
 * confirmation. Each method forwards its arguments unchanged and returns the unsubscribed
 * Observable. A caller can therefore chain the lookups, for example a post and then its grades, in
 * whatever order it needs.
 */
package com.cyveren.yunclient.ui.mall_new.model;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.entity.ConfirmArrivalBean;
import com.cyveren.yunclient.entity.ContractTypeBean;
import com.cyveren.yunclient.entity.PostBean;
import com.cyveren.yunclient.entity.PostLevelBean;
import com.cyveren.yunclient.entity.PostListBean;
import com.cyveren.yunclient.entity.base.BaseMode4;
import com.cyveren.yunclient.entity.base.BaseMode5;
import com.cyveren.yunclient.http.ApiClient2;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ConfirmArrivalModel extends IModel {

    public Observable<BaseResponse<ConfirmArrivalBean>> reportDetail(String entryId) {
        return ApiClient2.getNew().reportDetail(entryId);
    }

    /**
     * This is the same call with the same argument order as AddToModel.getPostByDeptId.
     */
    public Observable<BaseMode4<List<PostBean>>> getPostByDeptId(String uid, String deptId) {
        return ApiClient2.getNew().getPostByDeptId(uid, deptId);
    }


    public Observable<BaseMode4<List<PostListBean>>> getPostListForApp(String deptId, String uid) {
        return ApiClient2.getNew().getPostListForApp(deptId, uid);
    }

    /**
     * postId is expected to come from one of the post lookups above.
     */
    public Observable<BaseResponse<List<PostLevelBean>>> selGradeList(String uid, String postId) {
        return ApiClient2.getNew().selGradeList(uid, postId);
    }


    public Observable<BaseMode5<List<ContractTypeBean>>> getContractType() {
        return ApiClient2.getNew().getContractType();
    }

    /**
     * The map holds request bodies built by the caller, and this method adds nothing to it.
     */
    public Observable<BaseResponse> confirmOnDuty(Map<String, RequestBody> map) {
        return ApiClient2.getNew().confirmOnDuty(map);
    }
}
