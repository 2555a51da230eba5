/*
 * Shows a four-tile, non-scrolling grid of personnel-management entries, and checks the user's
 * roles with the server before opening the screen behind a tapped tile. initData fills list_renzi
 * with the four titles and then builds the adapter, which is constructed with that list. A tap
 * shows a loading dialog and calls checkRole with the user and company ids. On success it stores
 * the two role flags in preferences, then reads them back to either open the matching screen or
 * show a no-permission toast.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.Renzi;
import com.cyveren.yunclient.entity.manager.Role;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback2;
import com.cyveren.yunclient.ui.activity.renzi.personnel_statistics.MainPersonStatisticActivity;
import com.cyveren.yunclient.ui.activity.renzi.personnel_statistics.RosterActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.RenZiUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class ManageCenterActivity extends BaseActivity {

    /**
     * Must be non-null before initAdapter runs, since that method dereferences it immediately.
     */
    RecyclerView mRecyclerView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_manage_center);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Positions follow this order: 0 salary query, 1 social security query, 2 personnel
        // statistics, 3 roster. The click handler matches by title, not position, so reordering
        // only moves tiles.
        initTitle("管理台");
        list_renzi.add(new Renzi("薪资查询", true));
        list_renzi.add(new Renzi("社保查询", true));
        list_renzi.add(new Renzi("人事统计", true));
        list_renzi.add(new Renzi("花名册", true));
        initAdapter();
    }

    /**
     * Initialised at construction, so it exists before initData adds to it; it is handed to the
     * adapter's constructor as its data.
     */
    List<Renzi> list_renzi = new ArrayList<>();
    QuickAdapter mAdapter;

    public void initAdapter() {
        // With four columns the four tiles fill exactly one row, and vertical scrolling is
        // switched off so the grid itself never scrolls.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new QuickAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // A null item means no dialog, no request and no navigation.
                final Renzi item = mAdapter.getData().get(position);
                if (item == null) return;
                showLoadingDialog();
                // Roles are fetched again on every tap, so a role change on the server takes
                // effect on the next tap.
                ApiClient2.getManager().checkRole(getUid(), getCid()).enqueue(new MyCallback2<Role>() {
                    @Override
                    public void onSuccess(Role role, String msg) {
                        dismissLoadingDialog();
                        // The flags are written first and then read back with a false default, so
                        // each decision below uses the values from this response.
                        AppContext.getPreUtils().put("role_sb", role.isSb());
                        AppContext.getPreUtils().put("role_xz", role.isXz());

                        Bundle bundle = new Bundle();
                        // The salary tile needs role_xz and opens MSalaryActivity with page 1. The
                        // social-security tile needs role_sb and passes page 2. For example, a
                        // user with sb true and xz false can open only that tile.
                        if ("薪资查询".equals(item.getTitle())) {
                            if (AppContext.getPreUtils().getBoolean("role_xz", false)) {
                                bundle.putInt("page", 1);
                                gotoActivity(MSalaryActivity.class, bundle);
                            } else {
                                showToast("没有权限");
                            }
                        } else if ("社保查询".equals(item.getTitle())) {
                            if (AppContext.getPreUtils().getBoolean("role_sb", false)) {
                                bundle.putInt("page", 2);
                                gotoActivity(MSalaryActivity.class, bundle);
                            } else {
                                showToast("没有权限");
                            }
                        } else if ("人事统计".equals(item.getTitle())) {
                            // Statistics and roster are gated by the same role_xz flag as the
                            // salary tile.
                            if (AppContext.getPreUtils().getBoolean("role_xz", false)) {
                                gotoActivity(MainPersonStatisticActivity.class);
                            } else {
                                showToast("没有权限");
                            }
                        } else if ("花名册".equals(item.getTitle())) {
                            if (AppContext.getPreUtils().getBoolean("role_xz", false)) {
                                gotoActivity(RosterActivity.class);
                            } else {
                                showToast("没有权限");
                            }
                        }

                    }

                    @Override
                    public void onSuccess(Role role, Role object2, String msg) {

                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        // On failure the dialog is closed and the server's message shown; nothing
                        // opens and the stored flags keep their previous values.
                        KLog.e("errMsg" + errMsg);
                        dismissLoadingDialog();
                        showToast(errMsg);
                    }
                });
            }
        });
    }

    /**
     * Declared as an inner class so its constructor can pass the activity's list_renzi to the base
     * adapter.
     */
    class QuickAdapter extends BaseQuickAdapter<Renzi, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_tab2_renzi, list_renzi);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Renzi entity) {
            // Each tile's icon is chosen from its title through getLogoResByName2, and the label
            // is the title itself.
            baseViewHolder.setImageResource(R.id.pic, RenZiUtil.getLogoResByName2(entity.getTitle()))
                    .setText(R.id.text, entity.getTitle());
        }
    }
}
