/*
 * Abstract base for the app's fragments. onCreateView inflates the subclass layout once, binds it
 * with ButterKnife and runs initView and initData, then returns the same cached view on later
 * calls. RecyclerViews set up through initNormalAdapter get a shared touch listener that forwards
 * item clicks to the overridable _my hooks. showRequestError turns request status codes into
 * toasts, a session call or a forced return to login. The rest are helpers for navigation, child
 * fragments, toasts, the loading dialog and empty-state views, all built on mContext.
 */
package com.cyveren.yunclient.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.event.EventBean;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.view.LoadingDialog2;
import com.cyveren.yunclient.util.EmptyViewUtil;
import com.cyveren.yunclient.util.ObtailSession;
import com.cyveren.yunclient.util.PreferenceUtil;
import com.cyveren.yunclient.util.ToastUtils;
import com.cyveren.yunclient.widget.SpacesItemDecoration;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    public Context mContext;
    public int currentPage = 1;
    protected View mBaseview;
    protected PreferenceUtil preUtil;
    /**
     * One listener instance shared by every RecyclerView passed to noWater. Each callback goes to
     * an _my hook that does nothing unless a subclass overrides it.
     */
    SimpleClickListener mSimpleClickListener = new SimpleClickListener() {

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

    protected boolean isInCompany() {
        // Reads the stored user_type, defaulting to 0, so a missing value also counts as in
        // company; only 3 returns false.
        return AppContext.getPreUtils().getInt("user_type", 0) != 3;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the hosting activity rather than the passed context, so the navigation helpers
        // that call mContext.startActivity start from an Activity.
        mContext = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The subclass hook runs before super.onCreate.
        onCreateTakePhoto(savedInstanceState);
        super.onCreate(savedInstanceState);
        AppContext.getInstance();
        preUtil = AppContext.getPreUtils();
    }

    /**
     * Delivered on the main thread; null events are dropped and the rest go to handleEvent, which
     * subclasses override.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBean event) {
        if (event != null) {
            handleEvent(event);
        }
    }

    public void handleEvent(EventBean eb) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent; adding one that still has a parent throws
        // IllegalStateException, so the cached view is detached first. On this path initView and
        // initData do not run again, and savedInstanceState is only seen on the first call.
        if (mBaseview != null) {
            ViewGroup parent = (ViewGroup) mBaseview.getParent();
            if (parent != null) {
                parent.removeView(mBaseview);
            }
        } else {
            // Inflated with a null root, so the layout is not measured against the container's
            // layout params.
            mBaseview = inflater.inflate(getLayoutResId(), null);
            // Binding happens before initView so ButterKnife-bound fields are ready inside it.
            ButterKnife.bind(this, mBaseview);
            initView();
            mContext = getActivity();
            initData(savedInstanceState);
        }
        return mBaseview;
    }

    public int getStatusBarHeight() {
        int result = 0;//状态栏高度
        // Looks up the platform dimension by name; if the lookup returns 0, the height stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    protected abstract int getLayoutResId();

    protected abstract void initData(Bundle savedInstanceState);

    protected void initView() {

    }

    public void initNormalAdapter(RecyclerView recyclerView, BaseQuickAdapter baseQuickAdapter) {
        initNormalAdapter(recyclerView, 0, baseQuickAdapter);
    }

    //针对简单的adapter,比如不需要添加footview,添加空数据显示等item
    public void initNormalAdapter(RecyclerView recyclerView, int itemSpace, BaseQuickAdapter adapter) {
        // Each call adds a new spacing decoration and another touch listener, so setting up the
        // same RecyclerView twice doubles the spacing and the click dispatch.
        if (adapter == null) {
            throw new IllegalStateException("adapter can't be null!");
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.addItemDecoration(new SpacesItemDecoration(itemSpace));
            recyclerView.setAdapter(adapter);
            noWater(recyclerView);
        }
    }

    public void noWater(RecyclerView recyclerView) {
        //挂上条目点击监听，转发到 onItem*_my 方法
        recyclerView.addOnItemTouchListener(mSimpleClickListener);
    }

    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {

    }

    public void onItemLongClick_my(BaseQuickAdapter adapter, View view, int position) {

    }

    public void onItemChildClick_my(BaseQuickAdapter adapter, View view, int position) {

    }

    public void onItemChildLongClick_my(BaseQuickAdapter adapter, View view, int position) {

    }

    protected void setEmptyViewInRecycler(BaseQuickAdapter baseQuickAdapter, int drawbleId, int strId) {
        setEmptyViewInRecycler(baseQuickAdapter, drawbleId, null, strId);
    }

    protected void setEmptyViewInRecycler(BaseQuickAdapter baseQuickAdapter, int drawbleId, String emptyContent, int strId) {
        // A drawable id of 0 means no empty view is set at all; the shorter overload passes null
        // text.
        if (drawbleId == 0) return;
        baseQuickAdapter.setEmptyView(EmptyViewUtil.getEmptyView(mContext, drawbleId, emptyContent, strId));
    }

    @Override
    public void onClick(View v) {

    }

    public void onCreateTakePhoto(Bundle savedInstanceState) {

    }

    /**
     * Chooses one reaction per status code, then always dismisses the loading dialog, including
     * after sending the user to login.
     */
    public void showRequestError(int code, String msg) {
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
                // A token error clears all stored preferences and disconnects the Rong IM client.
                // It then opens login with NEW_TASK and CLEAR_TASK, so the existing activities in
                // the task are removed.
                AppContext.getPreUtils().clear();
                RongIM.getInstance().disconnect();
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case StatusCode.ERROR_NODATA:
                // Messages containing either no-data phrase are not shown; any other message,
                // including null or empty, goes to showToast.
                if (!TextUtils.isEmpty(msg) && (msg.contains("暂无数据") || msg.contains("无数据"))) {

                } else {
                    showToast(msg);
                }
                break;
            case StatusCode.ERROR_TOLOGIN:
                ObtailSession.obtailSession(mContext, msg);
                break;
            default:
                showToast(msg);
                break;
        }
        dismissLoadingDialog();
    }

    public void showTokenToast() {
        ToastUtils.s(mContext, "登录已过期,请重新登陆");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void gotoActivity(Class<?> act) {
        Intent intent = new Intent();
        intent.setClass(mContext, act);
        mContext.startActivity(intent);
    }

    public void gotoActivity(Class<?> act, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mContext, act);
        if (bundle != null)
            intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Unlike gotoActivity, this uses the fragment's own startActivityForResult, so the result is
     * delivered to this fragment's onActivityResult.
     */
    public void gotoActivityForResult(Class<?> act, int code, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mContext, act);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivityForResult(intent, code);
    }

    public void gotoActivityForResult(Class<?> act, int code) {
        gotoActivityForResult(act, code, null);
    }

    /**
     * description:在主Activity中嵌套添加Fragment的方法
     */
    protected void instantiateFrament(int fragment, Fragment fr) {
        try {
            // Uses the child fragment manager, so the container id must be inside this fragment's
            // view. A commit after state is saved throws IllegalStateException, which is printed
            // rather than rethrown.
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(fragment, fr);
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * description:移除当前嵌套FRGAMENT
     */
    public void removeFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction().remove(fragment).commit();
    }

    public void showToasts() {
        ToastUtils.s(mContext, "登录已过期,请重新登陆");
    }

    public void showToast(String text) {
        try {
            if (isAdded()) {
                // makeText is used only to obtain its default layout. The new Toast reuses that
                // view, which contains the message text view setText needs. isAdded guards against
                // getContext returning null after detach.
                Toast toast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
                View view = toast.getView();
                toast = new Toast(getContext());
                toast.setView(view);
                toast.setText(text);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLongToast(String text) {
        try {
            if (isAdded()) {
                // Uses the application context, so the toast does not depend on this fragment's
                // context.
                Toast.makeText(AppContext.getInstance(), text, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showLoadingDialog(String msg) {
        // Shown only while added; dismissLoadingDialog has no such check and uses whatever
        // mContext holds.
        if (isAdded()) {
            LoadingDialog2.show(mContext, msg);
        }

    }

    protected void showLoadingDialog() {
        if (isAdded()) {
            showLoadingDialog("");
        }
    }

    protected void dismissLoadingDialog() {
        LoadingDialog2.dismiss(mContext);
    }

    protected View getEmptyView(int ic) {
        // Inflated without a parent, so the caller decides where the view is attached.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_empty, null);
        ImageView imageView = view.findViewById(R.id.image);
        imageView.setImageResource(ic);
        return view;
    }

    protected View getEmptyView2(int ic) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_empty2, null);
        ImageView imageView = view.findViewById(R.id.image);
        imageView.setImageResource(ic);
        return view;
    }

    protected View getEmptyView2(int ic, String text) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_empty2, null);
        ImageView imageView = view.findViewById(R.id.image);
        TextView textView = view.findViewById(R.id.text);
        imageView.setImageResource(ic);
        textView.setText(text);
        return view;
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Same steps as the token-error case, without the toast.
        AppContext.getPreUtils().clear();
        RongIM.getInstance().disconnect();
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void startActivity(Class<? extends Activity> targetClass, Bundle bundle) {
        // The two conditions are disjoint, so at most one intent starts. A null context or target
        // class starts nothing.
        if (null != mContext && null != targetClass && null != bundle) {
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(mContext, targetClass);
            startActivity(intent);
        }
        if (null != mContext && null != targetClass && null == bundle) {
            Intent intent = new Intent();
            intent.setClass(mContext, targetClass);
            startActivity(intent);
        }
    }
}
