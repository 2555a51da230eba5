/*
 * Presenter for adding a personnel entry: it loads a department's posts, loads a department's post
 * list for the app, and submits the entry. Each call pairs an AddToModel request with an observer
 * and the matching add*Disposable method of BasePresenter. Each operation reports back on its own
 * view callbacks rather than a shared showError, so the screen can react to each failure
 * separately.
 */
package com.cyveren.yunclient.ui.mall_new.presenter;

import com.cyveren.yunclient.base.BaseErrorCodeObserver;
import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.base.BaseStringObserver;
import com.cyveren.yunclient.entity.PostBean;
import com.cyveren.yunclient.entity.PostListBean;
import com.cyveren.yunclient.ui.mall_new.model.AddToModel;
import com.cyveren.yunclient.ui.mall_new.view.AddToView;

import java.util.List;

public class AddToPresenter extends BasePresenter<AddToModel, AddToView> {


    public AddToPresenter(AddToView baseView) {
        super(baseView);
    }

    @Override
    protected AddToModel createModel() {
        return new AddToModel();
    }


    public void getPostByDeptId(String deptId ,String type) {
        // The list calls use addErrorDisposable with BaseErrorCodeObserver, whose onSuccess
        // receives only the entity and no message.
        addErrorDisposable(getBaseModel().getPostByDeptId(deptId,type), new BaseErrorCodeObserver<List<PostBean>>(baseView,false) {
            @Override
            public void onSuccess(List<PostBean> entity) {
                // A null list is dropped without any view callback, so the view hears nothing in
                // that case; an empty list is still forwarded.
                if (entity!=null){
                    baseView.getPostByDeptId(entity);

                }
            }

            @Override
            public void onFailure(Throwable t, String code, String msg) {
                // Only the message reaches the view; the error code is discarded here.
                baseView.getPostByDeptIdError( msg);

            }

        });
    }


    public void addPerEntry(String user_id, String accountName, String accountTel,
                            String deptId, String postId, int postItemId, String content) {
        // The submit uses the string-observer pair and ignores the returned object. Success passes
        // only the server message, while failure passes both code and message.
        addDisposableString(getBaseModel().addPerEntry(user_id, accountName, accountTel,
                deptId,  postId,   postItemId,   content), new BaseStringObserver(baseView,false) {
            @Override
            public void onSuccess(Object obj,String code, String msg) {
                baseView.addPerEntrySuccess( msg);

            }

            @Override
            public void onFailure(Throwable t, String code, String msg) {
               baseView.addPerEntryError(code,msg);
            }


        });
    }


    public void getPostListForApp(String deptId,String cid) {
        addErrorDisposable(getBaseModel().getPostListForApp(deptId,cid), new BaseErrorCodeObserver<List<PostListBean>>(baseView,false) {
            @Override
            public void onSuccess(List<PostListBean> entity) {
                if (entity!=null){
                    baseView.getPostListForApp(entity);
                }
            }

            @Override
            public void onFailure(Throwable t, String code, String msg) {
               baseView.getPostListForAppError(msg);

            }

        });
    }

}
