/*
 * Base activity for screens that pair a layout with a presenter and share a loading dialog, toasts
 * and a title bar. onCreate reads the layout id and EventBus flag from the required
 * ActivityFragmentInject annotation, inflates the layout, asks the subclass for a presenter, binds
 * ButterKnife views and then calls initView. onDestroy reverses the registration, detaches the
 * presenter and unbinds. Each onResume checks a notice status with the server and may show a
 * popup, and touches are dropped while that popup is visible. showError turns code "8888" into a
 * logout and a jump to the login screen.
 */
package com.cyveren.yunclient.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.dialog.showLoadingDialog;
import com.cyveren.yunclient.base.event.EventBean;
import com.cyveren.yunclient.entity.UpdateNoticeStatusBean;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.activity.renzi.shiwu.RewardPunishmentNoticeActivity;
import com.cyveren.yunclient.ui.activity.renzi.shiwu.RewardPunishmentNoticeDetailsActivity;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.util.ToastUtils;
import com.cyveren.yunclient.widget.RewardPunishmentNoticePopup;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * mContentViewId : Activity 布局文件id
     * mIsOpenEventBus : 是否开启evenBus
     */
    private int mContentViewId;
    /**
     * Set from the annotation in onCreate. It drives both registration there and unregistration in
     * onDestroy, so the two always match.
     */
    private boolean mIsOpenEventBus = false;
    /**
     * Assigned from createPresenter in onCreate, and stays null unless a subclass overrides
     * createPresenter.
     */
    public P presenter;
    protected TextView mTitle;
    protected TextView mTitleBack;
    protected TextView mTitleRight;
    protected ImageView mTitleRightImg;
    /**
     * Set to this only after the layout, presenter and view binding are done, so it is still null
     * inside createPresenter on first creation.
     */
    public Context context;
    /**
     * Holds only the most recently shown loading dialog, which is the one hideLoading dismisses.
     */
    private showLoadingDialog dialog;
    protected Unbinder unbinder;

    protected String getUid() {
        return AppContext.getInstance().getUserId_2();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass must carry ActivityFragmentInject, otherwise creation fails with this
        // RuntimeException.
        if (!getClass().isAnnotationPresent(ActivityFragmentInject.class)) {
            throw new RuntimeException("Class must add annotations of ActivityFragmentInitParams.class");
        }
        ActivityFragmentInject activityFragmentInject = getClass().getAnnotation(ActivityFragmentInject.class);
        mContentViewId = activityFragmentInject.contentViewId();
        mIsOpenEventBus = activityFragmentInject.isOpenEventBus();
        // The layout is set before ButterKnife.bind so the bound fields can find their views.
        setContentView(mContentViewId);
        presenter = createPresenter();

        if (mIsOpenEventBus) {
            EventBus.getDefault().register(this);
        }
        unbinder = ButterKnife.bind(this);
        context = this;
        initView();
    }

    /**
     * context 跳转方法
     *
     * @param toClass
     */
    public void gotoActivity(Class<?> toClass) {
        Intent intent = new Intent();
        intent.setClass(context, toClass);
        context.startActivity(intent);
    }

    /**
     * context 带bundle跳转方法
     *
     * @param toClass
     */
    public void gotoActivity(Class<?> toClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, toClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 初始化视图方法
     *
     */
    public void initView() {

    }

    /**
     * The default returns the field itself, which is null on first creation. Subclasses override
     * this to build their presenter.
     */
    protected P createPresenter() {
        return presenter;
    }

    /**
     * EventBus  接收信号
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBean event) {
        // Delivered only when the activity registered with EventBus. Null events are dropped
        // before handleEvent.
        if (event != null) {
            handleEvent(event);
        }
    }

    /**
     * 解绑EventBus
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mIsOpenEventBus) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Empty hook that subclasses override to react to EventBus events on the main thread.
     */
    public void handleEvent(EventBean event) {

    }

    public void showTokenToast() {
        ToastUtils.s(context,"登录已过期,请重新登陆");
    }

    public void showLongToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void showtoast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /*******************************************************************************/


    /**
     * 标题栏初始化：返回文字与标题
     *
     * @param backText
     * @param title
     */
    public void initTitleWithBackTv(String backText, String title) {
        // Title views are looked up once and reused on later calls. The layout must contain the
        // back_title, back and title ids, or these calls throw NullPointerException.
        if (mTitleBack == null) {
            mTitleBack = findViewById(R.id.back_title);
        }
        mTitleBack.setText(backText);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBackPressed();
            }
        });
        if (mTitle == null) {
            mTitle = findViewById(R.id.title);
        }
        mTitle.setText(title);
    }

    /**
     * 标题栏初始化：返回按钮与标题
     *
     * @param title
     */
    public void initTitle(String title) {
        if (mTitle == null) {
            mTitle = findViewById(R.id.title);
        }
        mTitle.setText(title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBackPressed();
            }
        });
    }

    /**
     * 标题栏初始化：返回按钮与标题同时加右上角文字
     */
    public void initTitle(String title, String rightText) {
        if (mTitle == null) {
            mTitle = findViewById(R.id.title);
        }
        mTitle.setText(title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBackPressed();
            }
        });
        // Unlike the title, the right text view is looked up on every call. It is forced visible
        // and its clicks go to onTitleRightPressed.
        mTitleRight = findViewById(R.id.title_right_tv);


        mTitleRight.setText(rightText);
        mTitleRight.setVisibility(View.VISIBLE);
        mTitleRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onTitleRightPressed();
            }
        });
    }

    /**
     * 标题栏初始化：返回按钮与标题同时加右上角ImageView
     */
    public void initTitle(String title, int resid) {
        if (mTitle == null) {
            mTitle = findViewById(R.id.title);
        }
        mTitle.setText(title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBackPressed();
            }
        });
        // Same as the text variant but with an image. resid is a drawable resource id.
        mTitleRightImg = findViewById(R.id.title_right_img);

        mTitleRightImg.setVisibility(View.VISIBLE);
        mTitleRightImg.setImageResource(resid);
        mTitleRightImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onTitleRightPressed();
            }
        });
    }


    protected void onTitleBackPressed() {
        // The default back action only finishes. Subclasses override it to add checks or results.
        super.finish();
    }

    protected void onTitleRightPressed() {

    }

    /**
     * 关闭等待框
     */
    private void closeLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 显示等待框
     */
    private void showLoadingDialog() {
        // The dialog is cancelable, and a new one is built on every showLoading call.
        dialog = new showLoadingDialog.Builder(context)
                .setMessage("加载中...")
                .setCancelable(true)
                .create();
        dialog.show();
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
    public void showError(String errorCode, String msg) {
        // Any error closes the loading dialog first.
        hideLoading();
        if ("8888".equals(errorCode)) {
            showTokenToast();
            // Stored preferences are cleared and the RongIM connection is dropped before the login
            // screen opens.
            AppContext.getPreUtils().clear();
            RongIM.getInstance().disconnect();
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back on the
            // login screen cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);// 这里需要跳到登录页面
        } else {
            showtoast(msg);
        }
    }

    public void startActivity(Class<? extends Activity> cls) {
        // Silently does nothing before onCreate has set context.
        if (context != null) {
            Intent intent = new Intent();
            intent.setClass(context, cls);
            startActivity(intent);
        }
    }

    public void startActivity(Class<? extends Activity> cls, Bundle bundle) {
        // Unlike gotoActivity, this overload starts nothing when the class or bundle is null.
        if (context != null && cls != null && bundle != null) {
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(context, cls);
            startActivity(intent);
        }
    }

    /**
     * 带返回结果的跳转
     *
     * @param toClass
     * @param code
     */
    public void gotoActivityForResult(Class<?> toClass, int code, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, toClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result comes back to this activity's onActivityResult with the same request code.
        startActivityForResult(intent, code);
    }

    public void showDialog(String message, DialogInterface.OnClickListener onClickListener) {
        // An empty or null message shows no dialog. Cancel has no listener and only dismisses.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", onClickListener);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private RewardPunishmentNoticePopup popup;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the notice check repeats each time the screen
        // resumes.
        updateNoticeStatus();
    }

    private void updateNoticeStatus() {
        // The request is asynchronous and keyed by AppContext's getEId() value. Retrofit on
        // Android calls back on the main thread, so the popup can be touched directly, and
        // failures are ignored.
        ApiClient2.getApis_Renzi().updateNoticeStatus(AppContext.getInstance().getEId()).enqueue(new retrofit2.Callback<BaseMode<UpdateNoticeStatusBean>>() {
            @Override
            public void onResponse(Call<BaseMode<UpdateNoticeStatusBean>> call, final Response<BaseMode<UpdateNoticeStatusBean>> response) {
                // The popup is shown only for code 1024 with data present, never on a closing
                // screen, and never over the splash screen, the notice screens or the photo viewer.
                if (!isFinishing() && !isDestroyed() && !getRunningActivityName().equals("ui.activity.SplashActivity") &&
                        !getRunningActivityName().equals("ui.activity.renzi.shiwu.RewardPunishmentNoticeActivity") &&
                        !getRunningActivityName().equals("ui.activity.renzi.shiwu.RewardPunishmentNoticeDetailsActivity") &&
                        !getRunningActivityName().equals("ui.activity.others.PhotoBroserActivity") &&
                        response.body() != null && response.body().getCode() == 1024 && response.body().getData() != null) {
                    // The popup is built once and reused across responses until the user opens the
                    // notice, which dismisses it and clears the field.
                    if (popup == null) {
                        popup = new RewardPunishmentNoticePopup((Activity) context, context, new RewardPunishmentNoticePopup.PopupClickListener() {
                            @Override
                            public void noticeSee() {
                                // A single notice opens its detail screen with its
                                // acceptorRecordId. Any other count opens the list screen.
                                if (response.body().getData().getNoticeCount() == 1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("acceptorRecordId", response.body().getData().getAcceptorRecordId());
                                    gotoActivity(RewardPunishmentNoticeDetailsActivity.class, bundle);
                                } else {
                                    gotoActivity(RewardPunishmentNoticeActivity.class);
                                }

                                popup.dismiss();
                                // Clearing the field lets the next qualifying response build a
                                // fresh popup.
                                popup = null;
                            }
                        });
                    }
                    popup.setContent(response.body().getData().getMsgNotice(), response.body().getData().getMsgMain());
                    popup.show(getWindow().getDecorView());
                }
            }

            @Override
            public void onFailure(Call<BaseMode<UpdateNoticeStatusBean>> call, Throwable t) {

            }
        });
    }

    //获取当前运行的Activity
    private String getRunningActivityName() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Reads the top activity of the front task. getShortClassName gives a name relative to the
        // package, for example ".ui.activity.SplashActivity", and its first character is removed
        // to give "ui.activity.SplashActivity" for the comparisons above.
        String runningActivity = activityManager.getRunningTasks(1).get(0).topActivity.getShortClassName();
        if (runningActivity.length() > 0) {
            runningActivity = runningActivity.substring(1, runningActivity.length());
        }
        return runningActivity;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // While the notice popup is visible, every touch is dropped here and never reaches the
        // activity's views.
        if (popup != null && popup.isShowing()) {
            return false;
        }

        //点击edittext的范围以外的区域输入法消失
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();
            // A press outside the focused EditText closes the soft keyboard, and the touch is
            // still dispatched normally.
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Edges count as outside. For example, an EditText at (100, 200) sized 300x50 covers x
            // 100–400 and y 200–250, so a touch at (50, 220) hides the keyboard and one at (150,
            // 220) keeps it.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);//焦点不在输入框里面
        }
        // With no focused view, or a focused view that is not an EditText, the keyboard is never
        // hidden.
        return false;
    }

    //隐藏软键盘
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
