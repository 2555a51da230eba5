/*
 * Connects the approval-details screen's views to ApprovalDetailsActivity's fields and sends
 * clicks from six buttons to the activity's single OnClick method. The constructor looks up each
 * view by resource id under a root view and casts it to the field's type. unbind reverses this
 * work: it nulls every field and removes every click listener. Create the binding once the layout
 * exists, and call unbind at most once.
 */
package com.cyveren.yunclient.ui.verification.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class ApprovalDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills; unbind sets it to null, and that null is how a
     * later unbind call sees that the bindings are already cleared.
     */
    private ApprovalDetailsActivity target;

    /**
     * Each of these six fields keeps a view that got a click listener, so unbind can remove that
     * listener later; the constructor sets them and unbind nulls them.
     */
    private View view2131296487;
    private View view2131296493;
    private View view2131296511;
    private View view2131296490;
    private View view2131296500;
    private View view2131296505;

    public ApprovalDetailsActivity_ViewBinding(ApprovalDetailsActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup searches source for one id; Butterknife fails with the quoted field or method
     * text if the view is missing or has the wrong type, so one bad id stops binding partway and
     * leaves the later fields unset.
     */
    public ApprovalDetailsActivity_ViewBinding(final ApprovalDetailsActivity target, View source) {
        this.target = target;

        target.mImageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'mImageUser'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvApprovalNumber = Utils.findRequiredViewAsType(source, R.id.tv_approval_number, "field 'mTvApprovalNumber'", TextView.class);
        target.mTvThem = Utils.findRequiredViewAsType(source, R.id.tv_them, "field 'mTvThem'", TextView.class);
        target.mTvDepartMent = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartMent'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvPayee = Utils.findRequiredViewAsType(source, R.id.tv_payee, "field 'mTvPayee'", TextView.class);
        target.mTvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'mTvCardNumber'", TextView.class);
        target.mTvConSum = Utils.findRequiredViewAsType(source, R.id.tv_consum, "field 'mTvConSum'", TextView.class);
        target.mRecyclerConsum = Utils.findRequiredViewAsType(source, R.id.recycle_consum_list, "field 'mRecyclerConsum'", RecyclerView.class);
        target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
        target.mRecyclerPics = Utils.findRequiredViewAsType(source, R.id.recyclerViewPic, "field 'mRecyclerPics'", RecyclerView.class);
        target.mAuditRecycler = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mAuditRecycler'", RecyclerView.class);
        target.mSendLayout = Utils.findRequiredViewAsType(source, R.id.layout_send, "field 'mSendLayout'", LinearLayout.class);
        target.mRecyclerSend = Utils.findRequiredViewAsType(source, R.id.recycler_send, "field 'mRecyclerSend'", RecyclerView.class);
        target.mApprovalLayout = Utils.findRequiredViewAsType(source, R.id.layout_approval, "field 'mApprovalLayout'", LinearLayout.class);
        target.mSubmintLayout = Utils.findRequiredViewAsType(source, R.id.layout_submit, "field 'mSubmintLayout'", LinearLayout.class);
        target.mBtnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'mBtnAgree'", Button.class);
        // The attachment button is found once and used twice: stored as a raw view so it can take
        // the listener, and cast to Button for the activity's field.
        view2131296487 = Utils.findRequiredView(source, R.id.btn_attachment, "field 'mBtnAttachment' and method 'OnClick'");
        target.mBtnAttachment = Utils.castView(view2131296487, R.id.btn_attachment, "field 'mBtnAttachment'", Button.class);
        // The debouncing listener ignores a repeat click that arrives before the earlier one has
        // been released, so a fast double tap does not run OnClick twice.
        view2131296487.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six buttons lead to this same OnClick, so the activity must tell them apart
                // by the clicked view's id.
                target.OnClick(p0);
            }
        });
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.mActivity = Utils.findRequiredView(source, R.id.activity_detail, "field 'mActivity'");
        // The consent, turn, care, press and revoke buttons are bound only for clicks; the
        // activity has no field for them.
        view2131296493 = Utils.findRequiredView(source, R.id.btn_consent, "method 'OnClick'");
        view2131296493.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view2131296511 = Utils.findRequiredView(source, R.id.btn_turn, "method 'OnClick'");
        view2131296511.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view2131296490 = Utils.findRequiredView(source, R.id.btn_care, "method 'OnClick'");
        view2131296490.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view2131296500 = Utils.findRequiredView(source, R.id.btn_press, "method 'OnClick'");
        view2131296500.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view2131296505 = Utils.findRequiredView(source, R.id.btn_revoke_approval, "method 'OnClick'");
        view2131296505.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApprovalDetailsActivity target = this.target;
        // Reading and clearing target before any other work makes a second unbind throw, instead
        // of trying to detach listeners that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageUser = null;
        target.mTvName = null;
        target.mTvApprovalNumber = null;
        target.mTvThem = null;
        target.mTvDepartMent = null;
        target.mTvDate = null;
        target.mTvPayee = null;
        target.mTvCardNumber = null;
        target.mTvConSum = null;
        target.mRecyclerConsum = null;
        target.mTvReason = null;
        target.mRecyclerPics = null;
        target.mAuditRecycler = null;
        target.mSendLayout = null;
        target.mRecyclerSend = null;
        target.mApprovalLayout = null;
        target.mSubmintLayout = null;
        target.mBtnAgree = null;
        target.mBtnAttachment = null;
        target.mActivity = null;

        // Removing each listener frees the anonymous listener objects, which hold the captured
        // target activity.
        view2131296487.setOnClickListener(null);
        view2131296487 = null;
        view2131296493.setOnClickListener(null);
        view2131296493 = null;
        view2131296511.setOnClickListener(null);
        view2131296511 = null;
        view2131296490.setOnClickListener(null);
        view2131296490 = null;
        view2131296500.setOnClickListener(null);
        view2131296500 = null;
        view2131296505.setOnClickListener(null);
        view2131296505 = null;
    }
}
