/*
 * Binds a NoticeSearchView to a NoticeSearchModel and defines no requests of its own; it adds only
 * the model factory to BasePresenter.
 */
package com.cyveren.yunclient.ui.mall_new.presenter;

import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.ui.mall_new.model.NoticeSearchModel;
import com.cyveren.yunclient.ui.mall_new.view.NoticeSearchView;

public class NoticeSearchPresenter extends BasePresenter<NoticeSearchModel, NoticeSearchView> {

    public NoticeSearchPresenter(NoticeSearchView baseView) {
        super(baseView);
    }

    @Override
    protected NoticeSearchModel createModel() {
        return new NoticeSearchModel();
    }
}
