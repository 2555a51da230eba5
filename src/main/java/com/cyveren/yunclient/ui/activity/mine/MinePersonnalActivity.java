/*
 * Shows and edits the signed-in user's profile. initData fetches the profile from the server and
 * fills the text views, while onResume loads the userInfo object from AppContext. Each editor (sex
 * picker, birth-date picker, landline and email dialogs, avatar upload through TakePhotoActivity)
 * changes a view and that userInfo object, then calls updateUserInfo, which sends pic, sex, birth,
 * landline and email together. On success the edited object is stored back in AppContext. Tapping
 * layout1 runs storage and camera permission checks before the photo chooser opens.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.TakePhotoActivity;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.UserInfo;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.DialogUtils;
import com.cyveren.yunclient.util.Utils;
import com.cyveren.yunclient.widget.RongIM.RongIMUtil;
import com.cyveren.yunclient.widget.pickerview.helper.PopBirthHelper;

import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.AsyncImageView;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

public class MinePersonnalActivity extends TakePhotoActivity {

    /**
     * Lets onRequestPermissionsResult recognise the storage-plus-camera request made in
     * checkPermissions.
     */
    private static final int PERMISSION_REQUEST_CODE = 102;
    @BindView(R.id.mLogo)
    AsyncImageView mLogo;
    @BindView(R.id.sex)
    TextView mSex;
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.phoneNum)
    TextView mPhoneNum;
    @BindView(R.id.phoneNum_zuo)
    TextView mPhoneNumZuo;
    @BindView(R.id.email)
    TextView mEmail;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.partment)
    TextView mPartment;
    @BindView(R.id.zhiwei)
    TextView mZhiwei;
    /**
     * Created on the first birth-date tap and reused after that, so its OK listener is registered
     * only once.
     */
    PopBirthHelper mPopBirthHelper;
    /**
     * Profile being edited. It is assigned in onResume from AppContext, not from the response in
     * initData, and every editor changes it before updateUserInfo sends it.
     */
    UserInfo userInfo;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mine_personnal);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("我的");
        // Fetches by user id and the app's cid; the response is a list, and only its first entry
        // is shown.
        Call<BaseMode<List<UserInfo>>> call = ApiClient.getApis_Mine().getUserInfo(getUid(), AppContext.getInstance().getCid());
        call.enqueue(new MyCallback<List<UserInfo>>() {
            @Override
            public void onSuccess(List<UserInfo> list, String message) {
                dismissLoadingDialog();
                // This local variable shadows the userInfo field, so the values fetched here reach
                // only the views, not the object that updateUserInfo later sends.
                UserInfo userInfo = list.get(0);
                // Department and position names fall back to an empty string when they are null or
                // empty.
                mPartment.setText(TextUtils.isEmpty(userInfo.getDname()) ? "" : userInfo.getDname());
                mZhiwei.setText(TextUtils.isEmpty(userInfo.getPname()) ? "" : userInfo.getPname());
                mPhoneNum.setText(userInfo.getMobile());
                mName.setText(userInfo.getRealname());
                // Shows the default avatar mipmap when the picture URL can't be loaded.
                ImageLoader.displayByUrlWithError(mContext, userInfo.getPic(), R.mipmap.icon_morentouxiang, mLogo);
                mSex.setText(getSex(userInfo.getSex()));
                mDate.setText(userInfo.getBirth());
                mPhoneNumZuo.setText(userInfo.getLandline());
                mEmail.setText(userInfo.getEmail());
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    /**
     * Maps server sex codes to display labels: "1" gives 男 and "2" gives 女. Null, empty or any
     * other code gives an empty string. layout3 writes the reverse mapping.
     */
    public String getSex(String sex) {
        if (TextUtils.isEmpty(sex)) return "";
        switch (sex) {
            case "1":
                return "男";
            case "2":
                return "女";
            default:
                return "";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so a mobile number changed in the reset flow that layout5
        // opens is shown on return.
        userInfo = AppContext.getInstance().getUserInfo();
        mPhoneNum.setText(userInfo.getMobile());
    }

    @OnClick(R.id.layout1)
    public void layout1() {
        checkPermissions();
    }

    /**
     * On Android R and later without all-files access, sends the user to the access settings and
     * stops there. Otherwise, if external storage is mounted, it opens the chooser at once when
     * both write-storage and camera are granted. If not, it requests both and shows a progress
     * dialog that onRequestPermissionsResult dismisses once both are granted.
     */
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            Utils.goManagerFileAccess(this);
        } else {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                int state = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int state1 = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA);
                if (state == PackageManager.PERMISSION_GRANTED && state1 == PackageManager.PERMISSION_GRANTED) {
                    selectFromGalleryAndCapture();
                } else {
                    ActivityCompat.requestPermissions(MinePersonnalActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
                    DialogUtils.showRetestProgress(mContext, 2);
                }
            } else {
                // Shown when external storage isn't mounted; no permission request is made in that
                // case.
                Toast.makeText(this, "sd卡不存在", Toast.LENGTH_LONG).show();
            }
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Needs exactly two results, both granted, in the order requested (storage, then
            // camera). A denial of either, or an empty array from a cancelled request, leads to
            // the exception dialog.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                DialogUtils.dismiss();
                selectFromGalleryAndCapture();
            } else {
                DialogUtils.showExceptionDialog(mContext);
            }
        }
    }


    @OnClick(R.id.layout3)
    public void layout3() {
        // Index 0 is stored as code "1" and index 1 as "2", matching getSex.
        final String[] sexOptions = {"男", "女"};
        OptionsPopupDialog.newInstance(mContext, sexOptions).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
            @Override
            public void onOptionsItemClicked(int which) {
                mSex.setText(sexOptions[which]);
                userInfo.setSex(which == 0 ? "1" : "2");
                updateUserInfo();
            }
        }).show();
    }

    @OnClick(R.id.layout4)
    public void layout4(View view) {
        if (mPopBirthHelper == null) {
            mPopBirthHelper = new PopBirthHelper(mContext);
            mPopBirthHelper.setOnClickOkListener(new PopBirthHelper.OnClickOkListener() {
                @Override
                public void onClickOk(String date) {
                    // A date later than today is rejected with a toast, and the view and userInfo
                    // stay unchanged.
                    if (validateData(date)) {
                        mDate.setText(date);
                        userInfo.setBirth(date);
                        updateUserInfo();
                    } else {
                        showToast("时间不能晚于今天");
                    }
                }
            });
        }
        mPopBirthHelper.show(view);
    }

    /**
     * 验证时间
     */
    public boolean validateData(String date) {
        // Expects three dash-separated numeric parts in the order year, month, day.
        String split[] = date.split("-");
        int year = Integer.parseInt(split[0]);
        int month = Integer.parseInt(split[1]);
        int day = Integer.parseInt(split[2]);
        Calendar cal = Calendar.getInstance();
        int y = cal.get(Calendar.YEAR);
        // Calendar months count from 0, so 1 is added to match the 1-based month in the picked
        // string.
        int m = cal.get(Calendar.MONTH) + 1;
        int d = cal.get(Calendar.DAY_OF_MONTH);
        // Compares year, then month, then day. For example, in the current year and month, a day
        // equal to today's returns true and the next day returns false.
        if (year > y) return false;
        if (year < y) return true;
        else if (month > m) return false;
        else if (month < m) return true;
        else return day <= d;
    }

    @OnClick(R.id.layout5)
    public void layout5() {
        // Opens the phone reset flow; onResume shows the new number on return.
        gotoActivity(ResetPhoneTipActivity.class);
    }

    @OnClick(R.id.layout6)
    public void layout6() {
        final EditText mEdittext = new EditText(this);
        mEdittext.setInputType(InputType.TYPE_CLASS_PHONE);
        new AlertDialog.Builder(this).setTitle("修改座机")
                .setView(mEdittext, 50, 20, 50, 0)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The trimmed text is shown and sent as it is, with no format check,
                        // unlike the email dialog.
                        mPhoneNumZuo.setText(mEdittext.getText().toString().trim());
                        userInfo.setLandline(mEdittext.getText().toString().trim());
                        updateUserInfo();
                    }
                })
                .show();
    }

    @OnClick(R.id.layout7)
    public void layout7() {
        final EditText mEdittext = new EditText(this);
        mEdittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        new AlertDialog.Builder(this).setTitle("修改邮箱")
                .setView(mEdittext, 50, 20, 50, 0)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String email = mEdittext.getText().toString().trim();
                        // Only an address that CommonUtil.isEmail accepts is shown and sent;
                        // otherwise a toast reports the format and nothing changes.
                        if (CommonUtil.isEmail(email)) {
                            mEmail.setText(email);
                            userInfo.setEmail(email);
                            updateUserInfo();
                        } else {
                            showToast("邮箱格式不正确");
                        }
                    }
                })
                .show();

    }

    @Override
    protected void uploadSuccess(String avatar) {
        ImageLoader.displayByUrl(mContext, avatar, mLogo);
        userInfo.setPic(avatar);
        updateUserInfo();
    }

    /**
     * Sends all five editable fields from userInfo in one call, so each editor must update
     * userInfo before calling this.
     */
    public void updateUserInfo() {
        Call<BaseMode<EmptyModel>> call = ApiClient.getApis_Mine().editUserInfo(getUid(), userInfo.getPic(),
                userInfo.getSex(), userInfo.getBirth(), userInfo.getLandline(), userInfo.getEmail(), AppContext.getInstance().getCid());
        call.enqueue(new MyCallback<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel model, String message) {
                showToast("修改成功");
                // Refreshes the chat library's name and avatar for this user. The real name comes
                // from AppContext's user, and the avatar URL is a fixed host prefix plus pic.
                RongIMUtil.refreshUserInfo(getUid(), AppContext.getInstance().getUserInfo().getRealname(), "http://img.photohost.example/serverimages/" + userInfo.getPic());
                // Writes the edited object back to AppContext only after the server accepts it.
                AppContext.getInstance().setUserInfo(userInfo);
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }
}
