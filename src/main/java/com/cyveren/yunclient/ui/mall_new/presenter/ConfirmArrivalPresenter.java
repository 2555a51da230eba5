/*
 * Presenter for the arrival-confirmation screen. It loads the report details for an offer, the
 * department's posts and post list, the grade list for a post and the contract types, then submits
 * the on-duty confirmation. Each method pairs a ConfirmArrivalModel request with an observer type
 * and the matching BasePresenter registration: BaseObserver with addDisposable,
 * BaseErrorCodeObserver with addErrorDisposable, and BaseCode5Observer with addDisposable5. Every
 * failure goes to the view's showError with code and message. The calls are independent, and the
 * view supplies the ids each one needs, such as the postId for selGradeList.
 */
package com.cyveren.yunclient.ui.mall_new.presenter;

import com.cyveren.yunclient.base.BaseCode5Observer;
import com.cyveren.yunclient.base.BaseErrorCodeObserver;
import com.cyveren.yunclient.base.BaseObserver;
import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.entity.ConfirmArrivalBean;
import com.cyveren.yunclient.entity.ContractTypeBean;
import com.cyveren.yunclient.entity.PostBean;
import com.cyveren.yunclient.entity.PostLevelBean;
import com.cyveren.yunclient.entity.PostListBean;
import com.cyveren.yunclient.ui.mall_new.model.ConfirmArrivalModel;
import com.cyveren.yunclient.ui.mall_new.view.ConfirmArrivalView;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ConfirmArrivalPresenter extends BasePresenter<ConfirmArrivalModel,ConfirmArrivalView>{
    public ConfirmArrivalPresenter(ConfirmArrivalView baseView) {
        super(baseView);
    }

    @Override
    protected ConfirmArrivalModel createModel() {
        return new ConfirmArrivalModel();
    }

    public void reportDetail(String offerId){
        addDisposable(getBaseModel().reportDetail(offerId),new BaseObserver<ConfirmArrivalBean>(baseView,false){
            @Override
            public void onSuccess(ConfirmArrivalBean entity, String msg) {
                baseView.reportDetail(entity);
            }

            @Override
            public void onFailure(Throwable t, String code, String msg) {
                baseView.showError(code,msg);
            }
        });
    }
    /**
     * These are the same post lookups as in the add-entry presenter, but here errors share
     * showError instead of dedicated callbacks.
     */
    public void getPostByDeptId(String deptId ,String type){
        addErrorDisposable(getBaseModel().getPostByDeptId(deptId,type),new BaseErrorCodeObserver<List<PostBean>>(baseView,false){
            @Override
            public void onSuccess(List<PostBean> entity) {
                // A null list from any of the four list calls is dropped silently; only non-null
                // lists, including empty ones, reach the view.
                if (entity!=null){
                    baseView.getPostByDeptId(entity);

                }
            }

            @Override
            public void onFailure(Throwable t, String code, String msg) {
                baseView.showError(code,msg);
            }
        });
    }
    public void getPostListForApp(String deptId,String cid){
        addErrorDisposable(getBaseModel().getPostListForApp(deptId,cid),new BaseErrorCodeObserver<List<PostListBean>>(baseView,false){
            @Override
            public void onSuccess(List<PostListBean> entity) {
                if (entity!=null){
                    baseView.getPostListForApp(entity);

                }
            }

            @Override
            public void onFailure(Throwable t, String code, String msg) {
                baseView.showError(code,msg);
            }
        });
    }
    public void selGradeList(String postId ,String cid){
        addDisposable(getBaseModel().selGradeList(postId,cid),new BaseObserver<List<PostLevelBean>>(baseView,false){
            @Override
            public void onSuccess(List<PostLevelBean> entity, String msg) {
                if (entity!=null){
                    baseView.selGradeList(entity);

                }
            }

            @Override
            public void onFailure(Throwable t, String code, String msg) {
                baseView.showError(code,msg);
            }
        });
    }
    public void getContractType(){
        // Contract types use the code-5 observer pair, whose onSuccess, like the error-code one,
        // receives only the entity.
        addDisposable5(getBaseModel().getContractType(),new BaseCode5Observer<List<ContractTypeBean>>(baseView,false){
            @Override
            public void onSuccess(List<ContractTypeBean> entity) {
                if (entity!=null){
                    baseView.getContractType(entity);

                }
            }

            @Override
            public void onFailure(Throwable t, String code, String msg) {
                baseView.showError(code,msg);
            }
        });
    }
    /**
     * map is a set of named request bodies built by the caller and passed unchanged to the model.
     * The raw BaseObserver ignores the response body, so the view learns only that the submission
     * succeeded.
     */
    public void confirmOnDuty(Map<String, RequestBody> map){
        addDisposable(getBaseModel().confirmOnDuty(map),new BaseObserver(baseView,false){
            @Override
            public void onSuccess(Object entity, String msg) {
                baseView.confirmOnDuty();
            }

            @Override
            public void onFailure(Throwable t, String code, String msg) {
                baseView.showError(code,msg);
            }
        });
    }
}
