/*
 * Shows a chat group's settings screen. It loads the group's name, picture, notice and owner flag
 * from the contact API, reloads the member list on every resume, and reads and writes the group's
 * pin and notification state through the RongIM SDK. getGroupInfo fills isOwnner and groupPic, and
 * getGroupMembers fills membersAll and inGroup. The click handler and the result handler read
 * these fields to decide what the user may open and what to refresh. Sub-screens are started for
 * results 99, 101 and 102. A 99 result, like a successful quit, ends this screen with RESULT_OK so
 * the caller can react.
 */
package com.cyveren.yunclient.ui.activity.contact.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.Group;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.contact.PersonnalActivity;
import com.cyveren.yunclient.ui.base.PickPhotoActivity;
import com.cyveren.yunclient.ui.view.SwitchButton;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.widget.RongIM.RongIMUtil;

import butterknife.BindView;
import butterknife.OnClick;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 群信息
 */

public class GroupInfoActivity extends PickPhotoActivity implements SwitchButton.OnCheckedChangeListener {

    /**
     * Group avatar; getGroupInfo fills it from the server picture, and uploadSuccess fills it from
     * a newly uploaded file key.
     */
    @BindView(R.id.group_header)
    AsyncImageView mGroupHeader;
    @BindView(R.id.group_name)
    TextView mGroupName;
    @BindView(R.id.announcement)
    TextView mAnnouncement;
    /**
     * Checked means the group's notifications are on, matching the NOTIFY test in initGroup.
     */
    @BindView(R.id.sw_group_notfaction)
    SwitchButton mSwGroupNotfaction;
    @BindView(R.id.sw_group_top)
    SwitchButton mSwGroupTop;
    @BindView(R.id.tipMembers)
    TextView mTipMembers;
    /**
     * Opens the full member screen, since the grid here shows at most 12 members.
     */
    @BindView(R.id.seeMoreMembers)
    TextView mSeeMoreMembers;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.group_dismiss)
    Button mGroupDismiss;
    /**
     * Shown only when getGroupInfo reports that the current user owns the group.
     */
    @BindView(R.id.memberDel)
    TextView mMemberDel;
    /**
     * Grid adapter that holds only the first 12 members of the last fetch.
     */
    QuickAdapter mAdapter;
    private String id;
    /**
     * Picture key from the last getGroupInfo; null until that call succeeds, and reused to build
     * the avatar URI after a rename.
     */
    private String groupPic;
    /**
     * Full, untruncated member list from the last successful fetch; null before it, and the add
     * and delete handlers return early in that case.
     */
    private List<Group> membersAll;
    /**
     * Set once the current uid appears in a fetched member list; nothing in this class sets it
     * back to false.
     */
    private boolean inGroup = false;//true在群中
    /**
     * Taken from is_owner == 1 in getGroupInfo; it decides delete-member visibility and
     * announcement edit rights.
     */
    private boolean isOwnner = false;//true是群主

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_group_info);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("群组设置");
        // Group id from the launching intent; every API and SDK call below is keyed by it.
        id = getIntent().getStringExtra("id");
        // Four-column grid, with the adapter kept in mAdapter for getGroupMembers.
        initNormalAdapter(mRecyclerView, 4, mAdapter = new QuickAdapter());
        // Both switches share this activity as their listener; onCheckedChanged tells them apart
        // by view id.
        mSwGroupNotfaction.setOnCheckedChangeListener(this);
        mSwGroupTop.setOnCheckedChangeListener(this);
        initGroup();
        showLoadingDialog();
        // Only group details are requested here; members load in onResume, which follows creation.
        getGroupInfo();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches members each time the screen returns, so additions or removals made in the add
        // and delete screens show up.
        getGroupMembers();
    }

    private void initGroup() {
        // The SDK calls are skipped entirely when no RongIM instance exists, leaving both switches
        // at their layout defaults.
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, id, new RongIMClient.ResultCallback<Conversation>() {
                @Override
                public void onSuccess(Conversation conversation) {
                    // A missing local conversation leaves the pin switch unchanged.
                    if (conversation == null)
                        return;
                    mSwGroupTop.setChecked(conversation.isTop());
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
            RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, id,
                    new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                            // Any status other than NOTIFY, including a null one, shows the switch
                            // off.
                            mSwGroupNotfaction.setChecked(conversationNotificationStatus ==
                                    Conversation.ConversationNotificationStatus.NOTIFY);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                        }
                    });
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton switchButton, boolean checkState) {
        switch (switchButton.getId()) {
            case R.id.sw_group_notfaction:
                // The checked state is inverted before it is handed to the helper, because checked
                // here means notifications on.
                RongIMUtil.setConverstionNotif(mContext, Conversation.ConversationType.GROUP, id, !checkState);
                break;
            case R.id.sw_group_top:
                RongIMUtil.setConversationTop(mContext, Conversation.ConversationType.GROUP, id,checkState);
                break;
        }
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // The tapped member comes from the adapter, so only the 12 visible members can be opened
        // here.
        Group group = (Group) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("uid", group.getUid());
        // Request 99; if the profile screen returns OK, onActivityResult finishes this screen too.
        gotoActivityForResult(PersonnalActivity.class, 99, bundle);

    }

    public void getGroupInfo() {
        ApiClient.getApis_Contact()
                .groupInfo(getUid(), id)
                .enqueue(new MyCallback<Group>() {
                    @Override
                    public void onSuccess(Group data, String msg) {
                        // The stored name is shown only when name_edit is the string "1"; any
                        // other value shows the placeholder, which the rename click later turns
                        // back into an empty string.
                        if (!"1".equals(data.getName_edit())) {
                            mGroupName.setText("未命名");
                        } else {
                            mGroupName.setText(data.getGroup_name());
                        }
                        dismissLoadingDialog();
                        // The picture key is saved into groupPic in the same step as loading it,
                        // with the default group icon as the fallback.
                        ImageLoader.displayByUrlWithError(mGroupHeader.getContext(), groupPic = data.getGroup_pic(), R.mipmap.icon_morenqunliao, mGroupHeader);
                        mAnnouncement.setText(data.getGroup_notice());
                        mGroupDismiss.setText("退出群聊");
                        // Example: is_owner 1 gives true and shows the delete-member entry; 0 or
                        // any other value hides it.
                        isOwnner = data.getIs_owner() == 1 ? true : false;
                        mMemberDel.setVisibility(isOwnner ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showRequestError(code, msg);
                    }
                });
    }

    public void getGroupMembers() {
        ApiClient.getApis_Contact()
                .groupMembersList(id)
                .enqueue(new MyCallback<List<Group>>() {
                    @Override
                    public void onSuccess(List<Group> data, String msg) {
                        membersAll = data;
                        // The count shows the full list size against a fixed 500 cap, e.g. 20
                        // members gives "(20/500人)" even though only 12 are drawn.
                        mTipMembers.setText("群成员展示(" + data.size() + "/500人)");
                        if (data.size() > 12) {
                            // subList is a view over the same list; only the local variable is
                            // narrowed, so membersAll still holds every member.
                            data = data.subList(0, 12);//超过12个成员后可以折叠
                        }
                        mAdapter.setNewData(data);
                        mSeeMoreMembers.setVisibility(View.VISIBLE);
                        // Scans the full list, not the truncated one, so membership is found even
                        // past the twelfth member.
                        for (Group g : membersAll) {
                            if (g.getUid().equals(getUid())) {
                                inGroup = true;//已经在该群中
                                break;
                            }
                        }
                        // Add/delete controls and the quit button are hidden unless the current
                        // user is in the group.
                        findViewById(R.id.add_del_layout).setVisibility(inGroup ? View.VISIBLE : View.GONE);
                        mGroupDismiss.setVisibility(inGroup ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showRequestError(code, msg);
                    }
                });
    }

    @OnClick({R.id.seeMoreMembers, R.id.group_dismiss, R.id.memberDel, R.id.ll_group_port, R.id.ll_group_name,
            R.id.group_announcement, R.id.group_clean,R.id.memberAdd})
    public void bindClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.memberAdd:
                // Members must have loaded first, since the picker receives the full list to
                // exclude existing members.
                if (membersAll == null) return;
                // Clears the app-wide selection shared with the picker so picks from an earlier
                // visit do not carry over.
                AppContext.getInstance().getList_selected().clear();
                bundle = new Bundle();
                bundle.putString("gid", id);
                bundle.putSerializable("peopleInGroup", (Serializable) membersAll);
                gotoActivity(AddGroupMemberActivity.class, bundle);
                break;
            case R.id.memberDel:
                if (membersAll == null) return;
                bundle = new Bundle();
                bundle.putString("gid", id);
                bundle.putSerializable("peopleInGroup", (Serializable) membersAll);
                gotoActivity(DelGroupMemberActivity.class, bundle);
                break;
            case R.id.seeMoreMembers:
                bundle.putString("id", id);
                // Request 99, so an OK result from the member list also closes this screen.
                gotoActivityForResult(GroupMembersActivity.class, 99, bundle);
                break;
            case R.id.group_dismiss:
                showDialog("确定退出群?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Quitting runs only after the user confirms the dialog.
                        quite();
                    }
                });
                break;
            case R.id.ll_group_name:
                // Relies on inGroup from the member fetch; before that fetch succeeds it is still
                // false and editing is refused.
                if (!inGroup) {
                    showToast("您已不在该群");
                    return;
                }
                bundle.putString("id", id);
                bundle.putString("data",
                        "未命名".equals(mGroupName.getText().toString().trim()) ? "" : mGroupName.getText().toString().trim());
                gotoActivityForResult(GroupSetNameActivity.class, 101, bundle);
                break;
            case R.id.group_announcement:
                if (!inGroup) {
                    showToast("您已不在该群");
                    return;
                }
                // A non-owner may open the notice only when it already has text; the isOwner flag
                // passed below lets the next screen tell the two cases apart.
                if (!isOwnner) {
                    if (TextUtils.isEmpty(mAnnouncement.getText().toString())) {
                        showToast("只允许管理员修改公告");
                        return;
                    }
                }
                bundle.putString("id", id);
                bundle.putBoolean("isOwner", isOwnner);
                bundle.putString("data", mAnnouncement.getText().toString());
                gotoActivityForResult(GroupSetAnnouncementActivity.class, 102, bundle);
                break;
            case R.id.group_clean://清除聊天记录
                showDialog("确定清除消息记录?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearGroupMessage();
                    }
                });
                break;
        }
    }

    public void clearGroupMessage() {
        if (RongIM.getInstance() != null) {
            // The result of clearing local history is reported only by toast; the server is not
            // called.
            RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, id, new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    showToast("清除成功");
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    showToast("清除失败");
                }
            });
        }
    }

    public void quite() {
        showLoadingDialog();
        // The server quit comes first; local SDK cleanup starts only after it succeeds.
        ApiClient.getApis_Contact()
                .groupQuit(getUid(), id)
                .enqueue(new MyCallback<EmptyModel>() {
                    @Override
                    public void onSuccess(EmptyModel data, String msg) {
                        RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, id, new RongIMClient.ResultCallback<Conversation>() {
                            @Override
                            public void onSuccess(Conversation conversation) {
                                // Messages are cleared before the conversation is removed, because
                                // the removal is nested in the clear callback; errors at either
                                // step stop the chain silently.
                                RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, id, new RongIMClient.ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {
                                        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, id, null);
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode e) {

                                    }
                                });
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {

                            }
                        });
                        // These steps run right after the SDK chain is started, without waiting
                        // for it, so the screen can finish before cleanup completes.
                        dismissLoadingDialog();
                        // Picks one of two success toasts by whether the button label contains
                        // "解散"; getGroupInfo sets that label to "退出群聊".
                        showToast(mGroupDismiss.getText().toString().contains("解散") ? "解散成功" : "退出成功");
                        // RESULT_OK tells the caller that the user is no longer in this group.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showRequestError(code, msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // The new name comes back under the "name" extra.
            String name = data.getStringExtra("name");
            mGroupName.setText(name);
            // Rebuilds the avatar URI from the saved picture key so the SDK's cached group gets
            // the new name without losing its picture.
            String uriString = "http://img.cdn.example/serverimages/" + groupPic;
            RongIM.getInstance().refreshGroupInfoCache(new io.rong.imlib.model.Group(id, name, Uri.parse(uriString)));
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            // The announcement screen also returns its text under the "name" extra.
            String name = data.getStringExtra("name");
            mAnnouncement.setText(name);
        } else if (requestCode == 99 && resultCode == RESULT_OK) {
            // Passes an OK from a member or profile screen up to this screen's caller and closes.
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    protected void uploadSuccess(String fileKey) {
        // Shows the uploaded file key as the avatar, falling back to the default group icon;
        // nothing here sends the key to the group API.
        ImageLoader.displayByUrlWithError(mContext, fileKey, R.mipmap.icon_morenqunliao, mGroupHeader);
    }

    /**
     * Grid adapter for the member preview, starting with an empty list until getGroupMembers
     * supplies data.
     */
    class QuickAdapter extends BaseQuickAdapter<Group, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_department_people2, new ArrayList<Group>());
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Group group) {
            ImageView iv = baseViewHolder.getView(R.id.head);
            ImageLoader.displayByUrlWithErrorPortrait(mContext, group.getHead(), iv);
            // The owner badge shows only when is_owner is 1; the subtitle combines department and
            // post, and the call button is always hidden.
            baseViewHolder.setText(R.id.title_main, group.getName())
                    .setText(R.id.admin, "群主")
                    .setVisible(R.id.admin, 1 == group.getIs_owner() ? true : false)
                    .setText(R.id.title_sub, CommonUtil.getDnamePnameTip(group.getDepartment_name(), group.getPost_name()))
                    .setVisible(R.id.call,false);
        }
    }
}
