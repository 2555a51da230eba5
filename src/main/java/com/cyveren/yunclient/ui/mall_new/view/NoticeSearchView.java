/*
 * Marker view for notice search that adds no callbacks to BaseView.
 */
package com.cyveren.yunclient.ui.mall_new.view;

import com.cyveren.yunclient.base.BaseView;

public interface NoticeSearchView extends BaseView {
}
