/*
 * Lists a company's departments for a job-change request and, when one is tapped, fetches its
 * sub-departments and its posts before opening ChangePostChildActivity with both lists. The static
 * loaders run their request on an io thread, turn each result into ChangePostBean rows, and
 * deliver them to a PostsCallback on the UI thread of the given Activity. Requests started from
 * this activity are collected in mRequests and disposed in onDestroy, so no callback reaches a
 * destroyed screen.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.PostBean;
import com.cyveren.yunclient.entity.PostListBean;
import com.cyveren.yunclient.entity.shenpi.ChangePostBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.new_adapter.ChangePostChildActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 调岗申请: first level of the post picker, the company's top departments.
 */
public class ChangePostActivity extends BaseActivity {
    /**
     * Found by id in initData, not by a binding class.
     */
    RecyclerView mRecyclerView;
    QuickAdapter mAdapter;
    /**
     * Holds each request started from this activity; track() fills it and onDestroy() clears it.
     */
    private final CompositeDisposable mRequests = new CompositeDisposable();

    /**
     * Receives the built rows on the main thread; the list is empty, not null, when the server
     * returns no entries.
     */
    public interface PostsCallback {
        void onPosts(ArrayList<ChangePostBean> posts);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_change_post);
    }

    @Override
    protected void onDestroy() {
        // clear() disposes every tracked request, so results arriving later no longer call back
        // into this activity.
        mRequests.clear();
        super.onDestroy();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("调岗申请");
        // Lookup happens after setContentView, which the base class calls before initData.
        mRecyclerView = findViewById(R.id.recycle_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QuickAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Position indexes the adapter's current data, so a tap always opens the row shown at that
        // position.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                openDepartment(mAdapter.getData().get(position));
            }
        });
        // "0" is the department id used for the top level; the name argument is empty.
        loadDepartments(this, "0", "", new PostsCallback() {
            @Override
            public void onPosts(ArrayList<ChangePostBean> departments) {
                mAdapter.setNewData(departments);
            }
        });
    }

    /**
     * Runs two requests one after another: sub-departments first, then posts of the same
     * department. Navigation happens only if both succeed; a failure in either shows a toast and
     * stays here.
     */
    private void openDepartment(final ChangePostBean department) {
        // The department id travels in parentRightTxt and its name in parentLeftTxt, as set by
        // loadDepartments.
        loadDepartments(this, department.getParentRightTxt(), department.getParentLeftTxt(), new PostsCallback() {
            @Override
            public void onPosts(final ArrayList<ChangePostBean> children) {
                // ChangePostActivity.this is needed because plain this is the anonymous callback
                // here.
                loadPosts(ChangePostActivity.this, department.getParentRightTxt(), department.getParentLeftTxt(), new PostsCallback() {
                    @Override
                    public void onPosts(ArrayList<ChangePostBean> posts) {
                        // A department with no children and no posts still opens the next screen,
                        // with two empty lists.
                        Intent intent = new Intent(mContext, ChangePostChildActivity.class);
                        intent.putExtra("child", children);
                        intent.putExtra("tChild", posts);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Departments under departmentId as type-0 rows (name left, id right).
     */
    static void loadDepartments(final Context context, String departmentId, String departmentName, final PostsCallback callback) {
        // The request uses the company id from AppContext; without an observeOn, the result
        // handler runs on the io thread, which is why delivery goes through runOnUiThread.
        Disposable disposable = ApiClient2.getNew().getPostListForApp(AppContext.getInstance().getCid(), departmentId)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    final ArrayList<ChangePostBean> list = new ArrayList<>();
                    List<PostListBean> departments = result.getResultList();
                    // A null result list yields an empty list rather than skipping the callback.
                    if (departments != null) {
                        for (PostListBean d : departments) {
                            ChangePostBean bean = new ChangePostBean();
                            bean.setType(0);
                            bean.setParentLeftTxt(d.getDepartment_name());
                            // Concatenation turns the numeric id into text, so id 12 becomes "12",
                            // the form later passed back as departmentId.
                            bean.setParentRightTxt(d.getDepartment_id() + "");
                            list.add(bean);
                        }
                    }
                    ((Activity) context).runOnUiThread(() -> callback.onPosts(list));
                }, e -> showError(context, e));
        // Only recorded when context is this activity; other callers manage their own lifetimes.
        track(context, disposable);
    }

    /**
     * Posts of one department as type-1 rows carrying the department and the post.
     */
    public static void loadPosts(final Context context, final String departmentId, final String departmentName, final PostsCallback callback) {
        // context must be an Activity: both the result and error paths cast it to post work to the
        // UI thread.
        Disposable disposable = ApiClient2.getNew().getPostByDeptId(AppContext.getInstance().getCid(), departmentId)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    final ArrayList<ChangePostBean> list = new ArrayList<>();
                    List<PostBean> posts = result.getResultList();
                    // Each post row repeats the department's name and id beside the post's own
                    // name and id.
                    if (posts != null) {
                        for (PostBean p : posts) {
                            ChangePostBean bean = new ChangePostBean();
                            bean.setType(1);
                            // Captured from the caller's arguments, not from the server reply.
                            bean.setParentLeftTxt(departmentName);
                            bean.setParentRightTxt(departmentId);
                            bean.setChildLeftTxt(p.getPost_name());
                            bean.setChildRightTxt(p.getPost_id() + "");
                            list.add(bean);
                        }
                    }
                    ((Activity) context).runOnUiThread(() -> callback.onPosts(list));
                }, e -> showError(context, e));
        // Same lifetime rule as loadDepartments: disposed on destroy only when started from
        // ChangePostActivity.
        track(context, disposable);
    }

    /**
     * Requests started from any other Activity are not added here, so nothing in this class
     * disposes them.
     */
    private static void track(Context context, Disposable disposable) {
        if (context instanceof ChangePostActivity) {
            ((ChangePostActivity) context).mRequests.add(disposable);
        }
    }

    /**
     * Runs on the io thread, so the toast is posted to the UI thread; the stack trace goes to
     * standard error.
     */
    private static void showError(final Context context, Throwable e) {
        e.printStackTrace();
        ((Activity) context).runOnUiThread(() -> Toast.makeText(context, "加载失败，请重试", Toast.LENGTH_SHORT).show());
    }

    /**
     * Shows the top-level departments; taps are handled by the touch listener set in initData.
     */
    class QuickAdapter extends BaseQuickAdapter<ChangePostBean, com.chad.library.adapter.base.BaseViewHolder> {
        QuickAdapter() {
            super(R.layout.recycleview_item_parent, new ArrayList<ChangePostBean>());
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ChangePostBean item) {
            // Only the department name is displayed; the id stays in the bean for openDepartment.
            helper.setText(R.id.tv_department_name, item.getParentLeftTxt());
        }
    }
}
