/*
 * Callback for a tap on a top-level item, receiving that item's ChangePostBean.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import com.cyveren.yunclient.entity.shenpi.ChangePostBean;

public interface ItemClickListener {
    public void onParent(ChangePostBean bean);
}
