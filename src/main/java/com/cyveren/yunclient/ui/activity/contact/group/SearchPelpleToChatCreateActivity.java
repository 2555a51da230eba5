/*
 * Searches people by keyword and lets the user tick them for a group chat, keeping the picks in
 * the shared selected list held by AppContext. Each edit of the key field runs a search, onSuccess
 * locks results whose uid is in the peopleInGroup intent extra, and setCellData draws each row's
 * checkbox from that lock and from isSelected. Taps go through onItemClick_my to addOne or
 * removeOne, which edit the shared list and re-point selected at it, and updateNums shows its
 * size. Submit returns RESULT_OK only when at least one person is picked.
 */
package com.cyveren.yunclient.ui.activity.contact.group;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.Group;
import com.cyveren.yunclient.entity.chat.Department;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchPelpleToChatCreateActivity extends BaseRefreshActivity<Department.DepartmentBean,List<Department.DepartmentBean>> implements TextWatcher {
    EditText mKey;
    TextView mNums;
    RecyclerView mRecyclerView;
    /**
     * Points at the AppContext list, so it is re-read after removeOne swaps that list for a new
     * one; onResume reloads it each time the screen comes to the front.
     */
    private List<Department.DepartmentBean> selected;
    /**
     * Members already in the group, read from the intent; when the extra is absent it stays null,
     * and then only the row whose uid equals getUid() is locked.
     */
    private List<Group> peopleInGroup;

    @Override
    public void onResume() {
        super.onResume();
        selected= AppContext.getInstance().getList_selected();
        // The empty list replaces null only in this field; AppContext is not given it.
        if(selected==null){
            selected=new ArrayList<>();
        }
        updateNums(selected);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_search_pelple_to_chat_create);
    }

    @Override
    public boolean setCanRefresh() {
        return false;
    }

    @Override
    public boolean setCanLoadMore() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mKey.addTextChangedListener(this);
        initAdapter(mRecyclerView,1);
        peopleInGroup = (List<Group>) getIntent().getSerializableExtra("peopleInGroup");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mKey.removeTextChangedListener(this);
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_select_people_chat_people;
    }

    /**
     * Kept empty because nothing loads until the user types; getData(String) does the fetching.
     */
    @Override
    protected void getData() {

    }

    public void getData(String key) {
        showLoadingDialog();
        // Sends the AppContext cid together with the key and enqueues the call on myCallback; the
        // loading dialog shown above is dismissed in onSuccess.
        ApiClient.getApis_Contact().searchPeople2(AppContext.getInstance().getCid(),key).enqueue(myCallback);
    }

    @Override
    public void onSuccess(List<Department.DepartmentBean> data, String msg) {
        // Compares every result with every member by uid and marks matches as not clickable, e.g.
        // 20 results and 5 members make 100 comparisons.
        if ( peopleInGroup != null && data!=null && data.size()>0) {
            //已在群里的人员不可再选，设置为false
            for (Department.DepartmentBean departmentBean :data) {
                for (Group o : peopleInGroup) {
                    if(o.getUid().equals(departmentBean.getUid())){
                        departmentBean.setCanClick(false);
                    }
                }
            }
        }
        mAdapter.setNewData(data);
        dismissLoadingDialog();
    }

    @Override
    protected void setCellData(BaseViewHolder holder, final Department.DepartmentBean bean) {
        ImageView avater = holder.getView(R.id.avater);
        ImageLoader.displayByUrlWithErrorPortrait(mContext,bean.getPic(),avater);
        final CheckBox checkBox=holder.getView(R.id.checkbox);
        // With a member list, the lock flag picks a grey or a live checkbox; without one, only the
        // getUid() row is greyed. A live box is checked when its uid is in selected.
        if(peopleInGroup!=null){
            if(!bean.isCanClick()){
                checkBox.setButtonDrawable(R.mipmap.icon_checkbox_gray);
            }else{
                checkBox.setButtonDrawable(R.drawable.radio_check);
                checkBox.setChecked(bean.isCanClick()? isSelected(bean):true);
            }
        }else{
            if(bean.getUid().equals(getUid())) {
                checkBox.setButtonDrawable(R.mipmap.icon_checkbox_gray);
            }else{
                checkBox.setButtonDrawable(R.drawable.radio_check);
                checkBox.setChecked(bean.isCanClick()? isSelected(bean):true);
            }
        }

        // A blank type becomes an empty string so the contains check below never runs on null.
        if (TextUtils.isEmpty(bean.getType())) {
            bean.setType("");
        }
        // The admin label shows only when type contains the fixed admin text; the subtitle is
        // built from dname and pname by CommonUtil.
        holder.setText(R.id.title,bean.getRealname())
                .setText(R.id.admin,bean.getType())
                .setVisible(R.id.admin,bean.getType().contains("管理员"))
                .setText(R.id.title_sub,CommonUtil.getDnamePnameTip(bean.getDname(),bean.getPname()));
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        CheckBox checkBox=(CheckBox) view.findViewById(R.id.checkbox);
        // Flips the box first; the locked branches below flip it back, so a locked row ends where
        // it began. E.g. an unchecked locked row goes to checked, then back to unchecked, and gets
        // the grey icon again.
        checkBox.setChecked(!checkBox.isChecked());
        Department.DepartmentBean bean = (Department.DepartmentBean) adapter.getData().get(position);
        if(peopleInGroup!=null && !bean.isCanClick()){
            checkBox.setChecked(!checkBox.isChecked());
            checkBox.setButtonDrawable(R.mipmap.icon_checkbox_gray);
            return;
        }
        if (getUid().equals(bean.getUid())) {
            checkBox.setChecked(!checkBox.isChecked());
            checkBox.setButtonDrawable(R.mipmap.icon_checkbox_gray);
            return;
        }
        // The box state after the flip decides add or remove, and the count is refreshed
        // afterwards.
        if(bean.isCanClick()){
            if(checkBox.isChecked()){
                addOne(bean);
            }else{
                removeOne(bean);
            }
            updateNums(selected);
        }else{
            checkBox.setChecked(!checkBox.isChecked());
        }
    }

    public void addOne(Department.DepartmentBean bean) {
        // The getUid() row is never added, even when this is called directly.
        if (getUid().equals(bean.getUid())) {
            return;
        }
        boolean exist = false;
        //判断list_selected是否包含不包含加进去
        for (Department.DepartmentBean departmentBean : AppContext.getInstance().getList_selected()) {
            if (departmentBean.getUid().equals(bean.getUid())) {
                exist = true;
                break;
            }
        }
        if (!exist) {
            AppContext.getInstance().getList_selected().add(bean);
            selected = AppContext.getInstance().getList_selected();
        }
    }

    public void removeOne(Department.DepartmentBean bean) {
        // Builds a filtered copy instead of removing in place, e.g. [A, B, C] minus B stores a new
        // [A, C] in AppContext, which is why selected is re-read after.
        List<Department.DepartmentBean> temp = new ArrayList<>();
        for (Department.DepartmentBean departmentBean : AppContext.getInstance().getList_selected()) {
            if (!departmentBean.getUid().equals(bean.getUid())) {
                temp.add(departmentBean);
            }
        }
        AppContext.getInstance().setList_selected(temp);
        selected = AppContext.getInstance().getList_selected();
    }

    public boolean isSelected(Department.DepartmentBean bean) {
        // Matches by uid rather than by object, so the same person found by a later search still
        // shows as picked.
        if (selected != null && selected.size() > 0) {
            for (Department.DepartmentBean list_selected : selected) {
                if (bean.getUid().equals(list_selected.getUid())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Handles both the cancel and submit clicks, told apart by view id; cancel finishes without
     * setting a result.
     */
    public void cancel(View v) {
        if (R.id.cancel == v.getId()) {
            finish();
        }else if (R.id.submit == v.getId()) {
            // Submit needs at least one pick; the picks stay in AppContext and are not put in the
            // result.
            if(selected.size()==0){
                showToast("请先选择");
                return;
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    public void updateNums(List<Department.DepartmentBean> selected) {
        // Shows the count with the 人 suffix, e.g. 3 picks give "3人".
        mNums.setText(selected.size() + "人");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit that leaves text sends a new search; clearing the field empties the list in
        // place without a request.
        if (!TextUtils.isEmpty(s.toString())) {
            getData(s.toString());
        }else{
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
    }
}
