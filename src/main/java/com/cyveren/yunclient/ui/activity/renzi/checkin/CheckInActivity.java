/*
 * Hosts three tab fragments for attendance check-in, sign-in and review, and switches between them
 * on tab clicks while keeping each fragment alive and only hidden. Nothing is shown until
 * checkPermissions passes: it needs mounted external storage plus the phone-state permission and
 * both location permissions. It then builds the UI at once or waits for
 * onRequestPermissionsResult. The current tab is held as a tag string in mCurrentIndex and saved
 * in onSaveInstanceState. On recreation that tag is used to find the existing fragments instead of
 * adding new ones.
 */
package com.cyveren.yunclient.ui.activity.renzi.checkin;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;
import android.widget.Toast;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.fragment.renzi.checkin.CheckCenterFragment;
import com.cyveren.yunclient.ui.fragment.renzi.checkin.CheckLeftFragment;
import com.cyveren.yunclient.ui.fragment.renzi.checkin.CheckRightFragment;
import com.cyveren.yunclient.ui.view.renzi.HomeMenuView;
import com.cyveren.yunclient.util.DialogUtils;

import butterknife.BindView;

/**
 * 类描述：考勤打卡 首界面
 */
public class CheckInActivity extends BaseActivity implements HomeMenuView.OnMenuClickLisenter {
    /**
     * These strings serve both as fragment-manager tags and as the values of mCurrentIndex; "1",
     * "2" and "3" map to cases 0, 1 and 2 in showFragment(String).
     */
    private static final String TAG1 = "1";
    private static final String TAG2 = "2";
    private static final String TAG3 = "3";
    private static final int PERMISSION_REQUEST_CODE = 102;
    private String mCurrentIndex = TAG1; // 当前展示的是哪一个
    private String data;
    @BindView(R.id.tab1)
    HomeMenuView mTab1;
    @BindView(R.id.tab2)
    HomeMenuView mTab2;
    @BindView(R.id.tab3)
    HomeMenuView mTab3;

    CheckLeftFragment fragmentLeft; // 考勤打卡
    CheckCenterFragment fragmentCenter; // 签到
    CheckRightFragment fragmentRight; // 考勤审核
    /**
     * Kept from initData so initUI can still use it when it runs later, after an asynchronous
     * permission grant.
     */
    Bundle savedInstance;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_check_in);
    }

    @Override
    protected void initData(Bundle savedInstance) {
        initTitle("考勤打卡", "打卡记录");
        this.savedInstance = savedInstance;
        // UI setup waits on checkPermissions, which calls initUI only once all three permissions
        // are held.
        checkPermissions();
    }

    private void initUI(Bundle savedInstance) {
        mTab1.setOnMenuClickLisenter(this);
        mTab2.setOnMenuClickLisenter(this);
        mTab3.setOnMenuClickLisenter(this);
        // On recreation the fragments are fetched by the same tags given to addFragment and stored
        // in the fields that showFragment checks for null.
        if (savedInstance != null) {
            mCurrentIndex = savedInstance.getString("index");
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            fragmentLeft = (CheckLeftFragment) supportFragmentManager.findFragmentByTag(TAG1);
            fragmentCenter = (CheckCenterFragment) supportFragmentManager.findFragmentByTag(TAG2);
            fragmentRight = (CheckRightFragment) supportFragmentManager.findFragmentByTag(TAG3);
            showFragment(mCurrentIndex);
        } else {
            showFragment(TAG1);
            setBottomTab();
        }
    }

    private void checkPermissions() {
        String sdState = Environment.getExternalStorageState();
        // Without mounted storage the method returns after the toast, so initUI never runs and no
        // tab is shown.
        if (!sdState.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "sd卡不存在", Toast.LENGTH_LONG).show();
            return;
        }
        int checkPhonePermission = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.READ_PHONE_STATE);
        int checkLocation = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.ACCESS_FINE_LOCATION);
        int checkLocation2 = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.ACCESS_COARSE_LOCATION);
        // If any of the three permissions is missing, all three are requested together, and a
        // progress dialog is shown while the request is pending; the success branch of
        // onRequestPermissionsResult dismisses it.
        if (checkPhonePermission != PackageManager.PERMISSION_GRANTED ||
                checkLocation != PackageManager.PERMISSION_GRANTED ||
                checkLocation2 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE);
            DialogUtils.showRetestProgress(mContext, 4);
        } else {
            initUI(savedInstance);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Success needs exactly three results, all granted. A cancelled request yields an
                // empty array and lands in the denial branch, as does any single refusal, which
                // shows a dialog and finishes the activity.
                if (grantResults.length == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    DialogUtils.dismiss();
                    initUI(savedInstance);
                } else {
                    // Permission Denied
                    DialogUtils.showExceptionDialog(mContext);
                    finish();
                }
                break;
        }

    }

    /**
     * Maps the tag to an index, creates and adds that tab's fragment on first use, then shows it
     * with the others hidden; later calls reuse the stored instance. For example,
     * showFragment("2") sets mCurrentIndex to "2", takes case 1, and adds a CheckCenterFragment
     * under tag "2" only if fragmentCenter is null.
     */
    public void showFragment(String index) {
        mCurrentIndex = index;
        int currentIndex = -1;
        switch (index) {
            case TAG1:
                currentIndex = 0;
                break;
            case TAG2:
                currentIndex = 1;
                break;
            case TAG3:
                currentIndex = 2;
                break;
        }
        switch (currentIndex) {
            case 0:
                if (fragmentLeft == null) {
                    fragmentLeft = new CheckLeftFragment();
                    addFragment(fragmentLeft, R.id.fragment_content, TAG1);
                    showFragment(fragmentLeft);
                } else {
                    showFragment(fragmentLeft);
                }
                break;
            case 1:
                if (fragmentCenter == null) {
                    fragmentCenter = new CheckCenterFragment();
                    addFragment(fragmentCenter, R.id.fragment_content, TAG2);
                    showFragment(fragmentCenter);
                } else {
                    showFragment(fragmentCenter);
                }
                break;
            case 2:
                if (fragmentRight == null) {
                    fragmentRight = new CheckRightFragment();
                    addFragment(fragmentRight, R.id.fragment_content, TAG3);
                    showFragment(fragmentRight);
                } else {
                    showFragment(fragmentRight);
                }
                break;
            default:
                // Reached for any tag other than "1", "2" and "3"; it places a fresh
                // CheckLeftFragment through instantiateFrament without storing it in fragmentLeft.
                instantiateFrament(R.id.fragment_content, new CheckLeftFragment());
        }
        // Runs last so the tab highlight follows mCurrentIndex; with an unknown tag, no tab ends
        // up selected.
        setBottomTab();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored under "index", the key initUI reads back on recreation.
        outState.putString("index", mCurrentIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        gotoActivity(CheckCalenderActivity.class);
    }

    @Override
    public void onMenuClick(HomeMenuView view) {
        switch (view.getId()) {
            case R.id.tab1:
                // Tapping the already selected tab does nothing; otherwise the title text is
                // swapped before the fragment switch.
                if (!mTab1.isSelected()) {
                    ((TextView) findViewById(R.id.title)).setText("考勤打卡");
                    showFragment(TAG1);
                }
                break;
            case R.id.tab2:
                if (!mTab2.isSelected()) {
                    ((TextView) findViewById(R.id.title)).setText("签到");
                    showFragment(TAG2);
                }
                break;
            case R.id.tab3:
                if (!mTab3.isSelected()) {
                    ((TextView) findViewById(R.id.title)).setText("考勤审核");
                    showFragment(TAG3);
                }
                break;
        }
    }

    //设置底部按钮状态
    public void setBottomTab() {
        // When mCurrentIndex holds one of the three tags, exactly one tab is selected.
        mTab1.setSelected(mCurrentIndex.equals(TAG1));
        mTab2.setSelected(mCurrentIndex.equals(TAG2));
        mTab3.setSelected(mCurrentIndex.equals(TAG3));
    }

    /**
     * Hides every fragment created so far and shows the requested one in a single transaction.
     * commitAllowingStateLoss lets this commit run even after state has been saved, but the change
     * may then not be kept across recreation.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (fragmentLeft != null) {
            ft.hide(fragmentLeft);
        }
        if (fragmentCenter != null) {
            ft.hide(fragmentCenter);
        }
        if (fragmentRight != null) {
            ft.hide(fragmentRight);
        }
        ft.show(fragment);
        ft.commitAllowingStateLoss();
    }
}
