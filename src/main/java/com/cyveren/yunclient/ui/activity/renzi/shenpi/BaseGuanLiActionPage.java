/*
 * Base screen for approval requests that keeps three horizontal lists: attached pictures,
 * approvers and copy recipients. Each list ends with a null placeholder that the adapters draw as
 * an add button. Tapping the placeholder opens the photo picker after storage and camera checks,
 * or opens a person picker with request code 111 or 222. onActivityResult then reads the chosen
 * people from the "chaosongren" preference and inserts them before the placeholder. Parallel uid
 * and employee-id lists follow each person list index for index, and the getters join them into
 * comma-separated strings for subclasses. initData builds the three adapters from the views bound
 * by ButterKnife.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.cyveren.yunclient.entity.chat.Department;
import com.cyveren.yunclient.ui.activity.contact.DepartmentActivity;
import com.cyveren.yunclient.ui.activity.contact.NewDepartmentActivity;
import com.cyveren.yunclient.util.ContainsEmojiEditText;
import com.cyveren.yunclient.util.DialogUtils;
import com.cyveren.yunclient.util.ToastUtils;
import com.cyveren.yunclient.util.Utils;
import com.cyveren.yunclient.widget.SpacesItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 管理
 *
 *
 */
public abstract class BaseGuanLiActionPage extends TakePhotoActivity {


    /**
     * Request code sent with the storage and camera permission request in setContentPermission.
     */
    public static final int PERMISSION_REQUEST_CODE = 102;

    ContainsEmojiEditText mContent;
    RecyclerView mRecyclerviewPic;
    RecyclerView mRecy_chaorongren;
    RelativeLayout mLayoutType;
    RelativeLayout mLayoutTimeEnd;
    /**
     * Uploaded image URLs followed by one trailing null placeholder, so the real image count is
     * size() - 1.
     */
    List<String> list_pic = new ArrayList<>();
    QuickAdapter_Pic mQuickAdapter_pic;

    //审批人
    ChaoAdapter mChaoAdapter;
    /**
     * Chosen approvers plus a trailing null placeholder. Index i below size() - 1 matches index i
     * in list_chaosongren_string and list_chaosongren_eid.
     */
    List<Department.DepartmentBean> list_chaosongren = new ArrayList<>();

    //抄送
    TextView mTvChaosong;
    RecyclerView mChaosong;
    ChaoSongAdapter mChaoSongAdapter;
    /**
     * Chosen copy recipients plus a trailing null placeholder, aligned by index with
     * list_chaosong_string and list_chaosong_eid, which hold no placeholder.
     */
    List<Department.DepartmentBean> list_chaosong = new ArrayList<>();
    TextView name;
    TextView timeEnd;

    /**
     * 处理人uid
     */
    public List<String> list_chaosongren_string = new ArrayList<>();
    /**
     * Employee ids of the approvers, passed to the approver picker as "selected" and removed
     * together with the matching uid on delete.
     */
    public List<String> list_chaosongren_eid = new ArrayList<>();

    /**
     * 抄送人uid
     */
    public List<String> list_chaosong_string = new ArrayList<>();
    /**
     * Employee ids of the copy recipients, added and removed at the same index as
     * list_chaosong_string.
     */
    public List<String> list_chaosong_eid = new ArrayList<>();

    /**
     * 总天
     */
    public double days;

    /**
     * Passed unchanged to the approver picker under the "type" key.
     */
    public String type;



    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_guanli);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initAdapter_Pic();
        initAdapter_chaosongren();
        initAdapter_chaosong();
    }


    /**
     * Returns the dialog window's own attribute object with only the height changed to half the
     * screen height; width and other fields keep their current values.
     */
    public WindowManager.LayoutParams getLayoutParams(AlertDialog dialog) {
        Display display = getWindowManager().getDefaultDisplay();
        /*
         * 获取对话框当前的参数值
         */
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Worked example: a 1920-pixel-high display gives 1920 * 0.5 = 960; the cast truncates any
        // fraction.
        p.height = (int) (display.getHeight() * 0.5);
        return p;
    }


    /**
     * Both picker results come back through the "chaosongren" preference rather than the data
     * intent. Each branch adds the people before the list's placeholder and clears the key.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Approver picker result, from the request started in initAdapter_chaosongren.
        if (requestCode == 111) {
            String dp = AppContext.getPreUtils().getString("chaosongren", "");
            Gson gson = new Gson();
            List<Department.DepartmentBean> dataArray = gson.fromJson(dp, new TypeToken<List<Department.DepartmentBean>>() {
            }.getType());
            // A missing key gives an empty string, which Gson parses to null, so nothing changes.
            if (dataArray == null || dataArray.size() == 0) {
                return;
            }

            // Only the first returned entry is compared, here by its user_id, against the
            // copy-recipient uids. On a match the whole result is dropped.
            if (list_chaosong_string.contains(dataArray.get(0).getUser_id())) {
                showToast("该人员已为抄送人");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            int i;
            for (i = 0; i < dataArray.size(); i++) {
                // Inserting at size() - 1 keeps the placeholder last: [A, null] with B added
                // becomes [A, B, null].
                list_chaosongren.add(list_chaosongren.size() - 1, dataArray.get(i));
                list_chaosongren_string.add(dataArray.get(i).getUser_id());
                list_chaosongren_eid.add(dataArray.get(i).getEmployee_id());
            }
            Log.d("类型", list_chaosongren_eid.toString());
            mChaoAdapter.notifyDataSetChanged();
            // Clearing the key means a later result with no new selection finds nothing and
            // returns early, instead of re-adding the same people.
            AppContext.getPreUtils().remove("chaosongren");
        }
        // Copy-recipient picker result, from the request started in initAdapter_chaosong.
        if (requestCode == 222) {


            String dp = AppContext.getPreUtils().getString("chaosongren", "");
            Gson gson = new Gson();
            List<Department.DepartmentBean> dataArray = gson.fromJson(dp, new TypeToken<List<Department.DepartmentBean>>() {
            }.getType());
            if (dataArray == null || dataArray.size() == 0) {
                return;
            }

            // Rejects the result if its first entry's uid is already an approver.
            if (list_chaosongren_string.contains(dataArray.get(0).getUid())) {
                showToast("该人员已为审批人");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            // Rejects the result if its first entry is the current user's own uid.
            if (getUid().equals(dataArray.get(0).getUid())){
                showToast("抄送人不能选择您自己哦");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            int i;
            for (i = 0; i < dataArray.size(); i++) {
                // Same placeholder-preserving insertion as the approver branch, recording uid
                // rather than user_id.
                list_chaosong.add(list_chaosong.size() - 1, dataArray.get(i));
                list_chaosong_string.add(dataArray.get(i).getUid());
                list_chaosong_eid.add(dataArray.get(i).getEmployee_id());
            }

            mChaoSongAdapter.notifyDataSetChanged();
            AppContext.getPreUtils().remove("chaosongren");


        }


    }

    /**
     * 获取审批人的uid，逗号分隔
     */
    public String getChaosongrenString() {
        // Builds "id," for every entry and then drops the final comma: ["7","9"] gives "7,9,",
        // which becomes "7,9". An empty list returns "".
        String s = "";
        int i = 0;
        for (i = 0; i < list_chaosongren_string.size(); i++) {
            s = s + list_chaosongren_string.get(i) + ",";
        }
        if (s.endsWith(",")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * 获取抄送人的uid，逗号分隔
     */
    public String getChaosongString() {
        // Same joining as getChaosongrenString, applied to the copy-recipient uids.
        String s = "";
        int i = 0;
        for (i = 0; i < list_chaosong_string.size(); i++) {
            s = s + list_chaosong_string.get(i) + ",";
        }
        if (s.endsWith(",")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * 获取图片
     */
    public String getPics() {
        String s = "";
        int j = 0;
        // Stops at size() - 1 to skip the trailing placeholder: [u1, u2, null] gives "u1,u2". With
        // only the placeholder present it returns "".
        for (j = 0; j < list_pic.size() - 1; j++) {
            s = s + list_pic.get(j) + ",";
        }
        if (s.endsWith(",")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    @Override
    protected void uploadSuccess(String url) {
        // Each uploaded URL goes just before the placeholder, so the add button stays at the end.
        list_pic.add(list_pic.size() - 1, url);
        mQuickAdapter_pic.notifyDataSetChanged();

    }

    public void initAdapter_Pic() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerviewPic.setLayoutManager(layoutManager);
        mRecyclerviewPic.addItemDecoration(new SpacesItemDecoration(5));
        mQuickAdapter_pic = new QuickAdapter_Pic();
        mRecyclerviewPic.setAdapter(mQuickAdapter_pic);

        // Adds the placeholder that becomes the add button, before the adapter receives the list.
        list_pic.add(null);
        mQuickAdapter_pic.setNewData(list_pic);

        mRecyclerviewPic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the last cell, the placeholder, opens the picker. size() - 1 is the number
                // of real images, so nine images block further picks.
                if (position == list_pic.size() - 1) {
                    if (list_pic.size() - 1 == 9) {
                        showToast("最多9张");
                    } else {
                        setContentPermission();
                    }
                }
            }


        });

        mRecyclerviewPic.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only real images register a click on the del view, so the placeholder cannot be
                // removed here.
                if (view.getId() == R.id.del) {
                    list_pic.remove(position);
                    mQuickAdapter_pic.notifyDataSetChanged();
                }
            }

        });
    }

    private void setContentPermission() {


        // On Android 11 and later, without all-files access the user is sent to grant it and
        // nothing is picked this time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            Utils.goManagerFileAccess((AppCompatActivity) mContext);
            return;
        }
        // 判断SD卡是否存在
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.s(mContext, "sd卡不存在");
            return;
        }

        int hasWriteStoragePermission = ContextCompat.checkSelfPermission(getApplication(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int hasReadStoragePermission = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int hasCamera = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA);

        // The picker opens only when write, read and camera permissions are all granted; otherwise
        // all three are requested together under PERMISSION_REQUEST_CODE.
        if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED
                && hasReadStoragePermission == PackageManager.PERMISSION_GRANTED && hasCamera == PackageManager.PERMISSION_GRANTED) {
            selectFromGalleryAndCapture();
        } else {//没有权限，申请权限。
            ActivityCompat.requestPermissions((Activity) mContext,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    PERMISSION_REQUEST_CODE);

            DialogUtils.showRetestProgress(mContext, 2);
        }
    }

    public void initAdapter_chaosongren() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecy_chaorongren.setLayoutManager(layoutManager);
        mRecy_chaorongren.addItemDecoration(new SpacesItemDecoration(5));
        mChaoAdapter = new ChaoAdapter();
        mRecy_chaorongren.setAdapter(mChaoAdapter);
        // The null entry is the add-button cell that convert draws differently.
        list_chaosongren.add(null);//标识判断图片要用
        mChaoAdapter.setNewData(list_chaosongren);

        mRecy_chaorongren.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the add cell starts the approver picker with request code 111, which
                // onActivityResult handles. Already-chosen employee ids go along as "selected".
                // Unlike copy recipients, the shown code sets no limit on approvers.
                if (position == list_chaosongren.size() - 1) {
                    //已经选中的人的objectId
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putBoolean("chao_selected", true);
                    bundle.putBoolean("isApprove", true);
                    bundle.putSerializable("selected", (Serializable) list_chaosongren_eid);
                    gotoActivityForResult(NewDepartmentActivity.class, 111, bundle);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Removes the same index from the person list and both id lists so they stay
                // aligned.
                if (view.getId() == R.id.del) {
                    list_chaosongren_string.remove(position);
                    list_chaosongren.remove(position);
                    list_chaosongren_eid.remove(position);
                    mChaoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void initAdapter_chaosong() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mChaosong.setLayoutManager(layoutManager);
        mChaosong.addItemDecoration(new SpacesItemDecoration(5));
        mChaoSongAdapter = new ChaoSongAdapter();
        mChaosong.setAdapter(mChaoSongAdapter);
        list_chaosong.add(null);//标识判断图片要用
        mChaoSongAdapter.setNewData(list_chaosong);
        mChaosong.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The add cell enforces a limit: five real entries (size() - 1 == 5) show a toast
                // instead of opening the picker.
                if (position == list_chaosong.size() - 1) {

                    if (list_chaosong.size() - 1 == 5) {
                        showToast("最多选择五个抄送人");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("chao_selected", true);
                        bundle.putBoolean("isCopy", true);
                        // Here the already-chosen uids, not employee ids, are passed as
                        // "selected", and the result returns under request code 222.
                        bundle.putSerializable("selected", (Serializable) list_chaosong_string);
                        gotoActivityForResult(DepartmentActivity.class, 222, bundle);
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Deletes at the tapped position from all three parallel lists so the remaining
                // indices still match.
                if (view.getId() == R.id.del) {
                    list_chaosong_string.remove(position);
                    list_chaosong.remove(position);
                    list_chaosong_eid.remove(position);
                    mChaoSongAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through BaseGuanLiActionPage_ViewBinding; the initAdapter methods
        // dereference those fields.
        ButterKnife.bind(this);
    }


    /**
     * Draws list_pic, using position rather than a null check on the item to decide which cell is
     * the add button.
     */
    class QuickAdapter_Pic extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuickAdapter_Pic() {
            super(R.layout.item_swbl_pic, list_pic);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The last position is the placeholder: it shows a camera icon and hides the delete
            // control.
            if (helper.getPosition() == list_pic.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjiazhaoxiangji_banlishiwu);
                helper.setVisible(R.id.del, false);
            } else {
                ImageView imgView = helper.getView(R.id.image);
                ImageLoader.displayByUrl(mContext, item, imgView);
                // Registering the del child click is what delivers delete taps to the listener set
                // up in initAdapter_Pic.
                helper.setVisible(R.id.del, true).addOnClickListener(R.id.del);
            }
        }
    }

    /**
     * Draws approvers using the head and name fields of each entry, with the last position as the
     * add cell.
     */
    class ChaoAdapter extends BaseQuickAdapter<Department.DepartmentBean, BaseViewHolder> {

        public ChaoAdapter() {
            super(R.layout.item_swbl_pic_with_name, list_chaosongren);
        }

        @Override
        protected void convert(BaseViewHolder helper, Department.DepartmentBean item) {
            if (helper.getPosition() == list_chaosongren.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjia_xiaoxi);
                helper.setText(R.id.name, "");
                helper.setVisible(R.id.del, false);
            } else {
                ImageView imgView = helper.getView(R.id.image);
                ImageLoader.displayByUrlWithErrorPortrait_Round(mContext, item.getHead(), imgView);
                helper.setVisible(R.id.del, true).setText(R.id.name, item.getName()).addOnClickListener(R.id.del);
            }
        }
    }

    /**
     * Draws copy recipients using the pic and realname fields, which are different getters from
     * those ChaoAdapter reads.
     */
    private class ChaoSongAdapter extends BaseQuickAdapter<Department.DepartmentBean, BaseViewHolder> {
        public ChaoSongAdapter() {
            super(R.layout.item_swbl_pic_with_name, list_chaosong);
        }

        @Override
        protected void convert(BaseViewHolder helper, Department.DepartmentBean item) {
            if (helper.getPosition() == list_chaosong.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjia_xiaoxi);
                helper.setText(R.id.name, "");
                helper.setVisible(R.id.del, false);
            } else {
                ImageView imgView = helper.getView(R.id.image);
                ImageLoader.displayByUrlWithErrorPortrait_Round(mContext, item.getPic(), imgView);
                helper.setVisible(R.id.del, true).setText(R.id.name, item.getRealname()).addOnClickListener(R.id.del);
            }
        }
    }
}
