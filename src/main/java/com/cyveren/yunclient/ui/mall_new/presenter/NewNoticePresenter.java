/*
 * Fetches the notice type list for a NewNoticeView through NewNoticeModel, using addNewDisposable
 * and BaseNewObserver, whose onSuccess receives the whole response object. A result code inside
 * that object, not the observer, decides between the view's success and error callbacks.
 */
package com.cyveren.yunclient.ui.mall_new.presenter;

import com.cyveren.yunclient.base.BaseNewObserver;
import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.entity.mall.SelectAllTypeBean;
import com.cyveren.yunclient.ui.mall_new.model.NewNoticeModel;
import com.cyveren.yunclient.ui.mall_new.view.NewNoticeView;

public class NewNoticePresenter extends BasePresenter<NewNoticeModel, NewNoticeView> {
    public NewNoticePresenter(NewNoticeView baseView) {
        super(baseView);
    }

    /**
     * 获取公告类型
     *
     * @param start
     * @param limit
     */
    public void selectAllType(String start,String limit){
        addNewDisposable(baseModel.selectAllType(start,limit), new BaseNewObserver<SelectAllTypeBean>(baseView,false) {
            @Override
            public void onSuccess(SelectAllTypeBean response) {
                if (response != null) {
                    // Success means getErrorCode() equals "1". Writing "1".equals(...) also
                    // handles a null code, which falls into the error branch with the server
                    // message.
                    if ("1".equals(response.getErrorCode())){
                        baseView.selectAllType(response);
                    }else {
                        baseView.selectAllTypeError(response.getMessage());
                    }
                }
            }
            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                // Failures reported by BaseNewObserver use the same error callback, so the view
                // cannot tell them apart from a non-"1" code.
                baseView.selectAllTypeError(msg);
            }
        });
    }

    @Override
    protected NewNoticeModel createModel() {
        return new NewNoticeModel();
    }
}
