/*
 * Adds three fixed header rows above the inherited conversation list: a department row, a
 * version-update row and a customer-service row. Once the base class has built the view, initView
 * looks up the header views and forwards their clicks to an optional ClickListener that the host
 * supplies through setClickListener. The host then pushes data in through updateServiceContent,
 * updateVersionContent and hideUpdateLayout. These write to views that exist only after
 * onViewCreated, and only updateVersionContent does so without null checks, so it must not be
 * called before the view is created.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.util.TimeUtils;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.msg.UnicornMessage;

import io.rong.imkit.CustomListView;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.utils.RongDateUtils;

public class MyConversationFragment extends ConversationListFragment {

    private TextView mServiceTitle;
    private TextView mServiceContent;
    private TextView mServiceNum;
    private TextView mServiceTime;
    /**
     * Stays null until setClickListener runs; every header handler checks it, so taps before then
     * are dropped.
     */
    private ClickListener mClickListener;
    private View mLayoutUpdate;
    private TextView mUpdateContent;
    private TextView mUpdateTime;

    public MyConversationFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base fragment must build its layout first, because the header views and rc_list are
        // looked up in that same view tree.
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        CustomListView mList = view.findViewById(R.id.rc_list);
        mList.setFocusable(false);
    }


    public void initView(View view) {
        mServiceTitle = (TextView) view.findViewById(R.id.service_title);
        mServiceContent = (TextView) view.findViewById(R.id.service_content);
        mServiceTime = view.findViewById(R.id.service_time);
        mServiceNum = view.findViewById(R.id.serviceNum);
        mUpdateContent = view.findViewById(R.id.update_content);
        mUpdateTime = view.findViewById(R.id.update_time);
        mLayoutUpdate = view.findViewById(R.id.layoutUpdate);
        View mLayoutPosition0 = view.findViewById(R.id.position0);
        mLayoutPosition0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.departmentClick();
                }

            }
        });
        View mLayoutPosition1 = view.findViewById(R.id.position1);
        // The version row reacts to both a long press and a tap.
        mLayoutPosition1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mClickListener != null) {
                    mClickListener.versionLongCick();
                }
                // Returning true consumes the long press, so Android does not also deliver a tap
                // to versionClick.
                return true;
            }
        });
        mLayoutPosition1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.versionClick();
                }

            }
        });
        View mLayoutPositionService = view.findViewById(R.id.positionservice);
        mLayoutPositionService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.serviceClick();
                }

            }
        });
    }


    /**
     * Sets the service row's preview text and time only when a message is given and both views
     * exist, while the unread badge is refreshed from Unicorn even when messageContent is null.
     */
    public void updateServiceContent(Context mContext, UnicornMessage messageContent) {
        if (null != messageContent && mServiceContent != null && mServiceTime != null) {
            // An empty message body falls back to a fixed greeting so the preview is never blank.
            mServiceContent.setText(TextUtils.isEmpty(messageContent.getContent()) ? "您好,有什么需要帮助您的？" : messageContent.getContent());
            mServiceTime.setText(RongDateUtils.getConversationListFormatDate(messageContent.getTime(), mContext));
        }
        int unreadCount = Unicorn.getUnreadCount();
        if (mServiceNum != null) {
            // A positive count such as 3 shows the badge with the text "3"; zero hides it with
            // GONE so it leaves no gap.
            if (unreadCount > 0) {
                mServiceNum.setVisibility(View.VISIBLE);
                mServiceNum.setText(Unicorn.getUnreadCount() + "");
            } else {
                mServiceNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows or hides the update row and fills in its text and time; the time string is turned into
     * milliseconds and formatted like a conversation-list timestamp.
     */
    public void updateVersionContent(Context mContext, boolean hasUpdate, String updateContent, String messageCreateTime) {
        mLayoutUpdate.setVisibility(hasUpdate ? View.VISIBLE : View.GONE);
        mUpdateContent.setText(updateContent);
        try {
            long currentTimeMillis = TimeUtils.string2Milliseconds(messageCreateTime);
            mUpdateTime.setText(RongDateUtils.getConversationListFormatDate(currentTimeMillis, mContext));
        } catch (Exception e) {
            mUpdateTime.setText(messageCreateTime);
        }
    }

    public void hideUpdateLayout() {
        // The null check lets the host call this before the view has been created.
        if (mLayoutUpdate != null)
            mLayoutUpdate.setVisibility(View.GONE);
    }

    /**
     * Callbacks for the header rows: department tap, version long press, version tap and service
     * tap.
     */
    public interface ClickListener {
        void departmentClick();

        void versionLongCick();

        void versionClick();

        void serviceClick();
    }

    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

}
