/*
 * Callbacks for adding a personnel entry. Each of the three requests (post list, post lookup by
 * department, and the entry itself) has a success and an error method, and only the entry error
 * also gets a code.
 */
package com.cyveren.yunclient.ui.mall_new.view;

import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.entity.PostBean;
import com.cyveren.yunclient.entity.PostListBean;

import java.util.List;

public interface AddToView extends BaseView {
    void getPostListForApp(List<PostListBean> body);

    void getPostListForAppError(String msg);

    void addPerEntrySuccess(String msg);

    void addPerEntryError(String code, String msg);

    void getPostByDeptId(List<PostBean> body);

    void getPostByDeptIdError(String msg);
}
