/*
 * Lets the user choose a video or audio call, enter a room name, and then create or join a
 * conference. initView builds the two-option grid, reads the logged-in user and asks for audio
 * permissions. The create and join buttons are debounced, then check the room name and save it
 * with the chosen capture mode to SharedPreferences. They then post a JSON request for a room
 * token. A successful reply opens RoomActivity2, while an expired-login code clears stored user
 * data and restarts at the login screen. The adapter's click handler and handleRoomInfo both work
 * on mCaptureMode and itemCheck.
 */
package com.cyveren.yunclient.ui.live.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.entity.UserInfo;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.live.bean.ItemConfigBean;
import com.cyveren.yunclient.ui.live.bean.RoomTokenBean;
import com.cyveren.yunclient.ui.permission.Permissions;
import com.cyveren.yunclient.util.DialogUtils;
import com.cyveren.yunclient.util.ToastUtils;
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil;

import butterknife.BindView;
import butterknife.OnClick;
import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description 视频会议
 */

@ActivityFragmentInject(
        contentViewId = R.layout.activity_video_conference
)
public class VideoConferenceActivity extends BaseMvpActivity {

    /**
     * Capture mode written to SharedPreferences by handleRoomInfo; the adapter resets it to 0 when
     * the selected option is tapped again.
     */
    private int mCaptureMode = 0;
    private boolean mIsScreenCaptureEnabled;
    private String mRoomName;
    private String mUserId;
    private static final int VIDEO_PERMISSIONS_CODE = 1;
    private static final int PERMISSION_REQUEST_CODE = 102;
    private UserInfo mUserInfo;
    private String mUserName;
    private ArrayList<ItemConfigBean> itemBean = new ArrayList<>();
    private int itemCheck = 0; //默认选中第一项
    /**
     * itemTitles and CaptureModes are read at the same index in initView, so the two arrays must
     * have equal length.
     */
    private String[] itemTitles = {"视频通话", "音频通话"};
    private int[] CaptureModes = {0, 1};


    @BindView(R.id.et_room)
    EditText mEtRoom;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Static, so it is shared by every instance of this activity; isFastClick reads and overwrites
     * it on each call.
     */
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME = 1500;  // 两次点击间隔不能少于1500ms

    @Override
    public void initView() {
        super.initView();
        initTitle("视频会议");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);



        // Builds one bean per title and pairs it with the capture mode at the same index, so
        // "视频通话" gets 0 and "音频通话" gets 1.
        for (int i = 0; i < itemTitles.length; i++) {
            ItemConfigBean bean = new ItemConfigBean();
            bean.setTitle(itemTitles[i]);
            bean.setCaptureMode(CaptureModes[i]);
            itemBean.add(bean);
        }

        // Two columns put both options on one row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        VideoConfigAdapter adapter = new VideoConfigAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(itemBean);

        // mUserName is later passed to RoomActivity2 as USER_ID, while mUserId goes into the token
        // request.
        mUserInfo = AppContext.getInstance().getUserInfo();
        mUserName = mUserInfo.getRealname();
        mUserId = AppContext.getInstance().getUserId_2();

        // Runs each time initView runs; the result comes back in onRequestPermissionsResult under
        // VIDEO_PERMISSIONS_CODE.
        initCamear();



    }

    /**
     * Option grid adapter; a row shows the selected icon only when its adapter position equals the
     * activity's itemCheck.
     */
    class VideoConfigAdapter extends BaseQuickAdapter<ItemConfigBean, BaseViewHolder> {

        public VideoConfigAdapter() {
            super(R.layout.item_video_select, new ArrayList());
        }

        @Override
        protected void convert(BaseViewHolder helper, ItemConfigBean item) {
            // Position is captured at bind time; the click listener compares it with itemCheck at
            // click time.
            int isCheck = helper.getAdapterPosition();

            if (isCheck == itemCheck) {
                ((ImageView) (helper.getView(R.id.image_select))).setImageResource(R.mipmap.ic_select_config);
            } else {
                ((ImageView) (helper.getView(R.id.image_select))).setImageResource(R.mipmap
                        .ic_unselect_config);
            }

            helper.setText(io.rong.imkit.R.id.tv_title, item.getTitle())
                    .setOnClickListener(R.id.layout_select, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the selected row deselects it: itemCheck -1 matches no row,
                            // and the mode falls back to 0. Only this row's icon changes, so the
                            // grid is not rebound.
                            if (isCheck == itemCheck) {
                                itemCheck = -1;
                                mCaptureMode = 0;
                                ((ImageView) (helper.getView(R.id.image_select))).setImageResource(R.mipmap.ic_unselect_config);
                            } else {
                                // Selecting another row, for example the second one, sets
                                // mCaptureMode to 1 and itemCheck to 1. notifyDataSetChanged then
                                // rebinds every row so the previously selected row loses its icon.
                                mCaptureMode = item.getCaptureMode();
                                itemCheck = isCheck;
                                ((ImageView) (helper.getView(R.id.image_select))).setImageResource(R.mipmap.ic_select_config);
                                notifyDataSetChanged();
                            }
                        }
                    });


        }


    }

    /**
     * 申请音频权限
     */
    private void initCamear() {
        ActivityCompat.requestPermissions(this, Permissions.AUDIO, VIDEO_PERMISSIONS_CODE);
    }

    /**
     * Stops with a toast if external storage is not mounted. Otherwise, when either audio
     * permission is not granted, it requests the two permissions below and shows a progress dialog
     * that the PERMISSION_REQUEST_CODE result dismisses or replaces.
     */
    private void checkPermissions() {
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "sd卡不存在", Toast.LENGTH_LONG).show();
            return;

        }


        int permission = ContextCompat.checkSelfPermission(getApplication(),
                "android.permission.MODIFY_AUDIO_SETTINGS");
        int permission2 = ContextCompat.checkSelfPermission(getApplication(), "android.permission.RECORD_AUDIO");
        if (permission != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED) { // 没有录音权限，就去提示用户请求
            // 没有权限，向用户请求权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                    .permission.CAMERA}, PERMISSION_REQUEST_CODE);

            DialogUtils.showRetestProgress(this, 5);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case VIDEO_PERMISSIONS_CODE:
                // Counts as granted only when the result count equals the size of the requested
                // AUDIO set and every entry is granted. An empty results array falls to the
                // refusal toast.
                if (grantResults.length == Permissions.AUDIO.length) {
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            showtoast("请求权限被拒绝");
                            return;
                        }
                    }
                    showtoast("已授权");
                } else {
                    showtoast("请求权限被拒绝");
                }
                break;

            case PERMISSION_REQUEST_CODE:
                // Both results must be granted to close the progress dialog; anything else shows
                // the exception dialog.
                if (grantResults.length == 2 && (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    DialogUtils.dismiss();

                } else {
                    DialogUtils.showExceptionDialog(this);
                }
                break;
        }
    }

    /**
     * Create sends permission "admin" with createSign 1, and join sends "user" with 0. Both
     * buttons share the same debounce timer.
     */
    @OnClick({R.id.btn_create, R.id.btn_add})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_create:
                if (!isFastClick()){
                    onClickConference("admin", 1);
                }

                break;
            case R.id.btn_add:
                if (!isFastClick()){
                    onClickConference("user", 0);
                }

                break;
        }
    }

    /**
     * Returns true when called less than 1500 ms after the previous call, e.g. a previous click at
     * 10000 and now 11000 gives 1000 < 1500, so true. lastClickTime updates even on rejected
     * calls, so taps 1000 ms apart keep being rejected.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) < MIN_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    /**
     * handleRoomInfo both validates and sets mRoomName, so it must run before the request body is
     * built.
     */
    public void onClickConference(String permission, int createSign) {

        if (!handleRoomInfo()) { //如果房间号不规范不往下走了
            return;
        }
        Map<String, Object> reqBody = new HashMap<>();
        reqBody.put("appId", "YOUR_APP_ID");
        reqBody.put("roomName", mRoomName);
        reqBody.put("userId", mUserId);
        reqBody.put("permission", permission);
        reqBody.put("createSign", createSign);
        Gson gson = new Gson();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // Gson serializes the map, so createSign stays a JSON number while the other values are
        // strings.
        RequestBody requestBody = RequestBody.create(JSON, gson.toJson(reqBody));
        ApiClient2.getQNService().getRoomToken(requestBody).enqueue(new Callback<RoomTokenBean>() {
            @Override
            public void onResponse(Call<RoomTokenBean> call, Response<RoomTokenBean> response) {
                // A null body, which Retrofit returns for non-2xx responses, is ignored with no
                // message.
                if (response.body() != null) {
                    // On an expired login it clears stored preferences, disconnects RongIM and
                    // starts login with NEW_TASK|CLEAR_TASK, which drops the existing back stack.
                    if(response.body().getCode()==StatusCode.ERROR_TOKEN) {
                        ToastUtils.s(context, "登录已过期,请重新登陆");
                        AppContext.getPreUtils().clear(); //清空用户信息并重新登录
                        RongIM.getInstance().disconnect();
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }else {
                    // Code 1 means a token was issued; any other code shows the server's message
                    // instead.
                    if (response.body().getCode()==1){
                        Intent intent = new Intent(getApplicationContext(), RoomActivity2.class);
                        intent.putExtra("ROOM_TOKEN", response.body().getRoomToken());
                        intent.putExtra("ROOM_ID", mRoomName);
                        // The display name, not mUserId, is sent under the USER_ID key.
                        intent.putExtra("USER_ID", mUserName);
                        startActivity(intent);
                    }else {
                        showtoast(response.body().getMsg());
                    }

                }}
            }

            @Override
            public void onFailure(Call<RoomTokenBean> call, Throwable t) {
                showtoast("网络请求失败，请稍后重试");
            }
        });
    }

    /**
     * 处理房间相关信息
     */
    private boolean handleRoomInfo() {
        // Trimmed before checking, so spaces around an otherwise valid name are accepted.
        String roomName = mEtRoom.getText().toString().trim();
        if (roomName.equals("")) {
            ToastUtils.s(this, getString(R.string.null_room_name_toast));
            return false;
        } else if (!isRoomNameOk(roomName)) {
            ToastUtils.s(this, getString(R.string.wrong_room_name_toast));
            return false;
        } else {
            // Writes to the preferences file named after the app, with apply saving in the
            // background. Only audio mode (1) also writes encodeMode 0; other modes leave any
            // earlier encodeMode unchanged.
            Context context = this;
            SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.app_name), Context
                    .MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("roomName", roomName);
            editor.putInt("captureMode", mCaptureMode);

            if (mCaptureMode == 1) {
                editor.putInt("encodeMode", 0);
            }
            editor.apply();
            mRoomName = roomName;
            return true;
        }
    }

    /**
     * Accepts 3 to 50 ASCII letters or digits only: "abc" passes, "ab" and "a_b" fail.
     */
    public static boolean isUserNameOk(String string) {
        Pattern p = Pattern.compile("^[a-zA-Z0-9]{3,50}$");
        Matcher m = p.matcher(string);
        return m.matches();
    }

    /**
     * Accepts 6 to 20 ASCII letters or digits only: "room12" passes, while "room1" is too short
     * and "room-1" has a disallowed character.
     */
    public static boolean isRoomNameOk(String string) {
        Pattern p = Pattern.compile("^[a-zA-Z0-9]{6,20}$");
        Matcher m = p.matcher(string);
        return m.matches();
    }


}
