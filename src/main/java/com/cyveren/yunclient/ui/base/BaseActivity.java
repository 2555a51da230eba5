/*
 * Gives every screen one start-up order and a set of shared helpers. onCreate registers the
 * activity with ActivityManager and lets the subclass set its layout, then tints the status bar,
 * binds ButterKnife views and calls initView and initData; onDestroy unregisters it. The title
 * bar, list and dialog helpers send user actions back into overridable hooks such as
 * onTitleBackPressed, onTitleRightPressed and the onItem*_my methods, so subclasses override hooks
 * instead of attaching their own listeners. showRequestError maps a request status code to a
 * toast, to a reset of the login and session, or to a session call.
 */
package com.cyveren.yunclient.ui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ActivityManager;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.view.LoadingDialog2;
import com.cyveren.yunclient.util.EmptyViewUtil;
import com.cyveren.yunclient.util.ObtailSession;
import com.cyveren.yunclient.util.PreferenceUtil;
import com.cyveren.yunclient.util.ToastUtils;
import com.cyveren.yunclient.widget.SpacesItemDecoration;
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil;

import io.rong.imkit.RongIM;

/**
 * Activity base: sets the layout, binds views, then runs initView() and initData(). Mirrors
 * BaseFragment for titles, toasts, list clicks and request error codes.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to the activity itself at the start of onCreate. Toasts, dialogs, intents and list setup
     * all read it, so none of those helpers work before onCreate.
     */
    public Context mContext;
    /**
     * Paging counters left for subclasses to manage: currentPage starts at page 1 and totalPage
     * starts at 0.
     */
    public int currentPage = 1;
    public int totalPage;
    /**
     * The first initTitle call looks up mTitle and later calls reuse it. The right-hand text and
     * image stay null until an initTitle overload that shows them is called.
     */
    protected TextView mTitle;
    protected TextView mTitleRight;
    protected ImageView mTitleRightImg;

    /**
     * Forwards each click type to the matching onItem*_my hook, which subclasses override.
     */
    public SimpleClickListener mSimpleClickListener = new SimpleClickListener() {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            onItemClick_my(adapter, view, position);
        }

        @Override
        public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            onItemLongClick_my(adapter, view, position);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            onItemChildClick_my(adapter, view, position);
        }

        @Override
        public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            onItemChildLongClick_my(adapter, view, position);
        }
    };

    /**
     * Must set the layout. onCreate calls it before ButterKnife.bind, so bound fields and the
     * views used in initView and initData exist only because this runs first.
     */
    protected abstract void setContentView();

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Pushed onto the shared ActivityManager stack here and removed in onDestroy, so each
        // instance stays tracked for its whole lifetime.
        ActivityManager.getActivityManager().pushActivity(this);
        setContentView();
        // setStatusbarColor returns a color resource id, and it is resolved to an actual color
        // here. Subclasses change the tint by overriding that method.
        StatusBarUtil.setColor(this, getResources().getColor(setStatusbarColor()), 0);
        // Binding must follow setContentView, because it looks up the annotated views in the
        // content that was just set.
        ButterKnife.bind(this);
        // initView runs before initData, so data loading can rely on any views prepared in
        // initView.
        initView();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getActivityManager().removeActivity(this);
    }

    protected void initView() {

    }

    protected int setStatusbarColor() {
        return R.color.theme_color;
    }

    public PreferenceUtil getPreUtils() {
        return AppContext.getPreUtils();
    }

    protected String getUid() {
        return AppContext.getInstance().getUserId_2();
    }

    protected String getEid() {
        return AppContext.getInstance().getEId();
    }

    protected String getCid() {
        return AppContext.getInstance().getCid();
    }

    protected String getVipStatus() {
        return AppContext.getInstance().getVipStatus();
    }

    /**
     * Any stored user_type other than 3 counts as in company.
     */
    protected boolean isInCompany() {
        return AppContext.getPreUtils().getInt("user_type", 0) != 3;
    }

    /*----------------------------- 标题栏 -----------------------------*/

    public void initTitle(String title) {
        // Looked up once and kept, so repeated calls only change the text. The layout must contain
        // R.id.title and R.id.back, or the calls below throw on null.
        if (mTitle == null) {
            mTitle = findViewById(R.id.title);
        }
        mTitle.setText(title);
        // The back arrow goes through onTitleBackPressed instead of calling finish directly, so
        // subclasses can intercept leaving the screen.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBackPressed();
            }
        });
    }

    public void initTitle(String title, String rightText) {
        initTitle(title);
        // The right text and the right image both call onTitleRightPressed, so an override cannot
        // tell which of the two was tapped.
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

    public void initTitle(String title, int resid) {
        initTitle(title);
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
        finish();
    }

    protected void onTitleRightPressed() {

    }

    /**
     * Left empty so subclasses can pass this activity as a click listener and override the method
     * only when they need it.
     */
    @Override
    public void onClick(View v) {

    }

    /** Hooks of the register/find-password screens. */
    public void Activate_identity() {

    }

    public void getCode() {

    }

    /*----------------------------- 列表 -----------------------------*/

    public void initNormalAdapter(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        initNormalAdapter(recyclerView, 0, adapter);
    }

    /**
     * Each call adds another SpacesItemDecoration and registers mSimpleClickListener again. Call
     * it once per RecyclerView, or the decorations stack and clicks are dispatched twice.
     */
    public void initNormalAdapter(RecyclerView recyclerView, int itemSpace, BaseQuickAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SpacesItemDecoration(itemSpace));
        recyclerView.setAdapter(adapter);
        // Every list set up here shares the same mSimpleClickListener, so the onItem*_my hooks
        // receive clicks from all of them. Use the adapter argument to tell the lists apart.
        recyclerView.addOnItemTouchListener(mSimpleClickListener);
    }

    public void initNormalAdapter(RecyclerView recyclerView, int itemSpace, BaseQuickAdapter adapter, int emptyRes) {
        initNormalAdapter(recyclerView, itemSpace, adapter);
        // The empty view is attached after the adapter is set on the list, and the adapter shows
        // it while its data is empty.
        adapter.setEmptyView(EmptyViewUtil.getEmptyView(mContext, emptyRes));
    }

    public void initNormalAdapter(RecyclerView recyclerView, int itemSpace, BaseQuickAdapter adapter, int emptyRes, String emptyText, int textColor) {
        initNormalAdapter(recyclerView, itemSpace, adapter);
        adapter.setEmptyView(EmptyViewUtil.getEmptyView(mContext, emptyRes, emptyText, textColor));
    }

    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {

    }

    public void onItemLongClick_my(BaseQuickAdapter adapter, View view, int position) {

    }

    public void onItemChildClick_my(BaseQuickAdapter adapter, View view, int position) {

    }

    public void onItemChildLongClick_my(BaseQuickAdapter adapter, View view, int position) {

    }

    /*----------------------------- 提示 -----------------------------*/

    public void showToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_LONG).show();
    }

    public void showTokenToast() {
        ToastUtils.s(mContext, "登录已过期,请重新登陆");
    }

    public void showLoadingDialog() {
        LoadingDialog2.show(mContext, "");
    }

    public void dismissLoadingDialog() {
        LoadingDialog2.dismiss(mContext);
    }

    /**
     * Same codes as BaseFragment.showRequestError; the loading dialog is dismissed in every case.
     */
    public void showRequestError(int code, String msg) {
        // Example: StatusCode.ERROR_NODATA with msg "暂无数据" shows nothing. The same code with any
        // other text, including an empty string, shows that text as a toast.
        switch (code) {
            case StatusCode.ERROR_NETWORK:
                showToast("无网络信号，请检查");
                break;
            case StatusCode.ERROR_TIMEOUT:
                showToast("请求超时");
                break;
            case StatusCode.ERROR_SERVER:
                showToast("服务器异常");
                break;
            case StatusCode.ERROR_PARSE:
                showToast("数据解析异常");
                break;
            case StatusCode.ERROR_TOKEN:
                showTokenToast();
                // The stored preferences are cleared and the RongIM connection is dropped before
                // the login screen opens, so nothing of the expired session stays in preferences.
                AppContext.getPreUtils().clear();
                RongIM.getInstance().disconnect();
                Intent intent = new Intent(mContext, LoginActivity.class);
                // FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TASK finishes every
                // activity in the current task, so Back from the login screen cannot return to a
                // screen of the expired session.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case StatusCode.ERROR_NODATA:
                // Messages that say there is no data produce no toast. Any other text for this
                // code goes to a toast.
                if (!TextUtils.isEmpty(msg) && (msg.contains("暂无数据") || msg.contains("无数据"))) {

                } else {
                    showToast(msg);
                }
                break;
            case StatusCode.ERROR_TOLOGIN:
                // The message is handed to ObtailSession.obtailSession, and no toast is shown for
                // this code.
                ObtailSession.obtailSession(mContext, msg);
                break;
            default:
                showToast(msg);
                break;
        }
        // This runs after every branch, so callers do not need to close the loader themselves
        // after an error.
        dismissLoadingDialog();
    }

    public void showDialog(String message, DialogInterface.OnClickListener onClickListener) {
        // A null or empty message shows no dialog, so the listener is never called.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage(message);
        // Cancel has no listener, so it only closes the dialog. onClickListener runs only when the
        // confirm button is pressed.
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", onClickListener);
        builder.create().show();
    }

    public void showDialog(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .create().show();
    }

    /** Shows a text in full, e.g. an approval step's content. */
    public void showDialog(String content, int type) {
        showDialog(content);
    }

    /*----------------------------- 跳转 -----------------------------*/

    public void gotoActivity(Class<?> toClass) {
        gotoActivity(toClass, null);
    }

    public void gotoActivity(Class<?> toClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mContext, toClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void gotoActivityForResult(Class<?> toClass, int code) {
        gotoActivityForResult(toClass, code, null);
    }

    public void gotoActivityForResult(Class<?> toClass, int code, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mContext, toClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, code);
    }

    /*----------------------------- Fragment -----------------------------*/

    protected void addFragment(Fragment fragment, int containerId, String tag) {
        // commitAllowingStateLoss lets these transactions run after the state is saved without
        // throwing. The cost is that the change is lost if the activity is later restored from
        // that saved state.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
    }

    protected void removeFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    protected void instantiateFrament(int containerId, Fragment fr) {
        try {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(containerId, fr);
            // Unlike the helpers above, this uses commit, which throws IllegalStateException once
            // the state is saved. The catch only logs the exception, and the fragment is then not
            // shown.
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
