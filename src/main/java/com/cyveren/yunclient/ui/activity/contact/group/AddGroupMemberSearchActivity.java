/*
 * Searches people by keyword and lets the user tick results into a selection list held on the
 * AppContext singleton, which the launching screen reads back. The Done key sends the trimmed text
 * to searchPeople2, and onSuccess replaces the rows with the result. Row taps add or remove people
 * by uid in the shared list and then re-point selected at it, so isSelected and the count agree.
 * Submit finishes with RESULT_OK only when something is selected.
 */
package com.cyveren.yunclient.ui.activity.contact.group;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.chat.Department;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.ui.view.renzi.EditTextWithDel;
import com.cyveren.yunclient.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 添加成员 搜索内部人员
 */
public class AddGroupMemberSearchActivity extends BaseRefreshActivity<Department.DepartmentBean, List<Department.DepartmentBean>> implements TextView.OnEditorActionListener {


    @BindView(R.id.key)
    EditTextWithDel mKey;
    @BindView(R.id.nums)
    TextView mNums;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Local handle on the shared selection. It must be re-read after removeOne, which swaps a new
     * list into AppContext and leaves the old reference stale.
     */
    private List<Department.DepartmentBean> selected;

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so selections made on other screens show up. A null list falls
        // back to an empty local one, so updateNums and the submit size check have something to
        // measure.
        selected = AppContext.getInstance().getList_selected();
        if (selected == null) {
            selected = new ArrayList<>();
        }
        updateNums(selected);
    }

    @Override
    protected void setContentView() {

        setContentView(R.layout.activity_search_pelple_to_chat_create);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mKey.setOnEditorActionListener(this);
        initAdapter(mRecyclerView, 1);

    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Searches only on the Done action, and the text is trimmed first, so " ab " is sent
            // as "ab".
            getData(v.getText().toString().trim());

        }
        return false;
    }

    /**
     * Left empty because requests go only through getData(String), and refresh and load-more are
     * switched off below.
     */
    @Override
    protected void getData() {

    }

    public void getData(String search) {
        showLoadingDialog();
        // The loading dialog opens before the call, and onSuccess dismisses it once the list
        // arrives.
        ApiClient.getApis_Contact().searchPeople2(AppContext.getInstance().getCid(), search).enqueue(myCallback);
    }

    @Override
    public void onSuccess(List<Department.DepartmentBean> data, String message) {
        mAdapter.setNewData(data);
        dismissLoadingDialog();
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_select_people_chat_people;
    }

    @Override
    protected void setCellData(BaseViewHolder helper, final Department.DepartmentBean item) {
        ImageView head = helper.getView(R.id.head);
        ImageLoader.displayByUrlWithErrorPortrait(mContext, item.getPic(), head);

        CheckBox checkBox = helper.getView(R.id.checkbox);
        // The current user's own row hides its checkbox, and addOne also refuses that uid, so the
        // user can never select themselves.
        checkBox.setVisibility(item.getUid().equals(getUid()) ? View.INVISIBLE : View.VISIBLE);
        // An empty or null type is rewritten to "" on the item itself, so the contains check below
        // cannot fail on null.
        if (TextUtils.isEmpty(item.getType())) {
            item.setType("");
        }
        // The admin label shows only when the type text contains 管理员. The checkbox state comes
        // from isSelected, which matches by uid, so rows drawn after a new search keep earlier
        // picks.
        helper.setText(R.id.name, item.getRealname())
                .setText(R.id.admin, item.getType())
                .setVisible(R.id.admin, (item.getType()).contains("管理员"))
                .setText(R.id.title_sub, CommonUtil.getDnamePnameTip(item.getDname(), item.getPname()))
                .setChecked(R.id.checkbox, isSelected(item));

    }

    @Override
    public boolean setCanLoadMore() {
        return false;
    }


    @Override
    public boolean setCanRefresh() {
        return false;
    }


    /**
     * Flips the row's checkbox first, then adds or removes the item according to the new state and
     * refreshes the count. A tap on one's own row flips the hidden box, but addOne ignores it, so
     * the count does not change.
     */
    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        CheckBox checkBox = view.findViewById(R.id.checkbox);
        checkBox.setChecked(!checkBox.isChecked());
        Department.DepartmentBean item = (Department.DepartmentBean) adapter.getData().get(position);
        if (checkBox.isChecked()) {
            addOne(item);

        } else {
            removeOne(item);

        }
        updateNums(selected);
    }

    /**
     * Appends to the shared list in place unless the uid is the current user's or is already
     * present. For example, tapping someone whose uid is already listed leaves the size unchanged.
     */
    public void addOne(Department.DepartmentBean bean) {
        if (getUid().equals(bean.getUid())) {
            return;
        }
        boolean contain = false;
        for (Department.DepartmentBean bean1 : AppContext.getInstance().getList_selected()) {
            if (bean1.getUid().equals(bean.getUid())) {
                contain = true;
                break;
            }
        }
        if (!contain) {
            AppContext.getInstance().getList_selected().add(bean);
            selected = AppContext.getInstance().getList_selected();
        }

    }

    /**
     * Rebuilds the list without any entry carrying that uid and installs the new list in
     * AppContext, which is why selected is fetched again afterwards.
     */
    public void removeOne(Department.DepartmentBean bean) {

        List<Department.DepartmentBean> list_temp = new ArrayList<>();
        for (Department.DepartmentBean bean1 : AppContext.getInstance().getList_selected()) {
            if (!bean1.getUid().equals(bean.getUid())) {
                list_temp.add(bean1);
            }

        }
        AppContext.getInstance().setList_selected(list_temp);
        selected = AppContext.getInstance().getList_selected();

    }

    /**
     * Linear scan by uid. A null or empty selection gives false.
     */
    public boolean isSelected(Department.DepartmentBean item) {
        if (selected != null && selected.size() > 0) {
            for (Department.DepartmentBean department : selected
                    ) {
                if (item.getUid().equals(department.getUid())) {
                    return true;
                }
            }
        }

        return false;

    }

    /**
     * One handler serves both buttons and tells them apart by view id. Submit sets RESULT_OK with
     * no Intent data, so the caller has to read the picks from AppContext.
     */
    @OnClick({R.id.cancel, R.id.submit})
    public void cancel(View view) {
        if (R.id.cancel == view.getId()) {
            finish();
        } else if (R.id.submit == view.getId()) {
            if (selected.size() == 0) {
                showToast("请先选择");
                return;
            }
            setResult(RESULT_OK);
            finish();

        }
    }

    /**
     * Shows the selection size followed by 人, so 3 selected gives "3人".
     */
    public void updateNums(List<Department.DepartmentBean> beans) {
        mNums.setText(beans.size() + "人");
    }
}
