/*
 * Shows which members of a group have and have not read a message, in two tabs. The message comes
 * in as the "message" intent extra; for a group conversation the group's member list is fetched,
 * split into read and unread lists using the message's read receipt map, and handed to two
 * FragmentReceipt pages under a SlidingTabLayout. The two member lists are reused across loads and
 * cleared before each fill, so setReadReceiptMember must run before updateFragment.
 */
package com.cyveren.yunclient.ui.activity.contact;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.Group;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.adapter.SimplePagerAdapter;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.fragment.FragmentReceipt;
import com.cyveren.yunclient.widget.tablayout.SlidingTabLayout;
import com.socks.library.KLog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ReadReceiptDetailActivity extends BaseActivity {
    ViewPager mViewpager;
    SlidingTabLayout mSlidingTabLayout;
    private Message mMessage;
    private SimplePagerAdapter mSimplePagerAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<Group> mReadMember = new ArrayList<>();
    private List<Group> mUnreadMember = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_read_receipt_detail);
    }

    @Override
    protected void initData(final Bundle savedInstanceState) {
        initTitle("阅读回执");
        // Without a message nothing is requested and the pager stays empty; non-group
        // conversations also load no members.
        mMessage = getIntent().getParcelableExtra("message");
        if (mMessage == null) {
            return;
        }
        if (mMessage.getConversationType() == Conversation.ConversationType.GROUP) {
            getGroupMembers();
        }

    }


    //获取组员信息
    public void getGroupMembers() {
        showLoadingDialog();
        ApiClient.getApis_Contact().groupMembersList(mMessage.getTargetId()).enqueue(new MyCallback<List<Group>>() {
            @Override
            public void onSuccess(List<Group> result, String msg) {
                // The split runs first so that the tab titles built in updateFragment see the
                // final counts.
                setReadReceiptMember(result);
                updateFragment();
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    /**
     * Rebuilds both pages and a new adapter on each call, with the read tab first; the tab titles
     * carry the list sizes, so 3 read and 5 unread members give "3人已读" and "5人未读".
     */
    public void updateFragment() {
        mFragments.clear();
        mFragments.add(FragmentReceipt.newInstance(mReadMember));
        mFragments.add(FragmentReceipt.newInstance(mUnreadMember));
        mSimplePagerAdapter = new SimplePagerAdapter(getSupportFragmentManager(), mFragments, new String[]{mReadMember.size() + "人已读", mUnreadMember.size() + "人未读"});
        mViewpager.setAdapter(mSimplePagerAdapter);
        mSlidingTabLayout.setViewPager(mViewpager);
    }


    /**
     * Unread holds each member except the current user whose uid is missing from the receipt map.
     * Read holds the members whose uid is in that map, in ascending order of the map's values.
     * Receipt entries with no matching member are skipped, and a null or empty member list leaves
     * both lists empty.
     */
    private void setReadReceiptMember(List<Group> members) {
        if (mUnreadMember == null && mReadMember == null) {
            return;
        }
        if (mUnreadMember != null) {
            mUnreadMember.clear();
        }
        if (mReadMember != null) {
            mReadMember.clear();
        }
        if (members == null || members.size() <= 0) {
            return;
        }
        for (Group member : members) {
            if (!member.getUid().equals(RongIM.getInstance().getCurrentUserId())&&!isReadMember(member) ) {
                mUnreadMember.add(member);
            }
        }

        // A missing receipt info or map throws here and the exception is swallowed, leaving the
        // read list empty while the unread list keeps everyone but the current user.
        try {
            Map<String, Long> respondUserIdList = mMessage.getReadReceiptInfo().getRespondUserIdList();
            List<Map.Entry<String, Long >> list = new ArrayList<Map.Entry<String, Long>>(respondUserIdList.entrySet());//转换为list
            // Sorting entries by value puts, for example, {a=30, b=10} in the order b then a,
            // which becomes the order of the read tab.
            Collections.sort(list, new Comparator<Map.Entry<String, Long>>() {   //排序
                @Override
                public int compare(Map.Entry<String, Long> o1, Map.Entry<String, Long> o2) {
                    // 这里是升序排序
                    return o1.getValue().compareTo(o2.getValue());

                }
            });
            for (Map.Entry<String, Long> userEntry:list) {
                Object item = userEntry.getKey();
                if (getMemberIndex(item.toString(), members) != -1) {
                    if (mReadMember!=null) {
                        mReadMember.add(members.get(getMemberIndex(item.toString(), members)));
                    }
                }
            }

            KLog.d(""+mReadMember+mUnreadMember);
        } catch (NullPointerException e) {

        }
    }

    /**
     * True only when the message has receipt info whose map is non-empty and contains this
     * member's uid.
     */
    private boolean isReadMember(Group member) {
        if (mMessage != null
                && mMessage.getReadReceiptInfo() != null
                && mMessage.getReadReceiptInfo().getRespondUserIdList() != null
                && mMessage.getReadReceiptInfo().getRespondUserIdList().size() > 0
                && (mMessage.getReadReceiptInfo().getRespondUserIdList().containsKey(member.getUid()))) {
            return true;
        }
        return false;
    }


    /**
     * Linear search that returns the first position whose uid equals userId, or -1 when nothing
     * matches or the list is null or empty.
     */
    private int getMemberIndex(String userId, List<Group> members) {
        if (members == null || members.size() <= 0) {
            return -1;
        }
        for (int i = 0; i < members.size(); i++) {
            if (userId.equals(members.get(i).getUid())) {
                return i;
            }
        }
        return -1;
    }



}
