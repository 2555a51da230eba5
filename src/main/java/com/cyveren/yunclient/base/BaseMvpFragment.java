/*
 * Base fragment for MVP screens that reads its layout id and EventBus switch from the class's
 * @ActivityFragmentInject annotation, inflates that layout once and reuses the view when the
 * fragment's view is created again. The presenter comes from createPresenter on the first
 * onCreateView. onDestroy detaches the presenter, unregisters from EventBus and unbinds
 * ButterKnife. As a BaseView it lets observers drive loading and error display, and error code
 * "8888" sends the user back to login. It also offers helpers for the toolbar, navigation and
 * toasts.
 */
package com.cyveren.yunclient.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.event.EventBean;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.util.ToastUtils;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * P is the presenter type that createPresenter returns; subclasses supply initView, which runs
 * after every view creation.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements BaseView {
    public Context mContext;
    protected abstract void initView();
    /**
     * Replaced by each ButterKnife bind in onCreateView and released only in onDestroy.
     */
    Unbinder unbinder;

    public P presenter;

    /**
     * The base version returns the field as it stands, so subclasses that need a presenter
     * override this to build one.
     */
    protected P createPresenter(){
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity is used by the toolbar back button and is copied into mContext when the view
        // is first built.
        mActivity = getActivity();
    }

    protected String getUid() {
        return AppContext.getInstance().getUserId_2();
    }

    protected String getCid() {
        return AppContext.getInstance().getCid();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is the host activity from attachment on, so the toast and navigation helpers
        // work before onCreateView runs.
        mContext = getActivity();
    }
    /**
     * Cached root view; nothing here clears it, so the layout is inflated only once per fragment
     * instance.
     */
    private View mView;
    /**
     * Fragment的内容视图的布局文件Id
     */
    private  int mContentViewId;
    /**
     * 是否开启EventBus发布订阅<br>
     * 默认不开启
     */
    private boolean mIsOpenEventBus = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call reads the annotation, inflates, registers on EventBus and creates the
        // presenter; later calls reuse mView, so these steps run once per instance.
        if(mView == null){
            // 注意:请为您的Activity或Fragment添加@ActivityFragmentInject注解
            if(getClass().isAnnotationPresent(ActivityFragmentInject.class)) {
                ActivityFragmentInject viewInject = getClass().getAnnotation(ActivityFragmentInject.class);
                // 初始化内容视图
                mContentViewId = viewInject.contentViewId();
                mIsOpenEventBus = viewInject.isOpenEventBus();
            } else {
                // A fragment without the annotation fails here, since there would be no layout id
                // to inflate.
                throw new RuntimeException("Class must add annotations of ActivityFragmentInitParams.class");
            }
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            mView=inflater.inflate(mContentViewId,container,false);

            // 如果开启EventBus
            if (mIsOpenEventBus) {
                // Registered only on the first pass, which matches the single unregister in
                // onDestroy; registering the same subscriber twice makes EventBus throw.
                EventBus.getDefault().register(this);
            }

            mContext = mActivity;

            presenter = createPresenter();
        }else{
            Log.d("2次加载","   onCreateView------>root not null");
            // The cached view may still sit in its old container, and Android rejects adding a
            // view that already has a parent, so it is detached before being returned.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }

        // Binding runs on both paths so that the bound fields point into the view returned this
        // time.
        unbinder = ButterKnife.bind(this, mView);

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs on each view creation, including when the cached view is reused, so it
        // must cope with being called more than once.
        initView();
    }

    Activity mActivity;
    /**
     * 通用的初始化Toolbar方法
     *
     * @param toolbar
     * @param titleTextView toolbar中央的标题
     * @param title 标题文字
     * @param isDisplayHome 是否显示回退按钮
     */
    public void initToolbar(Toolbar toolbar, TextView titleTextView, String title, boolean isDisplayHome){
        if (titleTextView != null && title != null) {
            titleTextView.setText(title);
        }
        if (toolbar != null) {
            // The built-in title is blanked so only the centred titleTextView shows text.
            toolbar.setTitle("");
            if (isDisplayHome) {//是否显示回退按钮
                toolbar.setNavigationIcon(R.mipmap.icon_fanhui);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back navigation finishes the whole host activity rather than popping
                        // this fragment.
                        mActivity.finish();
                    }
                });
            }
        }
    }
    /**
     * 页面跳转
     *
     * @param clz
     *            注意：activity类型
     */
    public void startActivity(Activity activity, Class<? extends Activity> clz) {
        Intent intent = new Intent();
        intent.setClass(activity,clz);
        startActivity(intent);
    }
    /**
     * 页面跳转
     *
     * @param clz
     *            注意：activity类型
     */
    public void startActivity(Activity activity, Class<? extends Activity> clz, Bundle bundle) {
        // Nothing starts if any argument is null, including a missing bundle; the two-argument
        // overload has no such check.
        if(activity != null && clz != null && bundle != null) {
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(activity, clz);
            startActivity(intent);
        }
    }
    /**
     * 页面跳转
     *
     * @param clz
     *            注意：activity类型
     */
    public void gotoActivity(Class<?> clz) {
        Intent intent = new Intent();
        intent.setClass(mContext, clz);
        mContext.startActivity(intent);
    }
    /**
     * 父类中使用@Subscribe注解来表明响应的是哪个事件
     *
     * @param event
     */
    @Subscribe
    public void onEventMainThread(EventBean event) {
        // 响应事件
        if (event != null) {
            // With no threadMode on @Subscribe, EventBus calls this on the posting thread; it only
            // receives events when the annotation enabled registration, and null events never
            // reach the handleEvent hook.
            handleEvent(event);
        }
    }
    /**
     * 添加@Subscribe注解的方法处理Event事件.
     *
     * @param event
     */
    public void handleEvent(EventBean event) {
    }

    /**
     * 页面跳转
     *
     * @param clz     注意：Object类型
     * @param bundle
     */
    public void gotoActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mContext, clz);
        // A null bundle just starts the activity without extras.
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

    public void showTokenToast() {
        ToastUtils.s(mContext, "登录已过期,请重新登陆");
    }

    /**
     * Toast长时间显示
     */
    public void showLongToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    private ProgressDialog dialog;

    private void showLoadingDialog() {
    }

    private void closeLoadingDialog() {
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        closeLoadingDialog();
    }

    @Override
    public void showError(String code, String msg) {
        // Code "8888" is handled as an expired login: a toast, cleared preferences, a RongIM
        // disconnect and a fresh LoginActivity task; any other code only shows msg.
        if ("8888".equals(code)) {
            showTokenToast();

            AppContext.getPreUtils().clear();
            RongIM.getInstance().disconnect();
            Intent intent = new Intent(mContext, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK removes the existing activities of the task, so
            // Back from the login screen cannot return to the signed-out screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            showToast(msg);
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering uses the same flag that decided registration.
        if (mIsOpenEventBus) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            // The presenter is released at fragment destruction rather than view destruction,
            // because the cached view and presenter outlive each view re-creation.
            presenter.detachView();
        }
        if (unbinder != null) {
            // Only the latest binding is released here, since each onCreateView overwrites
            // unbinder.
            unbinder.unbind();
        }
    }
}
