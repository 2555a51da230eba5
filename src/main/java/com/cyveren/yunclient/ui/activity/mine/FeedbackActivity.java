/*
 * Collects a feedback form and posts it through the feedback API. The form has one of three
 * exclusive categories, free text, a mobile-number contact and up to three pictures. list_pic
 * backs the horizontal picture strip, and a trailing null entry serves as the "add" tile. Tapping
 * that tile checks storage and camera permissions before calling the inherited
 * selectFromGalleryAndCapture. Each picture then arrives through the uploadSuccess override, which
 * inserts it ahead of the add tile. Submitting validates content and contact, maps the checked box
 * to a type code and joins the picture strings with commas.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.TakePhotoActivity;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.DialogUtils;
import com.cyveren.yunclient.util.Utils;
import com.cyveren.yunclient.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends TakePhotoActivity {

    /**
     * Matched in onRequestPermissionsResult so that only the result of the request made in
     * checkPermissions opens the picker.
     */
    private static final int PERMISSION_REQUEST_CODE = 102;
    /**
     * The three category boxes are assigned by FeedbackActivity_ViewBinding, and showCheckBox
     * keeps at most one of them checked.
     */
    CheckBox mType1;

    ImageView mType1Checked;

    CheckBox mType2;

    ImageView mType2Checked;

    CheckBox mType3;

    ImageView mType3Checked;

    EditText mContent;
    /**
     * Renders list_pic directly, so any change to that list must be followed by
     * notifyDataSetChanged.
     */
    QuickAdapter_Pic mAdaper;
    RecyclerView mRecyclerViewPic;

    EditText mContact;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Pressing the right-hand title action runs onTitleRightPressed, which validates and
        // submits the form.
        initTitle("意见反馈", "提交");
        initPics();
    }

    public void initPics() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewPic.setLayoutManager(layoutManager);
        mRecyclerViewPic.addItemDecoration(new SpacesItemDecoration(5));
        mAdaper = new QuickAdapter_Pic();
        mRecyclerViewPic.setAdapter(mAdaper);
        // Digits only, because the contact must later pass CommonUtil.isMobileNo.
        mContact.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Seeds the add tile. The rule kept from here on is that the list holds pictures followed
        // by one null while there are fewer than three pictures, and the null is gone once there
        // are three.
        list_pic.add(null);
        mAdaper.setNewData(list_pic);

        mRecyclerViewPic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the last, empty entry opens the picker. For example, with [a, b,
                // null] a tap at position 2 finds null, size minus one is 2, not 3, so
                // checkPermissions runs.
                if (position == (list_pic.size() - 1) && TextUtils.isEmpty(list_pic.get(position))) {
                    if (list_pic.size() - 1 == 3) {
                        showToast("最多3张");
                    } else {
                        checkPermissions();
                    }

                }
            }
        });
        mRecyclerViewPic.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Delete clicks come only from picture tiles, because convert registers the del
                // listener only for non-empty entries.
                if (view.getId() == R.id.del) {
                    list_pic.remove(position);
                    // Restores the add tile after a deletion from a full strip. For example, [a,
                    // b, c] minus index 0 gives [b, c], index 1 is non-null, so null is appended.
                    // From [a, b, null], removing a gives [b, null] and nothing is added.
                    if (list_pic.size() == 2 && list_pic.get(1) != null) {
                        list_pic.add(null);
                    }
                    mAdaper.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 检查存储卡是否存在,调取存储和摄像头权限
     */
    private void checkPermissions() {
        /*Android 11存储权限适配方案*/
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Boolean.valueOf(Environment.isExternalStorageManager())) {
            // On Android 11 and later without all-files access, the user is sent to grant it and
            // nothing is picked, so the add tile must be tapped again afterwards.
            Utils.goManagerFileAccess(this);
            return;
        }
        // Picking needs mounted external storage, so the method stops here if it is absent.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Toast.makeText(FeedbackActivity.this, "sd卡不存在", Toast.LENGTH_LONG).show();
            return;
        }
        int permissionCheck = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheckCarem = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA);
        // Both storage and camera must be granted. Otherwise both are requested and a progress
        // dialog is shown, which onRequestPermissionsResult dismisses on a grant.
        if (permissionCheck == PackageManager.PERMISSION_GRANTED && permissionCheckCarem == PackageManager.PERMISSION_GRANTED) {
            selectFromGalleryAndCapture();
        } else {
            ActivityCompat.requestPermissions(FeedbackActivity.this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
            DialogUtils.showRetestProgress(mContext, 2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // grantResults follows the order of the requested array, storage at 0 and camera
                // at 1. Any denial, or a cancelled request with an empty array, shows the
                // exception dialog.
                if (grantResults.length == 2//有两个权限，摄像头和储存
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    DialogUtils.dismiss();
                    selectFromGalleryAndCapture();
                } else {
                    //权限被拒绝
                    DialogUtils.showExceptionDialog(mContext);
                }
        }
    }

    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        // Content is checked first, then the contact. Each failure shows a toast and sends
        // nothing.
        if (TextUtils.isEmpty(mContent.getText().toString().trim())) {
            showToast("请填写反馈内容");
            return;
        }
        if (TextUtils.isEmpty(mContact.getText().toString().trim())
                || !CommonUtil.isMobileNo(mContact.getText().toString().trim())) {
            showToast("联系方式有误，请重新填写");
            return;
        }
        // type1 maps to 1, type2 to 2, and anything else, including type3 or no selection, maps to
        // 99.
        int type = mType1.isChecked() ? 1 : (mType2.isChecked() ? 2 : 99);

        // The content is sent untrimmed and the contact trimmed. Pictures go as the comma-joined
        // string from getPics.
        ApiClient.getApis_Mine().feedback(getUid(), type, mContent.getText().toString(),
                getPics(), mContact.getText().toString().trim()).enqueue(new MyCallback<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel entity, String message) {
                showToast("反馈成功");
                // The screen closes only on success. On failure the form stays filled so it can be
                // resubmitted.
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    /**
     * Called by the view binding's debounced click listeners on the three category views.
     */
    public void bindClick(View view) {
        switch (view.getId()) {
            case R.id.type1:
                showCheckBox(1);
                break;
            case R.id.type2:
                showCheckBox(2);
                break;
            case R.id.type3:
                showCheckBox(3);
                break;

        }
    }

    /**
     * Checks only the chosen box and shows only its check-mark image, so the categories behave as
     * a single choice.
     */
    public void showCheckBox(int type) {
        mType1.setChecked(type == 1);
        mType2.setChecked(type == 2);
        mType3.setChecked(type == 3);
        mType1Checked.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        mType2Checked.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        mType3Checked.setVisibility(type == 3 ? View.VISIBLE : View.GONE);

    }

    /**
     * The same list object is passed to the adapter in its constructor and by setNewData, so edits
     * here show after a notifyDataSetChanged.
     */
    List<String> list_pic = new ArrayList<>();

    @Override
    protected void uploadSuccess(String picPath) {

        // Inserts before the last entry, the add tile. [a, null] plus c gives [a, c, null]. [a, b,
        // null] plus c gives [a, b, c, null], whose null at index 3 is then dropped to leave three
        // pictures.
        list_pic.add(list_pic.size() - 1, picPath);
        if (list_pic.size() == 4 && list_pic.get(3) == null) {
            list_pic.remove(3);
        }
        mAdaper.notifyDataSetChanged();
    }

    class QuickAdapter_Pic extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuickAdapter_Pic() {
            super(R.layout.item_feedback_pic, list_pic);
        }

        @Override
        protected void convert(BaseViewHolder helper, String pic) {
            // The null entry is drawn as the add placeholder, with its delete button hidden.
            if (TextUtils.isEmpty(pic)) {
                helper.setImageResource(R.id.image, R.mipmap.icon_tianjiatu);
                helper.setVisible(R.id.del, false);
            } else {
                ImageView imageView = helper.getView(R.id.image);

                ImageLoader.displayByUrl(mContext, pic, imageView);
                helper.setVisible(R.id.del, true).addOnClickListener(R.id.del);

            }
        }
    }

    public String getPics() {
        String s = "";
        for (int a = 0; a < list_pic.size(); a++) {
            // Skips the null add tile. [a, b, null] builds "a,b," and the trailing comma is cut to
            // give "a,b". A list holding only null yields "".
            if (!TextUtils.isEmpty(list_pic.get(a))) s = s + list_pic.get(a) + ",";
        }
        return s.endsWith(",") ? s.substring(0, s.length() - 1) : s;
    }
}
