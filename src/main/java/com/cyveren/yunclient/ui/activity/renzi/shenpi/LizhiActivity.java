/*
 * Collects and submits an employee's resignation request. The screen shows the user's name and the
 * entry date reported by the server. The user then picks a last working day, a reason, a
 * description, photos, approvers and copy recipients, and submit sends them all through
 * addLeaveApply. The photo, approver and copy rows each keep a list whose last element is a null
 * placeholder drawn as an "add" tile, so every insert goes at size() - 1 and every adapter treats
 * the last position specially. Both picker screens hand back their choice as JSON under the shared
 * preference key "chaosongren", which onActivityResult parses, checks for overlap and then
 * removes.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.TakePhotoActivity;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.chat.Department;
import com.cyveren.yunclient.entity.renzi.LeaveReason;
import com.cyveren.yunclient.entity.renzi.PersonalInfoBean;
import com.cyveren.yunclient.entity.shenpi.NewDepartmentBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.contact.DepartmentActivity;
import com.cyveren.yunclient.ui.activity.contact.NewDepartmentActivity;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.util.ContainsEmojiEditText;
import com.cyveren.yunclient.util.DialogUtils;
import com.cyveren.yunclient.util.TimeUtils;
import com.cyveren.yunclient.util.Utils;
import com.cyveren.yunclient.widget.SpacesItemDecoration;
import com.cyveren.yunclient.widget.pickerview.helper.PopDateHelperYMDH;
import com.cyveren.yunclient.widget.pickerview.helper.PopListHelper;

import io.rong.imkit.RongIM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on TakePhotoActivity for selectFromGalleryAndCapture and overrides its uploadSuccess
 * callback to add each returned path to the photo row.
 */
public class LizhiActivity extends TakePhotoActivity {

    /**
     * Form fields read back as values: mTime1 holds the user's real name, mTime2 the entry date,
     * mTime3 the chosen last working day and mTime4 the chosen reason label. Submit treats an
     * empty mTime3 or mTime4 as not yet chosen.
     */
    TextView mTime1;
    TextView mTime2;
    TextView mTime3;
    TextView mTime4;
    ContainsEmojiEditText mContent;
    RecyclerView mRecyclerviewPic;
    /**
     * Paths of added photos followed by one trailing null placeholder added in initAdapter_Pic.
     * The adapter is built on this same list object, so changing it and calling
     * notifyDataSetChanged refreshes the row.
     */
    List<String> list_pic = new ArrayList<>();
    QuickAdapter_Pic mQuickAdapter_pic;
    RecyclerView mRecy_chaorongren;
    RecyclerView mChaosong;
    Button mSubmit;
    /**
     * Lets onRequestPermissionsResult match the storage-and-camera request made in
     * checkPermissions.
     */
    private static final int PERMISSION_REQUEST_CODE = 102;
    /**
     * Anchor view passed to the reason popup in showLeaveTypeDialog.
     */
    View mActivity;

    /*******************************
     * 审批人、抄送人
     ***************************************/
    List<NewDepartmentBean.DataBean> list_chaosongren = new ArrayList<>();
    ChaoAdapter mChaoAdapter;
    /**
     * Copy-recipient beans plus a trailing null placeholder. list_chaosong_string and
     * list_chaosong_eid hold one entry per real recipient in the same order, so index i in all
     * three describes the same person and a delete removes the same index from each.
     */
    List<Department.DepartmentBean> list_chaosong = new ArrayList<>();
    ChaoSongAdapter mChaoSongAdapter;

    //存放人名id
    public List<String> list_chaosongren_string = new ArrayList<>();
    //存放用户的id
    public List<String> list_chaosongren_eid = new ArrayList<>();
    /**
     * User ids of copy recipients. Approver picks whose first user id is in here are refused, and
     * the list is handed to the copy picker as its current selection.
     */
    public List<String> list_chaosong_string = new ArrayList<>();
    //存放用户的id
    public List<String> list_chaosong_eid = new ArrayList<>();
    /**
     * Built once, on the first showLeaveTypeDialog call, and reused afterwards.
     */
    private PopListHelper mPopListHelper;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_lizhi);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Fills the read-only fields and requests the user's position data, whose entry date is
        // what layout3 measures the last working day against. mTime3 and mTime4 start empty so
        // submit's checks fail until both are chosen.
        initTitle("离职申请");
        mTime1.setText(AppContext.getInstance().getUserInfo().getRealname());
        mTime3.setText("");
        mTime4.setText("");
        ApiClient2.getApis_Renzi().selectPostByEmp(getEid(),AppContext.getInstance().getCid()).enqueue(new Callback<PersonalInfoBean>() {
            @Override
            public void onResponse(Call<PersonalInfoBean> call, Response<PersonalInfoBean> response) {
                if (response.body() == null) {
                    return;
                }
                // Code "8888" makes the screen clear stored preferences, disconnect RongIM and
                // start LoginActivity in a fresh task that replaces this one.
                if ("8888".equals(response.body().getCode())){
                    showTokenToast();
                    AppContext.getPreUtils().clear();
                    RongIM.getInstance().disconnect();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else{
                    // The entry date written here is read back by the date check in layout3.
                    mTime2.setText(response.body().getEmp().getEntry_time());
                }
            }

            @Override
            public void onFailure(Call<PersonalInfoBean> call, Throwable t) {

            }
        });
        initAdapter_Pic();
        initAdapter_chaosongren();
        initAdapter_chaosong();
    }

    /**
     * Validates in a fixed order and shows only the first failure: last working day, reason,
     * description, then at least one approver. Copy recipients and photos are optional.
     */
    public void submit() {
        if (TextUtils.isEmpty(mTime3.getText().toString().trim())) {
            showToast("请先选择最后工作日");
        } else if (TextUtils.isEmpty(mTime4.getText().toString().trim())) {
            showToast("请选择离职原因");
        } else if (TextUtils.isEmpty(mContent.getText().toString().trim())) {
            showToast("请完善办理说明");
        } else if (list_chaosongren_string.size() == 0) {
            showToast("请选择审批人");
        } else {
            // Joins approver employee ids with commas, e.g. ["12", "7"] becomes "12,7", and an
            // empty list gives "". The copy-recipient ids below are joined the same way.
            String s = "";
            if (list_chaosongren_eid.size() > 0) {
                s = list_chaosongren_eid.get(0);
                for (int i = 1; i < list_chaosongren_eid.size(); i++) {
                    s = s + "," + list_chaosongren_eid.get(i);
                }
            }
            String s1 = "";
            if (list_chaosong_eid.size() > 0) {
                s1 = list_chaosong_eid.get(0);
                for (int i = 1; i < list_chaosong_eid.size(); i++) {
                    s1 = s1 + "," + list_chaosong_eid.get(i);
                }
            }
            showLoadingDialog();
            // Argument order: last working day text, reason id from leaveTypeUnit, copy-recipient
            // ids, the user's own employee id, approver ids, description, then the photo paths
            // from getPics.
            ApiClient2.getApis_Renzi().addLeaveApply(
                    mTime3.getText().toString(),
                    leaveTypeUnit,
                    s1,//抄送人以逗号隔开的字符串
                    AppContext.getInstance().getEId(),//用户编号
                    s,
                    mContent.getText().toString(),//事由
                    getPics()).enqueue(new Callback<BaseMode>() {
                @Override
                public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {
                    dismissLoadingDialog();
                    // A missing body shows the HTTP message. Code 1 closes the screen after
                    // showing the server message, and any other code keeps the form open. On
                    // network failure only the loading dialog is dismissed.
                    if (response.body() == null) {
                        showToast(response.message());
                    } else if (response.body().getCode() == 1) {
                        showToast(response.body().getMsg());
                        finish();
                    } else {
                        showToast(response.body().getMsg());
                    }
                }

                @Override
                public void onFailure(Call<BaseMode> call, Throwable t) {
                    dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Joins every photo path except the last list element, the null placeholder, with commas. For
     * ["a.jpg", "b.jpg", null] the loop builds "a.jpg,b.jpg," and the trailing comma is cut to
     * give "a.jpg,b.jpg". With only the placeholder the loop does not run and the result is "".
     */
    public String getPics() {
        String s = "";
        for (int i = 0; i < list_pic.size() - 1; i++) {
            s += list_pic.get(i) + ",";
        }
        return s.endsWith(",") ? s.substring(0, s.length() - 1) : s;
    }


    /**************************************
     * 最后工作日
     ***************************/
    PopDateHelperYMDH popDateHelperYMDH;

    /**
     * Opens the date picker, created on first use with a listener that stays attached. Each
     * confirm re-runs the check against the current entry date in mTime2.
     */
    public void layout3(View v) {
        if (popDateHelperYMDH == null) {
            popDateHelperYMDH = new PopDateHelperYMDH(mContext, true);
            popDateHelperYMDH.setOnClickOkListener(new PopDateHelperYMDH.OnClickOkListener() {
                @Override
                public void onClickOk(String time) {

                    // Only the first ten characters of the picked time, the day part, are used.
                    // Both sides are given a midnight time, so the comparison is by whole days.
                    long min = TimeUtils.getMin(mTime2.getText().toString() + " 00:00:00", time.substring(0, 10) + " 00:00:00");
                    // A result of zero or more accepts the day and switches the text to the
                    // filled-in colour. A negative result clears mTime3, so submit will ask for it
                    // again.
                    if (min >= 0) {
                        mTime3.setText(time.substring(0, 10));
                        mTime3.setTextColor(mContext.getResources().getColor(R.color.m333333));
                    } else {
                        showToast("最后工作日需大于入职时间");
                        mTime3.setText("");
                    }
                }
            });
        }
        popDateHelperYMDH.show(v);
    }

    /**
     * Reason entries from the last leavetype response; the popup's position indexes into this
     * list.
     */
    private List<LeaveReason.DataBean> leaveType;
    //离职原因id
    private int leaveTypeUnit;

    /**
     * Fetches the reason list from the server on every call and opens the popup once it arrives. A
     * network failure leaves the popup unopened.
     */
    public void layout_type() {
        ApiClient2.getApis_Renzi().leavetype().enqueue(new Callback<LeaveReason>() {
            @Override
            public void onResponse(Call<LeaveReason> call, Response<LeaveReason> response) {
                leaveType = response.body().getData();
                showLeaveTypeDialog();
            }

            @Override
            public void onFailure(Call<LeaveReason> call, Throwable t) {

            }
        });
    }

    /**
     * On first use turns each reason's type_name into a popup row. The picked row's id goes to
     * leaveTypeUnit for submit, and its name goes into mTime4, which submit's reason check reads.
     * Later calls reuse the same popup and its first set of labels.
     */
    public void showLeaveTypeDialog() {
        if (mPopListHelper == null) {
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < leaveType.size(); i++) {
                stringList.add(leaveType.get(i).getType_name());
            }
            mPopListHelper = new PopListHelper(mContext, stringList, (position, name) -> {
                LeaveReason.DataBean vo = leaveType.get(position);
                leaveTypeUnit = vo.getId();
                mTime4.setText(vo.getType_name());
                mTime4.setTextColor(mContext.getResources().getColor(R.color.m333333));
            });
        }
        mPopListHelper.show(mActivity);
    }

    /**
     * Holds the most recent batch of approvers accepted from the picker.
     */
    private List<NewDepartmentBean.DataBean> temp_shenpi;

    /**
     * Both picker screens return through the same preference key, "chaosongren". The request code
     * tells which list the JSON belongs to and which bean type to parse it as.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 111 is the approver picker started from the approver row.
        if (requestCode == 111) {
            String s = AppContext.getPreUtils().getString("chaosongren", "");
            List<NewDepartmentBean.DataBean> userInfos_list = new Gson().fromJson(s, new TypeToken<List<NewDepartmentBean.DataBean>>() {
            }.getType());
            // Gson parses an empty preference value to null, so nothing is added.
            if (userInfos_list == null || userInfos_list.size() == 0) {
                return;
            } else if (list_chaosong_string.contains(userInfos_list.get(0).getUser_id())) {
                showToast("该人员已为抄送人");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            this.temp_shenpi = userInfos_list;
            for (int i = 0; i < userInfos_list.size(); i++) {
                // Inserting at size() - 1 keeps the null placeholder last, e.g. with [A, null] a
                // new B lands at index 1, giving [A, B, null].
                list_chaosongren.add(list_chaosongren.size() - 1, userInfos_list.get(i));
                list_chaosongren_string.add(userInfos_list.get(i).getUser_id());
                // One eid per person: deletion depends on the three approver lists sharing indexes.
                list_chaosongren_eid.add(userInfos_list.get(i).getEmployee_id());
            }

            Log.d("类型", list_chaosongren_eid.toString() + "");
            mChaoAdapter.notifyDataSetChanged();
            // Removing the key stops the same selection from being read again on a later result.
            AppContext.getPreUtils().remove("chaosongren");
        }
        // Request 222 is the copy-recipient picker.
        if (requestCode == 222) {
            String s = AppContext.getPreUtils().getString("chaosongren", "");
            List<Department.DepartmentBean> userInfos_list = new Gson().fromJson(s, new TypeToken<List<Department.DepartmentBean>>() {
            }.getType());
            if (userInfos_list == null || userInfos_list.size() == 0) {
                return;
            } else if (list_chaosongren_string.contains(userInfos_list.get(0).getUid())) {
                showToast("该人员已为审批人");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            } else if (getUid().equals(userInfos_list.get(0).getUid())) {
                showToast("抄送人不能选择您自己哦");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            // Uses the same placeholder-preserving insert as for approvers, keeping the three copy
            // lists index-aligned.
            for (int i = 0; i < userInfos_list.size(); i++) {
                list_chaosong.add(list_chaosong.size() - 1, userInfos_list.get(i));
                list_chaosong_string.add(userInfos_list.get(i).getUid());
                list_chaosong_eid.add(userInfos_list.get(i).getEmployee_id());
            }
            mChaoSongAdapter.notifyDataSetChanged();
            AppContext.getPreUtils().remove("chaosongren");
        }

    }


    /**
     * Each uploaded path goes in front of the placeholder so the add tile stays last.
     */
    @Override
    protected void uploadSuccess(String path) {
        list_pic.add(list_pic.size() - 1, path);
        mQuickAdapter_pic.notifyDataSetChanged();
    }

    /**
     * Sets up a horizontal photo row. Tapping the last tile opens photo selection, and the del
     * button on any other tile removes that photo.
     */
    public void initAdapter_Pic() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerviewPic.setLayoutManager(layoutManager);
        mRecyclerviewPic.addItemDecoration(new SpacesItemDecoration(5));
        mQuickAdapter_pic = new QuickAdapter_Pic();
        mRecyclerviewPic.setAdapter(mQuickAdapter_pic);

        // The null placeholder becomes the add tile drawn by QuickAdapter_Pic.
        list_pic.add(null);
        mQuickAdapter_pic.setNewData(list_pic);
        mRecyclerviewPic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == list_pic.size() - 1) {
                    // size() - 1 is the photo count without the placeholder, so selection is
                    // refused at nine photos.
                    if (list_pic.size() - 1 == 9) {
                        showToast("最多9张");
                    } else {
                        checkPermissions();
                    }
                }
            }


        });
        mRecyclerviewPic.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // del is hidden on the placeholder, so only real photos reach this removal.
                if (view.getId() == R.id.del) {
                    list_pic.remove(position);
                    mQuickAdapter_pic.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Opens photo selection only when storage access and the camera are available.
     */
    private void checkPermissions() {
        // On Android 11 (API 30) and later without all-files access, the user is sent to
        // Utils.goManagerFileAccess instead, and selection is not opened in this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Boolean.valueOf(Environment.isExternalStorageManager())) {
            Utils.goManagerFileAccess(this);
        } else {
            // Needs mounted external storage; otherwise only a toast is shown.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                int hasPermission = ContextCompat.checkSelfPermission(getApplication(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int hasPermission2 = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA);
                //判断是否拥有该权限
                if (hasPermission == PackageManager.PERMISSION_GRANTED && hasPermission2 == PackageManager.PERMISSION_GRANTED) {
                    //如果有权限需要做一些操作
                    selectFromGalleryAndCapture();
                } else {
                    //申请权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
                    // The dialog shown while the request is pending is dismissed in
                    // onRequestPermissionsResult once both permissions are granted.
                    DialogUtils.showRetestProgress(mContext, 2);
                }

            } else {
                Toast.makeText(this, "sd卡不存在", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Exactly two results must come back and both must be granted. Any denial shows the
            // exception dialog instead of the picker.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                //表示权限授权
                DialogUtils.dismiss();
                selectFromGalleryAndCapture();
            } else {
                //没有授权
                DialogUtils.showExceptionDialog(mContext);
            }
        }
    }


    /**
     * *************************************
     * 审批人
     * **********************************
     */

    public void initAdapter_chaosongren() {
        // Sets up the horizontal approver row. Tapping the add tile opens NewDepartmentActivity
        // for request 111, and del on a person removes them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecy_chaorongren.setLayoutManager(layoutManager);
        mRecy_chaorongren.addItemDecoration(new SpacesItemDecoration(5));
        mChaoAdapter = new ChaoAdapter();
        mRecy_chaorongren.setAdapter(mChaoAdapter);

        // Placeholder add tile, kept last by every insert in onActivityResult.
        list_chaosongren.add(null);
        mChaoAdapter.setNewData(list_chaosongren);
        mRecy_chaorongren.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == list_chaosongren.size() - 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "15");
                    bundle.putBoolean("chao_selected", true);
                    bundle.putBoolean("isApprove", true);
                    // The current approver employee ids are passed as "selected" along with the
                    // type and flag extras. onActivityResult reads the choice from the
                    // "chaosongren" preference rather than from the result Intent.
                    bundle.putSerializable("selected", (Serializable) list_chaosongren_eid);
                    gotoActivityForResult(NewDepartmentActivity.class, 111, bundle);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Removes the same index from all three approver lists. This works because real
                // people sit at the same indexes in each list and the placeholder has no del
                // button.
                if (view.getId() == R.id.del) {
                    list_chaosongren_string.remove(position);
                    list_chaosongren.remove(position);
                    list_chaosongren_eid.remove(position);
                    mChaoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 选中负责人
     */
    class ChaoAdapter extends BaseQuickAdapter<NewDepartmentBean.DataBean, BaseViewHolder> {


        /**
         * Shares list_chaosongren with the activity, so list edits plus notifyDataSetChanged are
         * enough to redraw.
         */
        public ChaoAdapter() {
            super(R.layout.item_swbl_pic_with_name, list_chaosongren);
        }

        @Override
        protected void convert(BaseViewHolder h, NewDepartmentBean.DataBean vo) {
            // The last position is the placeholder: it gets the add icon, a blank name and no del
            // button. Other rows show the person's head image and name and register del for child
            // clicks.
            if (h.getPosition() == list_chaosongren.size() - 1) {
                h.setImageResource(R.id.image, R.mipmap.tianjia_xiaoxi);
                h.setText(R.id.text, "");
                h.setVisible(R.id.del, false);
            } else {
                ImageView imageView = h.getView(R.id.image);
                ImageLoader.displayByUrlWithErrorPortrait_Round(mContext, vo.getHead(), imageView);
                h.setVisible(R.id.del, true).setText(R.id.text, vo.getName()).addOnClickListener(R.id.del);
            }
        }
    }

    /**
     * Works like the approver row but for copy recipients: it opens DepartmentActivity with
     * request 222 and caps the count at five.
     */
    public void initAdapter_chaosong() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mChaosong.setLayoutManager(layoutManager);
        mChaosong.addItemDecoration(new SpacesItemDecoration(5));
        mChaoSongAdapter = new ChaoSongAdapter();
        mChaosong.setAdapter(mChaoSongAdapter);

        list_chaosong.add(null);
        mChaoSongAdapter.setNewData(list_chaosong);
        mChaosong.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // size() - 1 is the recipient count, so at five the picker is not opened.
                if (position == list_chaosong.size() - 1) {
                    if (list_chaosong.size() - 1 == 5) {
                        showToast("最多选择五个抄送人");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("chao_selected", true);
                        bundle.putBoolean("isCopy", true);
                        // Unlike the approver row, the copy row passes user ids, not employee ids,
                        // as the current selection.
                        bundle.putSerializable("selected", (Serializable) list_chaosong_string);
                        gotoActivityForResult(DepartmentActivity.class, 222, bundle);
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Removes the same index from all three copy-recipient lists.
                if (view.getId() == R.id.del) {
                    list_chaosong_string.remove(position);
                    list_chaosong.remove(position);
                    list_chaosong_eid.remove(position);
                    mChaoSongAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Draws copy recipients from Department.DepartmentBean fields (pic, realname) on the shared
     * list_chaosong, with the same placeholder handling as ChaoAdapter.
     */
    private class ChaoSongAdapter extends BaseQuickAdapter<Department.DepartmentBean, BaseViewHolder> {

        public ChaoSongAdapter() {
            super(R.layout.item_swbl_pic_with_name, list_chaosong);
        }

        @Override
        protected void convert(BaseViewHolder h, Department.DepartmentBean vo) {
            if (h.getPosition() == list_chaosong.size() - 1) {
                h.setImageResource(R.id.image, R.mipmap.tianjia_xiaoxi);
                h.setText(R.id.text, "");
                h.setVisible(R.id.del, false);
            } else {
                ImageView imageView = h.getView(R.id.image);
                ImageLoader.displayByUrlWithErrorPortrait_Round(mContext, vo.getPic(), imageView);
                h.setVisible(R.id.del, true).setText(R.id.text, vo.getRealname()).addOnClickListener(R.id.del);
            }
        }
    }

    /**
     * 图片适配器
     */
    class QuickAdapter_Pic extends BaseQuickAdapter<String, BaseViewHolder> {


        /**
         * Draws list_pic. The last position is the camera add tile without del, and every other
         * position loads its path as an image with a del button.
         */
        public QuickAdapter_Pic() {
            super(R.layout.item_swbl_pic, list_pic);
        }

        @Override
        protected void convert(BaseViewHolder h, String vo) {
            if (h.getPosition() == list_pic.size() - 1) {
                h.setImageResource(R.id.image, R.mipmap.tianjiazhaoxiangji_banlishiwu);
                h.setVisible(R.id.del, false);
            } else {
                ImageView imageView = h.getView(R.id.image);
                ImageLoader.displayByUrl(mContext, vo, imageView);
                h.setVisible(R.id.del, true).addOnClickListener(R.id.del);
            }
        }
    }

}
