/*
 * Shows a group's announcement and lets the group owner publish or edit it. The group id, the
 * current text and the owner flag arrive as intent extras. Non-owners get a read-only field and no
 * title button. An owner with no announcement can type at once under a 发布 button. An existing
 * announcement stays locked until the 编辑 button is pressed, which turns it into 发布 and unlocks the
 * field. Publishing asks for confirmation, saves through the contact API, posts an @-all text
 * message to the group chat and returns the new text to the caller.
 */
package com.cyveren.yunclient.ui.activity.contact.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.SoftManagement;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class GroupSetAnnouncementActivity extends BaseActivity {
    private String id;
    EditText mName;
    TextView mRightTxt;

    private String origanAnnounce;
    private boolean isOwner = false;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_group_set_announcement);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        origanAnnounce = getIntent().getStringExtra("data");
        isOwner = getIntent().getBooleanExtra("isOwner",false);

        mName.setText(origanAnnounce);
        // Non-owners get a title with no right-hand button and a field that cannot take focus.
        if (!isOwner) {
            initTitle("群公告");
            mName.setFocusable(false);
            mName.setFocusableInTouchMode(false);
        } else {
            if (TextUtils.isEmpty(origanAnnounce)) {
                initTitle("群公告", "发布");
            } else {
                initTitle("群公告", "编辑");
                mName.setFocusable(false);
                mName.setFocusableInTouchMode(false);
            }
        }
    }

    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        // The button's own text serves as the mode. 编辑 unlocks the field, and any other text means
        // publish.
        if ("编辑".equals(mRightTxt.getText().toString())) {
            mRightTxt.setText("发布");
            mName.setFocusableInTouchMode(true);
            mName.setFocusable(true);
            mName.requestFocus();
            SoftManagement.showSoftInput(mName);
            // Puts the cursor at the end of the text: after a 12-character announcement it sits at
            // index 12.
            mName.setSelection(mName.getText().toString().length());
        } else {
            final String data = mName.getText().toString().trim();
            if (TextUtils.isEmpty(data)) {
                showToast("请输入群公告");
                return;
            }
            // Refuses to republish the original text. This check compares the untrimmed field
            // text, while the empty check above uses the trimmed text.
            if (!TextUtils.isEmpty(origanAnnounce) && mName.getText().toString().equals(origanAnnounce)) {
                showToast("请先更新公告在发布");
                return;
            }
            showDialog("该公告会通知全部群成员，是否发布？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The field is read again when the dialog is accepted, so the published text
                    // is whatever the field holds at that moment.
                    updateAnnounce(mName.getText().toString().trim());
                }
            });
        }
    }

    public void updateAnnounce(final String data) {
        ApiClient.getApis_Contact().groupInfoEditAnnounce(id,data).enqueue(new MyCallback<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel emptyModel, String extra) {

                //发群公告通知
                TextMessage textMessage = TextMessage.obtain(RongContext.getInstance().getString(R.string.group_notice_prefix)+data);
                // The notice is the group_notice_prefix string followed by the announcement, and
                // MentionedType.ALL marks it as mentioning every member.
                MentionedInfo mentionedInfo = new MentionedInfo(MentionedInfo.MentionedType.ALL,null,null);
                textMessage.setMentionedInfo(mentionedInfo);
                // The chat message goes out only after the server save has succeeded. Its send
                // callbacks are empty, so the outcome of the send does not affect returning the
                // result.
                RongIM.getInstance().sendMessage(Message.obtain(id, Conversation.ConversationType.GROUP, textMessage), null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });

                // Reuses the launching intent to hand the new text back under the key "name".
                Intent intent = getIntent();
                intent.putExtra("name", data);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(int code, String error) {
                showRequestError(code, error);
            }
        });
    }
}
