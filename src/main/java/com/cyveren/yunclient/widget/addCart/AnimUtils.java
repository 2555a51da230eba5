package com.cyveren.yunclient.widget.addCart;

/**
 * 加入购物车动画
 */
public class AnimUtils {
}
