package com.cyveren.yunclient.base;

/**
 * 暴露的View接口
 */
public interface BaseView {
    /**
     * 显示正在登录的loading
     */
    void showLoading();

    /**
     * 加载完毕的时候隐藏
     */
    void hideLoading();

    /**
     * 错误
     */
    void showError(String code, String msg);
}
