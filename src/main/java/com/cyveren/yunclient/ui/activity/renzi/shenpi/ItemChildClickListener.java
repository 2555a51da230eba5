/*
 * Callback for a tap on a nested item, passing the ChangePostBean it shows.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import com.cyveren.yunclient.entity.shenpi.ChangePostBean;

/**
 * 功能描述：item下面的item
 */
public interface ItemChildClickListener {
    public void onClickChildren(ChangePostBean bean);
}
