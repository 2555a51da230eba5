/*
 * Builds the form for issuing a reward or punishment slip: type, description, amount, up to nine
 * pictures, associated people, optional approvers and up to five copy recipients, all sent in one
 * network call. Each of the four horizontal lists ends with a null placeholder drawn as an add
 * button, so new items go in just before it. People pickers return their choice as JSON under the
 * preference key "chaosongren", which onActivityResult parses and then removes. The text of
 * tv_apply doubles as the flag deciding whether approvers and copy recipients are sent.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.TakePhotoActivity;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.base.BaseMode2;
import com.cyveren.yunclient.entity.chat.Department;
import com.cyveren.yunclient.entity.shenpi.NewDepartmentBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.contact.DepartmentActivity;
import com.cyveren.yunclient.ui.activity.contact.NewDepartmentActivity;
import com.cyveren.yunclient.util.AdaptationUtil;
import com.cyveren.yunclient.util.ContainsEmojiEditText;
import com.cyveren.yunclient.util.DialogUtils;
import com.cyveren.yunclient.util.Utils;
import com.cyveren.yunclient.widget.SpacesItemDecoration;
import com.cyveren.yunclient.widget.pickerview.helper.PopListHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//开具奖惩单
public class DrawUpRewardPunishmentActivity extends TakePhotoActivity {

    //添加图片
    RecyclerView mRecyclerviewPic;
    //关联人员
    RecyclerView mGuanLian;
    //审批人员
    RecyclerView mShenpiren;
    //抄送人员
    RecyclerView mChaosong;
    //内容
    ContainsEmojiEditText content;
    //字数
    TextView tv_hint;
    //申请审批流
    TextView tv_apply;
    //主布局
    LinearLayout mActivity;
    //审批流布局
    LinearLayout ll_apply;
    //金额
    EditText et_money;
    //类型
    TextView tType;
    //图片适配器
    QuickAdapter_Pic mQuickAdapter_pic;
    //关联人员适配器
    GuanLianAdapter mGuanLianAdapter;
    //审批人员适配器
    ShenPiAdapter mShenPiAdapter;
    //抄送人员适配器
    ChaoSongAdapter mChaoSongAdapter;

    //是否允许修改审批流程
    public boolean isApprove = false;
    //是否允许修改抄送人
    public boolean isCopy = false;

    //添加图片list
    List<String> list_pic = new ArrayList<>();
    //关联人员
    List<Department.DepartmentBean> list_guanlian = new ArrayList<>();
    //审批人员
    List<NewDepartmentBean.DataBean> list_shenpiren = new ArrayList<>();
    //抄送人员
    List<Department.DepartmentBean> list_chaosong = new ArrayList<>();
    //审批人员姓名
    public List<String> list_shenpiren_name = new ArrayList<>();
    //抄送人员姓名
    public List<String> list_chaosong_name = new ArrayList<>();
    //关联人员姓名
    public List<String> list_guanlian_name = new ArrayList<>();
    //审批人员员工id
    public List<String> list_shenpiren_string = new ArrayList<>();
    //审批人员eid
    public List<String> list_shenpiren_eid = new ArrayList<>();
    //抄送人员员工id
    public List<String> list_chaosong_string = new ArrayList<>();
    //抄送人员eid
    public List<String> list_chaosong_eid = new ArrayList<>();
    //关联人员员工id/
    public List<String> list_guanlian_string = new ArrayList<>();
    //关联人员eid
    public List<String> list_guanlian_eid = new ArrayList<>();

    /**
     * Labels shown by the type picker; their order fixes the codes sent on submit, 1 for the first
     * entry and 2 for the second.
     */
    private List<String> list_type= new ArrayList<>();
    /**
     * Chosen type code: 0 means nothing picked yet and blocks submission, otherwise it is the
     * picker index plus one, so 1 or 2.
     */
    private int position=0;
    //权限请求码
    private static final int PERMISSION_REQUEST_CODE = 0x66;
    public String type;
    /**
     * Created lazily on the first call to showTypeDialog and reused afterwards, so later changes
     * to list_type are not picked up.
     */
    private PopListHelper mPopListHelper1;
    @Override
    protected void setContentView() {
        setContentView(R.layout.ac_draw_up_reward_punishment);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The right title text opens the bill record screen through onTitleRightPressed.
        initTitle("开具奖惩单", "开单记录");
        AdaptationUtil.statuInScreen(this);
        AdaptationUtil.setLightStatusBar(this);
        // Each adapter setup appends the null add-button placeholder to its list, so these calls
        // must run before anything inserts at size() - 1, which would otherwise fail on an empty
        // list.
        initAdapter_Pic();
        initAdapter_guanlian();
        initAdapter_shenpiren();
        initAdapter_chaosong();
        // Added after the adapters are set up but before the picker can be opened, because the
        // picker is only built on the first tap.
        list_type.add("奖励");
        list_type.add("惩罚");

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the live character count of the description; the count is the full
                // CharSequence length, including spaces and line breaks.
                tv_hint.setText(s.length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Attaches the amount input filter; called once here, since each call would add another
        // watcher.
        xiaoshu();
    }

    /**
     * Keeps the amount field to a plain decimal with at most two fractional digits and at most ten
     * integer digits. Corrections call setText inside onTextChanged, which re-runs the watcher on
     * the corrected text, so each rule only has to fix one step.
     */
    public void xiaoshu(){
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts extra decimals: for "12.345" the dot is at 2 and 6 - 1 - 2 = 3 > 2, so the
                // text becomes subSequence(0, 5) = "12.34" and the cursor moves to the end.
                if (s.toString().contains(".") && (s.length() - 1 - s.toString().indexOf(".")) > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    et_money.setText(s);
                    et_money.setSelection(s.length());
                }
                // A lone "." is turned into "0." with the cursor placed after the dot at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_money.setText(s);
                    et_money.setSelection(2);
                }
                // Blocks leading zeros: "05" starts with "0", has length 2 and its second
                // character is not ".", so the field is reset to "0" and the method returns
                // without the later checks.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_money.setText(s.subSequence(0, 1));
                        et_money.setSelection(1);
                        return;
                    }
                }
                // Removes a second dot typed right after the first. For "1.." the first dot is at
                // 1 and the last at 2, a gap of 1, so the text becomes "1." with the cursor at 2.
                if (s.toString().trim().length() > 2) {
                    int f_index = s.toString().trim().indexOf(".");
                    int l_index = s.toString().trim().lastIndexOf(".");
                    if (l_index - f_index == 1) {
                        et_money.setText(s.subSequence(0, l_index));
                        et_money.setSelection(l_index);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the integer part at ten characters by deleting the character just before
                // the cursor, which is normally the one just typed.
                String money = s.toString();
                if (money.contains(".")) {
                    int c_dot = money.indexOf(".");
                    int cursor = et_money.getSelectionStart();
                    // With a dot, its index equals the number of integer digits, so
                    // "12345678901.5" has c_dot 11 > 10 and loses a character.
                    if (c_dot > 10) {
                        s.delete(cursor - 1, cursor);
                    }
                } else {
                    int cursor = et_money.getSelectionStart();
                    // Without a dot the whole text is the integer part, so an eleventh digit is
                    // removed as soon as it is entered.
                    if (money.length() > 10) {
                        s.delete(cursor - 1, cursor);
                    }
                }
            }
        });
    }


    /**
     * 开单记录
     */
    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        // Opens the list of previously issued slips; this screen stays underneath.
        gotoActivity(BillRecordActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            String str = AppContext.getPreUtils().getString("chaosongren", "");
            List<NewDepartmentBean.DataBean> list = new Gson().fromJson(str, new TypeToken<List<NewDepartmentBean.DataBean>>() {
            }.getType());
            // An empty or unparsable selection leaves the lists unchanged, and the preference
            // entry is not removed on this path.
            if (list == null || list.size() == 0) return;
            //判断是否与抄送人重复
            if (list_chaosong_string.contains(list.get(0).getUser_id())) {
                showToast("该人员已为抄送人");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                // Inserting at size() - 1 keeps the null add button last, and the id, name and eid
                // lists are appended in the same order, so index i in each list refers to the same
                // approver.
                list_shenpiren.add(list_shenpiren.size() - 1, list.get(i));
                list_shenpiren_string.add(list.get(i).getUser_id());
                list_shenpiren_name.add(list.get(i).getName());
                Log.i("抄送人姓名", "   审批人id" + list_shenpiren_string.get(i));
                list_shenpiren_eid.add(list.get(i).getEmployee_id());
            }
            Log.d("类型", list_shenpiren_eid.toString());

            mShenPiAdapter.notifyDataSetChanged();
            AppContext.getPreUtils().remove("chaosongren");
        }
        if (requestCode == 222) {
            String str = AppContext.getPreUtils().getString("chaosongren", "");
            List<Department.DepartmentBean> list = new Gson().fromJson(str, new TypeToken<List<Department.DepartmentBean>>() {
            }.getType());
            if (list == null || list.size() == 0) return;
            //判断是否与审批人相同
            if (list_shenpiren_string.contains(list.get(0).getUid())) {
                showToast("该人员已为审批人");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            //判断抄送人是否与本人相同
            if (getUid().equals(list.get(0).getUid())) {
                showToast("抄送人不能选择您自己哦");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                // Same insertion rule as for approvers: before the placeholder, with the uid, real
                // name and eid lists kept parallel.
                list_chaosong.add(list_chaosong.size() - 1, list.get(i));
                list_chaosong_string.add(list.get(i).getUid());
                list_chaosong_name.add(list.get(i).getRealname());
                list_chaosong_eid.add(list.get(i).getEmployee_id());
            }
            mChaoSongAdapter.notifyDataSetChanged();
            AppContext.getPreUtils().remove("chaosongren");
        }
        if (requestCode == 333) {
            String str = AppContext.getPreUtils().getString("chaosongren", "");
            List<Department.DepartmentBean> list = new Gson().fromJson(str, new TypeToken<List<Department.DepartmentBean>>() {
            }.getType());
            if (list == null || list.size() == 0) return;
            // Associated people skip the duplicate and self checks that the other two pickers
            // apply.
            for (int i = 0; i < list.size(); i++) {
                list_guanlian.add(list_guanlian.size() - 1, list.get(i));
                list_guanlian_string.add(list.get(i).getUid());
                list_guanlian_name.add(list.get(i).getRealname());
                list_guanlian_eid.add(list.get(i).getEmployee_id());
            }
            mGuanLianAdapter.notifyDataSetChanged();
            AppContext.getPreUtils().remove("chaosongren");
        }
    }

    //添加图片
    public void initAdapter_Pic() {
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerviewPic.setLayoutManager(lm);
        mRecyclerviewPic.addItemDecoration(new SpacesItemDecoration(5));
        mQuickAdapter_pic = new QuickAdapter_Pic();
        mRecyclerviewPic.setAdapter(mQuickAdapter_pic);
        list_pic.add(null);
        mQuickAdapter_pic.setNewData(list_pic);
        //添加图片
        mRecyclerviewPic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last cell, the add button, reacts to a tap; tapping an existing picture
                // does nothing here.
                if (position == list_pic.size() - 1) {
                    // size() - 1 is the number of real pictures, so once nine are present the
                    // picker is not opened.
                    if (list_pic.size() - 1 == 9) {
                        showToast("最多9张");
                    } else {
                        checkPermissions();
                    }
                }
            }
        });
        //删除图片
        mRecyclerviewPic.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.del) {
                    // The delete button is hidden on the add cell, so position always points at a
                    // real picture here.
                    list_pic.remove(position);
                    mQuickAdapter_pic.notifyDataSetChanged();
                }
            }
        });
    }

    //检查存储与相机权限
    private void checkPermissions() {

        // On Android 11 and later, all-files access is requested through a settings screen
        // instead, and the picker is not opened; the user has to tap the add button again after
        // granting it.
        if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            Utils.goManagerFileAccess(this);
        }else{
            String sdState = Environment.getExternalStorageState(); // 判断sd卡是否存在
            // The picker is only opened when external storage is mounted; otherwise a toast is
            // shown and nothing else happens.
            if (!sdState.equals(Environment.MEDIA_MOUNTED)) {
                Toast.makeText(DrawUpRewardPunishmentActivity.this, "sd卡不存在", Toast.LENGTH_LONG).show();
                return;
            }
            int ExternalStorageState = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int camera = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA);
            // Both storage write and camera permissions are needed; if either is missing both are
            // requested under PERMISSION_REQUEST_CODE and a dialog is shown until
            // onRequestPermissionsResult answers.
            if (ExternalStorageState != PackageManager.PERMISSION_GRANTED || camera != PackageManager.PERMISSION_GRANTED) {
                // 先判断有没有权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
                DialogUtils.showRetestProgress(mContext, 2);
            } else {
                // Opens the gallery or camera chooser from TakePhotoActivity; each uploaded
                // picture comes back through uploadSuccess.
                selectFromGalleryAndCapture();
            }
        }
    }

    /**
     * 重新申请权限回调
     *
     * @param requestCode  请求码
     * @param permissions  申请了的权限
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Only when both requested permissions are granted is the dialog dismissed and the
                // picker opened; any denial, or a result of another length, shows the exception
                // dialog instead.
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // 权限被授予
                    DialogUtils.dismiss();
                    selectFromGalleryAndCapture();

                } else {
                    // 权限被拒绝
                    DialogUtils.showExceptionDialog(mContext);
                }
                break;
        }
    }

    //审批人员适配器
    public void initAdapter_shenpiren() {
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mShenpiren.setLayoutManager(lm);
        mShenpiren.addItemDecoration(new SpacesItemDecoration(5));
        mShenPiAdapter = new ShenPiAdapter();
        mShenpiren.setAdapter(mShenPiAdapter);
        list_shenpiren.add(null);
        mShenPiAdapter.setNewData(list_shenpiren);
        //添加审批人员
        mShenpiren.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The add cell opens the approver picker for result 111, passing isApprove and the
                // current approver eids as the already selected people.
                if (position == list_shenpiren.size() - 1) {
                    Intent intent = new Intent(mContext, NewDepartmentActivity.class);
                    intent.putExtra("type", "19");
                    intent.putExtra("chao_selected", true);
                    intent.putExtra("isApprove", isApprove);
                    intent.putExtra("selected", (Serializable) list_shenpiren_eid);
                    startActivityForResult(intent, 111);
                }
            }

            //删除审批人员
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.del) {

                    // Removes the same index from all four parallel lists; because the placeholder
                    // is last, a real item's position matches its index in the id, eid and name
                    // lists.
                    list_shenpiren_string.remove(position);
                    list_shenpiren.remove(position);
                    list_shenpiren_eid.remove(position);
                    list_shenpiren_name.remove(position);
                    mShenPiAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //抄送人员适配器
    public void initAdapter_chaosong() {
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mChaosong.setLayoutManager(lm);
        mChaosong.addItemDecoration(new SpacesItemDecoration(5));
        mChaoSongAdapter = new ChaoSongAdapter();
        mChaosong.setAdapter(mChaoSongAdapter);
        list_chaosong.add(null);
        mChaoSongAdapter.setNewData(list_chaosong);
        //添加抄送人员
        mChaosong.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == list_chaosong.size() - 1) {
                    // Copy recipients are capped at five real entries, counted as size() - 1 to
                    // leave out the placeholder.
                    if (list_chaosong.size() - 1 == 5) {
                        showToast("最多选择五个抄送人");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("chao_selected", true);
                        bundle.putBoolean("isCopy", isCopy);
                        // Unlike the approver picker, the copy picker receives user ids rather
                        // than eids as the already selected list.
                        bundle.putSerializable("selected", (Serializable) list_chaosong_string);
                        gotoActivityForResult(DepartmentActivity.class, 222, bundle);
                    }
                }
            }

            //删除抄送人员
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.del) {
                    // Keeps the copy recipient id, entry, eid and name lists aligned by removing
                    // the same index from each.
                    list_chaosong_string.remove(position);
                    list_chaosong.remove(position);
                    list_chaosong_eid.remove(position);
                    list_chaosong_name.remove(position);
                    mChaoSongAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //关联人员适配器
    public void initAdapter_guanlian() {
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mGuanLian.setLayoutManager(lm);
        mGuanLian.addItemDecoration(new SpacesItemDecoration(5));
        mGuanLianAdapter = new GuanLianAdapter();
        mGuanLian.setAdapter(mGuanLianAdapter);
        list_guanlian.add(null);
        mGuanLianAdapter.setNewData(list_guanlian);
        //添加关联人员
        mGuanLian.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The associated-people picker has no count limit and is marked with isGuanLian so
                // it can tell itself apart from the copy picker; it returns through request 333.
                if (position == list_guanlian.size() - 1) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("chao_selected", true);
                    bundle.putBoolean("isGuanLian", true);
                    bundle.putSerializable("selected", (Serializable) list_guanlian_string);
                    gotoActivityForResult(DepartmentActivity.class, 333, bundle);
                }
            }

            //删除关联人员
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.del) {
                    // Same parallel removal as for approvers and copy recipients, keeping indices
                    // aligned.
                    list_guanlian_string.remove(position);
                    list_guanlian.remove(position);
                    list_guanlian_eid.remove(position);
                    list_guanlian_name.remove(position);
                    mGuanLianAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //添加图片回调
    @Override
    protected void uploadSuccess(String src) {
        // Each uploaded picture address goes in just before the add button, so it always remains
        // the last cell.
        list_pic.add(list_pic.size() - 1, src);
        mQuickAdapter_pic.notifyDataSetChanged();
    }

    /**
     * Joins all picture addresses except the trailing placeholder with commas: ["a", "b", null]
     * gives "a,b", and with no pictures the result is "".
     */
    public String getPics() {
        String pics = "";
        for (int i = 0; i < list_pic.size() - 1; i++) {
            pics += list_pic.get(i) + ",";
        }
        if (pics.endsWith(",")) {
            pics = pics.substring(0, pics.length() - 1);
        }
        return pics;
    }

    //获取审批人员的eid
    public String getShenpiEid() {
        // The approval flow state is read from the button text. "申请审批流" means the section is
        // collapsed and nothing is sent; "删除审批流" means it is open and the approver eids are joined
        // with commas, e.g. "3,7".
        String eid = "";
        if ("申请审批流".equals(tv_apply.getText()))
            eid = "";
        else if ("删除审批流".equals(tv_apply.getText())) {
            for (int i = 0; i < list_shenpiren_eid.size(); i++) {
                eid += list_shenpiren_eid.get(i) + ",";
            }
            if (eid.endsWith(",")) {
                eid = eid.substring(0, eid.length() - 1);
            }
        }
        return eid;
    }

    //获取抄送人eid
    public String getChaosongEid() {
        // Follows the same rule as getShenpiEid: copy recipients are only sent while the approval
        // flow section is open.
        String eid = "";
        if ("申请审批流".equals(tv_apply.getText()))
            eid = "";
        else if ("删除审批流".equals(tv_apply.getText())) {
            for (int i = 0; i < list_chaosong_eid.size(); i++) {
                eid += list_chaosong_eid.get(i) + ",";
            }
            if (eid.endsWith(",")) {
                eid = eid.substring(0, eid.length() - 1);
            }
        }
        return eid;
    }

    //获取关联人员的eid
    public String getGuanlianEid() {
        // Always joins the associated people eids, whatever the approval flow state; an empty
        // result means nobody is associated and blocks submission.
        String eid = "";
        for (int i = 0; i < list_guanlian_eid.size(); i++) {
            eid += list_guanlian_eid.get(i) + ",";
        }
        if (eid.endsWith(",")) {
            eid = eid.substring(0, eid.length() - 1);
        }
        return eid;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_apply:
                // Toggles the approval flow section: the button text changes and the approver and
                // copy layout is shown or hidden. The chosen people stay in the lists, but the
                // getters stop sending them while the section is collapsed.
                if ("申请审批流".equals(tv_apply.getText())) {
                    tv_apply.setText("删除审批流");
                    ll_apply.setVisibility(View.VISIBLE);
                } else if ("删除审批流".equals(tv_apply.getText())) {
                    tv_apply.setText("申请审批流");
                    ll_apply.setVisibility(View.GONE);
                }
                break;
            case R.id.type:
                showTypeDialog();
                break;
            //提交
            case R.id.submit:

                // Checks run in this order and stop at the first failure: type, description,
                // amount, associated people, then approvers only while the approval flow section
                // is open.
                if (position==0) {
                    showToast("请先选择类型");
                    return;
                }
                if (TextUtils.isEmpty(content.getText().toString())) {
                    showToast("请先添加描述");
                    return;
                }
                if (TextUtils.isEmpty(et_money.getText().toString())) {
                    showToast("请输入金额");
                    return;
                }
                if(TextUtils.isEmpty(getGuanlianEid())){
                    showToast("请选择关联人员");
                    return;
                }
                if ("删除审批流".equals(tv_apply.getText().toString()) && TextUtils.isEmpty(getShenpiEid())) {
                    showToast("请选择审批人");
                    return;
                }

                // The loading dialog is dismissed in both callbacks, so it closes whether the
                // request succeeds, is rejected or fails.
                showLoadingDialog();
                // The type is sent as "1" or "2" from position. The amount is sent as typed,
                // already limited by the watcher in xiaoshu, and getEid comes from the base
                // activity.
                ApiClient2.getApis_Renzi().addBonusPunish(getPics(),getChaosongEid(),getEid(), position+"", content.getText().toString(), et_money.getText().toString()
                        ,getGuanlianEid(),getShenpiEid()).enqueue(new Callback<BaseMode2>() {
                    @Override
                    public void onResponse(Call<BaseMode2> call, Response<BaseMode2> response) {
                        dismissLoadingDialog();
                        // An error code of 1 counts as success and closes the screen. Any other
                        // code shows the server message, or the HTTP status message when the body
                        // could not be read.
                        if (response.body() != null && response.body().getErrorCode() == 1) {
                            showToast("提交成功");
                            finish();
                        } else {
                            showToast(response.body() != null ? response.body().getMessage() : response.message());

                        }
                    }

                    @Override
                    public void onFailure(Call<BaseMode2> call, Throwable t) {
                        // A network failure only closes the loading dialog; the form stays filled
                        // so the user can submit again.
                        dismissLoadingDialog();
                    }
                });
                break;
        }
    }
    public void showTypeDialog() {
        // The popup is built on the first call and reused afterwards.
        if (mPopListHelper1 == null) {
            if (list_type == null) return;
            if (list_type.size() == 0) {
                showToast("暂无预约类型");
                return;
            }
            mPopListHelper1 = new PopListHelper(mContext, list_type, (pos, label) -> {
                tType.setText(label);
                // Stores the picker index plus one, so the first label gives 1 and the second
                // gives 2, and 0 stays reserved for "nothing chosen".
                position=pos+1;

            });
        }
        mPopListHelper1.show(mActivity);
    }



    //审批人员适配器
    class ShenPiAdapter extends BaseQuickAdapter<NewDepartmentBean.DataBean, BaseViewHolder> {

        public ShenPiAdapter() {
            super(R.layout.item_swbl_pic_with_name, list_shenpiren);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewDepartmentBean.DataBean bean) {
            // The placeholder is recognized by its position being the last index, not by its null
            // value.
            if (helper.getPosition() == list_shenpiren.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjia_xiaoxi);
                helper.setText(R.id.tName, "");
                helper.setVisible(R.id.del, false);
            } else {
                ImageView iv = helper.getView(R.id.image);
                ImageLoader.displayByUrlWithErrorPortrait_Round(mContext, bean.getHead(), iv);
                // Registering the delete button as a child click target is what lets
                // onItemChildClick in initAdapter_shenpiren receive R.id.del.
                helper.setVisible(R.id.del, true)
                        .setText(R.id.tName, bean.getName())
                        .addOnClickListener(R.id.del);
            }
        }
    }

    //抄送人员适配器
    private class ChaoSongAdapter extends BaseQuickAdapter<Department.DepartmentBean, BaseViewHolder> {

        public ChaoSongAdapter() {
            super(R.layout.item_swbl_pic_with_name, list_chaosong);
        }

        @Override
        protected void convert(BaseViewHolder helper, Department.DepartmentBean bean) {
            // The last position is the null placeholder and is drawn as the add button.
            if (helper.getPosition() == list_chaosong.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjia_xiaoxi);
                helper.setText(R.id.tName, "");
                helper.setVisible(R.id.del, false);
            } else {
                ImageView iv = helper.getView(R.id.image);
                ImageLoader.displayByUrlWithErrorPortrait_Round(mContext, bean.getPic(), iv);
                helper.setVisible(R.id.del, true)
                        .setText(R.id.tName, bean.getRealname())
                        .addOnClickListener(R.id.del);
            }
        }
    }

    //关联人员适配器
    private class GuanLianAdapter extends BaseQuickAdapter<Department.DepartmentBean, BaseViewHolder> {

        public GuanLianAdapter() {
            super(R.layout.item_swbl_pic_with_name, list_guanlian);
        }

        @Override
        protected void convert(BaseViewHolder helper, Department.DepartmentBean bean) {
            // Index check rather than a null check, matching the other adapters.
            if (helper.getPosition() == list_guanlian.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjia_xiaoxi);
                helper.setText(R.id.tName, "");
                helper.setVisible(R.id.del, false);
            } else {
                ImageView iv = helper.getView(R.id.image);
                ImageLoader.displayByUrlWithErrorPortrait_Round(mContext, bean.getPic(), iv);
                helper.setVisible(R.id.del, true)
                        .setText(R.id.tName, bean.getRealname())
                        .addOnClickListener(R.id.del);
            }
        }
    }

    /**
     * Draws uploaded pictures by address; the last cell shows the camera add icon with its delete
     * button hidden.
     */
    class QuickAdapter_Pic extends BaseQuickAdapter<String, BaseViewHolder> {
        public QuickAdapter_Pic() {
            super(R.layout.item_swbl_pic, list_pic);
        }
        @Override
        protected void convert(BaseViewHolder helper, String s) {
            // Only non-last cells get a delete listener, so removal can never take out the
            // placeholder.
            if (helper.getPosition() == list_pic.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjiazhaoxiangji_banlishiwu);
                helper.setVisible(R.id.del, false);
            } else {
                ImageView iv = helper.getView(R.id.image);
                ImageLoader.displayByUrl(mContext, s, iv);
                helper.setVisible(R.id.del, true)
                        .addOnClickListener(R.id.del);
            }
        }
    }
}
