/*
 * A form screen that adds an employee by hand: the user types a name, ID number and phone, picks a
 * hire date, a department and a post, then saves. On start it asks the presenter for the
 * department list. Picking a department clears the chosen post and requests that department's
 * posts. The presenter's callbacks store the lists that the two pickers are built from. Saving
 * checks the required fields in order, shows a loading state and passes the values to the
 * presenter, whose success callback closes the screen.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.entity.PostBean;
import com.cyveren.yunclient.entity.PostListBean;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.mall_new.presenter.AddToPresenter;
import com.cyveren.yunclient.ui.mall_new.view.AddToView;
import com.cyveren.yunclient.ui.verification.utils.DateTimeUtils;
import com.cyveren.yunclient.widget.pickerview.helper.PopListHelper;

import java.util.ArrayList;
import java.util.List;

@ActivityFragmentInject(contentViewId = R.layout.ac_add_to)
public class AddToActivity extends BaseMvpActivity<AddToPresenter> implements AddToView {


    /**
     * Departments delivered by getPostListForApp. The field stays null until that callback runs,
     * and while it is null the department picker silently does nothing.
     */
    private List<PostListBean> list_department;
    /**
     * Each picker is built once from the current list and then reused. positionPop is set back to
     * null whenever a new post list or an error arrives, so the next tap rebuilds it.
     */
    private PopListHelper positionPop, departmentPop;
    private List<PostBean> list_position;
    /**
     * Ids of the picked post and department, where -1 means nothing picked yet. The post is not
     * checked on save, so -1 can be sent as the post id.
     */
    private int position_id = -1;
    private int department_id = -1;
    private String time;


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_department:
                showDepartmentDialog();
                break;
            case R.id.et_position:
                showPositionDialog();
                break;
            case R.id.et_time:
                // The picker shows only year, month and day columns. The chosen date is formatted
                // and written into the date field, and the save check reads that text back.
                TimePickerView pvCustomTime = new TimePickerBuilder(this, (date, v) -> {
                    time = DateTimeUtils.dateToString(DateTimeUtils.sdf, date.toString());
                    et_time.setText(time);
                }).setType(new boolean[]{true, true, true, false, false, false}).isDialog(true).setItemVisibleCount(5)
                        .setLineSpacingMultiplier(2.0f).isAlphaGradient(true).build();

                // The dialog is reshaped to span the full width at the bottom of the screen, with
                // zero side margins, a slide animation and a 0.3 dim behind it.
                Dialog mDialog = pvCustomTime.getDialog();
                if (mDialog != null) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM);

                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    pvCustomTime.getDialogContainerLayout().setLayoutParams(params);

                    Window dialogWindow = mDialog.getWindow();
                    if (dialogWindow != null) {
                        dialogWindow.setWindowAnimations(com.cyveren.yunclient.R.style.picker_view_slide_anim);//修改动画样式
                        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                        dialogWindow.setDimAmount(0.3f);
                    }
                }
                pvCustomTime.show();
                break;
            case R.id.tv_preserve:
                String name = et_name.getText().toString();
                String idCard = et_idCard.getText().toString();
                String phone = et_phone.getText().toString();
                String time = et_time.getText().toString();
                String department = et_department.getText().toString();
                // Checks run in field order and stop at the first empty field, so the user sees
                // one message at a time.
                if (TextUtils.isEmpty(name)) {
                    showtoast("请输入员工姓名");
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    showtoast("请输入员工身份证号");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showtoast("请输入员工手机号码");
                    return;
                }
                if (TextUtils.isEmpty(time)) {
                    showtoast("请选择入职日期");
                    return;
                }
                if (TextUtils.isEmpty(department)) {
                    showtoast("请选择部门");
                    return;
                }
                showLoading();
                // The department id is sent as a string and the post id as an int. Both come from
                // the picker callbacks, not from the field texts.
                presenter.addPerEntry(name, phone, "" + department_id, time, idCard, position_id, AppContext.getInstance().getCid());
                break;

        }
    }

    public void showPositionDialog() {
        if (positionPop == null) {
            // A null list means posts were never loaded or the last request failed, so the tap is
            // ignored.
            if (list_position == null) return;
            if (list_position.size() == 0) {
                showtoast("暂无职位列表");
                return;
            }
            List<String> list = new ArrayList<>();
            for (int i = 0; i < list_position.size(); i++) {
                list.add(list_position.get(i).getPost_name());
            }
            // The row index follows the list built above, which is in list_position order, so it
            // indexes list_position directly.
            positionPop = new PopListHelper(context, list, (index, item) -> {
                et_position.setText(list_position.get(index).getPost_name());
                position_id = list_position.get(index).getPost_id();
            });
        }
        positionPop.show(ll_content);
    }

    public void showDepartmentDialog() {
        if (departmentPop == null) {
            if (list_department == null) return;
            if (list_department.size() == 0) {
                showtoast("暂无部门列表");
                return;
            }
            List<String> list = new ArrayList<>();
            for (int i = 0; i < list_department.size(); i++) {
                list.add(list_department.get(i).getDepartment_name());
            }
            departmentPop = new PopListHelper(context, list, (index, item) -> {
                et_department.setText(list_department.get(index).getDepartment_name());
                // A new department invalidates the old post, so the post id and text are cleared
                // before the new department's posts are requested.
                position_id = -1;
                et_position.setText("");
                department_id = list_department.get(index).getDepartment_id();
                showLoading();
                presenter.getPostByDeptId(AppContext.getInstance().getCid(), "" + department_id);
            });
        }
        departmentPop.show(ll_content);
    }

    EditText et_name;
    EditText et_idCard;
    EditText et_phone;
    TextView et_time;
    TextView et_department;
    TextView et_position;
    LinearLayout ll_content;

    @Override
    public void initView() {
        super.initView();
        initTitle("手动添加");
        // Only departments are loaded at start; posts arrive after a department is picked.
        presenter.getPostListForApp(AppContext.getInstance().getCid(), "0");
    }

    @Override
    protected AddToPresenter createPresenter() {
        return new AddToPresenter(this);
    }

    @Override
    public void getPostByDeptId(List<PostBean> list_position) {
        hideLoading();
        // Dropping the cached picker makes showPositionDialog rebuild it from this new list.
        positionPop = null;
        this.list_position = list_position;
    }

    @Override
    public void getPostByDeptIdError(String message) {
        hideLoading();
        positionPop = null;
        // With the list null, the post picker ignores taps until another department is chosen and
        // its posts load.
        list_position = null;
        showtoast(message);
    }

    @Override
    public void addPerEntrySuccess(String message) {
        hideLoading();
        showtoast("添加成功");
        finish();
    }

    @Override
    public void addPerEntryError(String code, String message) {
        hideLoading();
        showError(code, message);
    }

    @Override
    public void getPostListForApp(List<PostListBean> list_department) {
        this.list_department = list_department;
    }

    @Override
    public void getPostListForAppError(String message) {
        // Department load failures only show the message; the loading state is not touched because
        // initView never showed it.
        showtoast(message);
    }
}
