/*
 * Base for dialogs that get their layout id from the subclass's ActivityFragmentInject annotation.
 * onCreateView inflates and binds that layout, then takes the presenter from createPresenter
 * before calling initView. onStart clears the window background and can stretch the dialog along
 * the bottom of the screen. The binding is released in onDestroyView and the presenter is detached
 * in onDestroy. The BaseView loading callbacks use LoadingDialog2, and errors appear as a toast.
 */
package com.cyveren.yunclient.ui.base.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.view.LoadingDialog2;

/**
 * DialogFragment base: the layout comes from @ActivityFragmentInject, views are bound, then
 * initView runs. setShowBottomEnable(1) shows it at full screen width at the bottom.
 */
public abstract class BaseDialog<P extends BasePresenter> extends DialogFragment implements BaseView {
    public P presenter;
    private int showBottom;
    private Unbinder unbinder;

    protected abstract void initView(View view, Bundle savedInstanceState, BaseDialog baseDialog);

    /**
     * By default this returns the field unchanged, so presenter stays null unless a subclass
     * overrides this method or sets the field before the view is created.
     */
    protected P createPresenter() {
        return presenter;
    }

    /**
     * Only the value 1 changes the layout. Set it before onStart runs so it applies when the
     * dialog is first shown.
     */
    public void setShowBottomEnable(int showBottom) {
        this.showBottom = showBottom;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A subclass without the annotation fails when its view is created, not when it is
        // constructed.
        if (!getClass().isAnnotationPresent(ActivityFragmentInject.class)) {
            throw new RuntimeException("Class must add annotations of ActivityFragmentInitParams.class");
        }
        int contentViewId = getClass().getAnnotation(ActivityFragmentInject.class).contentViewId();
        View view = inflater.inflate(contentViewId, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter is obtained after binding, so initView can use both the views and the
        // presenter.
        presenter = createPresenter();
        initView(view, savedInstanceState, this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (showBottom == 1) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog2.show(getContext());
    }

    @Override
    public void hideLoading() {
        LoadingDialog2.dismiss(getContext());
    }

    @Override
    public void showError(String code, String msg) {
        // Any loader is hidden first, then msg is shown as a toast.
        hideLoading();
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
