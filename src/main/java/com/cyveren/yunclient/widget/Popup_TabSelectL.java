package com.cyveren.yunclient.widget;

import android.widget.PopupWindow;

/**
 * 商品列表左侧筛选弹窗
 */
public class Popup_TabSelectL extends PopupWindow {
}
