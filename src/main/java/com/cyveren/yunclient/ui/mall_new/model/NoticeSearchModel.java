/*
 * An IModel that declares no members and adds no requests.
 */
package com.cyveren.yunclient.ui.mall_new.model;

import com.cyveren.yunclient.base.event.IModel;

public class NoticeSearchModel extends IModel {
}
