/*
 * Lets the user type a room name and join a live conference. initView wires the join button to
 * onClickConference with the permission "user". That method posts a JSON request for a room token.
 * The asynchronous callback then either opens RoomActivity2 with the token, room name and user id,
 * or shows a toast.
 */
package com.cyveren.yunclient.ui.live.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.live.bean.RoomTokenBean;
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_live_room_setting)
public class LiveRoomSettingActivity extends BaseMvpActivity {
    @Override
    public void initView() {
        super.initView();
        initTitle("在线直播");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        mBtnCreate.setText("加入会议");
        mBtnCreate.setOnClickListener(v -> onClickConference("user"));
    }

    /**
     * Builds the token request from the trimmed room name, the current user id and the given
     * permission. An empty or whitespace-only room name makes the click do nothing. The call is
     * enqueued, so the outcome is handled only in the callback below.
     */
    public void onClickConference(String permission) {
        String mRoomName = mEtRoom.getText().toString().trim();
        String mUserID = AppContext.getInstance().getUserId_2();
        AppContext.getInstance().getUserInfo().getRealname();
        if (TextUtils.isEmpty(mRoomName)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("appId", "YOUR_QINIU_APP_ID");
        params.put("roomName", mRoomName);
        params.put("userId", mUserID);
        params.put("permission", permission);
        Gson gson = new Gson();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // Gson turns the four entries into one flat JSON object, such as
        // {"roomName":"abc","userId":"42",...}, in no fixed key order, and sends it as a UTF-8
        // JSON body.
        RequestBody body = RequestBody.create(JSON, gson.toJson(params));
        ApiClient2.getQNService().getRoomToken(body).enqueue(new Callback<RoomTokenBean>() {
            @Override
            public void onResponse(Call<RoomTokenBean> call, Response<RoomTokenBean> response) {
                // A null body means Retrofit produced no RoomTokenBean, for example on a
                // non-success HTTP status, so the HTTP status message is shown instead.
                if (response.body() == null) {
                    showtoast(response.message());
                    return;
                }
                // Only code 1 counts as success; any other code shows the server's msg text.
                if (response.body().getCode() == 1) {
                    Intent intent = new Intent(getApplicationContext(), RoomActivity2.class);
                    // These keys match RoomActivity2's EXTRA_ROOM_TOKEN, EXTRA_ROOM_ID and
                    // EXTRA_USER_ID, which it reads in onCreate.
                    intent.putExtra("ROOM_TOKEN", response.body().getRoomToken());
                    intent.putExtra("ROOM_ID", mRoomName);
                    intent.putExtra("USER_ID", mUserID);
                    startActivity(intent);
                } else {
                    showtoast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<RoomTokenBean> call, Throwable t) {
                // String.valueOf turns a null exception message into the text "null" instead of
                // passing null to the toast.
                showtoast(String.valueOf(t.getMessage()));
            }
        });
    }

    @BindView(R.id.et_room)
    EditText mEtRoom;
    @BindView(R.id.btn_create)
    Button mBtnCreate;

}
