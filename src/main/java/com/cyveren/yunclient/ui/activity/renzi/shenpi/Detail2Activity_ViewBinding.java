/*
 * Looks up the views of Detail2Activity's layout by resource id and stores each one in a field of
 * that activity, then clears the same fields on unbind. All binding happens at construction. The
 * single-argument constructor uses the activity window's decor view as the search root and passes
 * it to the two-argument constructor, which walks the ids in a fixed order. unbind is the matching
 * teardown and may run only once per binding, because it clears the stored target as its first
 * step. The activity's fields are the only state the two phases share.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

/**
 * A binding lives from construction to a single unbind call, and it keeps the activity only for
 * that span.
 */
public class Detail2Activity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released, which unbind checks to reject a second call.
     */
    private Detail2Activity target;

    /**
     * The decor view holds the whole window hierarchy, so lookups from it succeed only after the
     * activity's content view has been set; called earlier, the first required lookup finds
     * nothing and throws.
     */
    public Detail2Activity_ViewBinding(Detail2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: ButterKnife's Utils throws IllegalStateException when an id is not
     * found under source or the found view is not of the given class, and the quoted field text
     * goes into that message. A failure partway leaves the fields assigned before it set and the
     * rest untouched.
     */
    public Detail2Activity_ViewBinding(Detail2Activity target, View source) {
        // Kept so that unbind can reach the same activity later and null the fields set below.
        this.target = target;

        // Lookups search the whole tree under source rather than inside any container bound here,
        // so a view can move within the layout without breaking its binding as long as the id
        // stays in the tree.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mGray = Utils.findRequiredViewAsType(source, R.id.gray, "field 'mGray'", Button.class);
        target.mPifuyijian = Utils.findRequiredViewAsType(source, R.id.pifuyijian, "field 'mPifuyijian'", Button.class);
        target.mBohui = Utils.findRequiredViewAsType(source, R.id.bohui, "field 'mBohui'", Button.class);
        target.mZhuanjiaoshenpi = Utils.findRequiredViewAsType(source, R.id.zhuanjiaoshenpi, "field 'mZhuanjiaoshenpi'", Button.class);
        target.mDaishenpi = Utils.findRequiredViewAsType(source, R.id.daishenpi, "field 'mDaishenpi'", LinearLayout.class);
        target.mChexiaoshenpi = Utils.findRequiredViewAsType(source, R.id.chexiaoshenpi, "field 'mChexiaoshenpi'", Button.class);
        target.mCuiban = Utils.findRequiredViewAsType(source, R.id.cuiban, "field 'mCuiban'", Button.class);
        target.mLayoutChe = Utils.findRequiredViewAsType(source, R.id.layout_che, "field 'mLayoutChe'", LinearLayout.class);
        // findRequiredView does no class check, unlike the surrounding calls, so mLayout is bound
        // as a plain View; giving the field a narrower type would need the AsType variant with
        // that class here.
        target.mLayout = Utils.findRequiredView(source, R.id.layout, "field 'mLayout'");
        target.mActivityDetail = Utils.findRequiredViewAsType(source, R.id.activity_detail, "field 'mActivityDetail'", LinearLayout.class);
        target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mLabelLeft = Utils.findRequiredViewAsType(source, R.id.labelLeft, "field 'mLabelLeft'", TextView.class);
        target.mLabelRight = Utils.findRequiredViewAsType(source, R.id.labelRight, "field 'mLabelRight'", TextView.class);
        target.mRecyclerViewPic = Utils.findRequiredViewAsType(source, R.id.recyclerViewPic, "field 'mRecyclerViewPic'", RecyclerView.class);
        // The mKaoqingshensu container comes first, followed by the text views for approval
        // number, submitter, submission time, office hours, hours and print time, each found by
        // its own tv_ id.
        target.mKaoqingshensu = Utils.findRequiredViewAsType(source, R.id.kaoqingshensu, "field 'mKaoqingshensu'", LinearLayout.class);
        target.mTvApprovalNumber = Utils.findRequiredViewAsType(source, R.id.tv_approval_number, "field 'mTvApprovalNumber'", TextView.class);
        target.mTvSubmitter = Utils.findRequiredViewAsType(source, R.id.tv_submitter, "field 'mTvSubmitter'", TextView.class);
        target.mTvSubmissionTime = Utils.findRequiredViewAsType(source, R.id.tv_submission_time, "field 'mTvSubmissionTime'", TextView.class);
        target.mTvOfficeHours = Utils.findRequiredViewAsType(source, R.id.tv_office_hours, "field 'mTvOfficeHours'", TextView.class);
        target.mTvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'mTvHours'", TextView.class);
        target.mTvPrintTime = Utils.findRequiredViewAsType(source, R.id.tv_print_time, "field 'mTvPrintTime'", TextView.class);
        // Leave section: the layout_leave_type container, then its audit number, type, start time,
        // end time, day count and reason text views.
        target.mLeaveTypeLayout = Utils.findRequiredViewAsType(source, R.id.layout_leave_type, "field 'mLeaveTypeLayout'", LinearLayout.class);
        target.mTvAuditNumber = Utils.findRequiredViewAsType(source, R.id.tv_audit_number, "field 'mTvAuditNumber'", TextView.class);
        target.mTvLeaveType = Utils.findRequiredViewAsType(source, R.id.tv_leave_type, "field 'mTvLeaveType'", TextView.class);
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        target.mTvLeaveDays = Utils.findRequiredViewAsType(source, R.id.tv_leave_day, "field 'mTvLeaveDays'", TextView.class);
        target.mTvLeaveReason = Utils.findRequiredViewAsType(source, R.id.tv_leave_reason, "field 'mTvLeaveReason'", TextView.class);
        // Work-outside section, bound the same way: the container first, then number, start, end,
        // duration and reason.
        target.mWorkOutSideLayout = Utils.findRequiredViewAsType(source, R.id.layout_work_outside, "field 'mWorkOutSideLayout'", LinearLayout.class);
        target.mTvOutSideNumber = Utils.findRequiredViewAsType(source, R.id.tv_outside_number, "field 'mTvOutSideNumber'", TextView.class);
        target.mTvOutsideStartTime = Utils.findRequiredViewAsType(source, R.id.tv_outside_start_time, "field 'mTvOutsideStartTime'", TextView.class);
        target.mTvOutsideEndTime = Utils.findRequiredViewAsType(source, R.id.tv_outside_end_time, "field 'mTvOutsideEndTime'", TextView.class);
        target.mTvOutsideDuration = Utils.findRequiredViewAsType(source, R.id.tv_outside_duration, "field 'mTvOutsideDuration'", TextView.class);
        target.mTvOutsideReason = Utils.findRequiredViewAsType(source, R.id.tv_outside_reason, "field 'mTvOutsideReason'", TextView.class);
        // Three numbered left-label and right-text pairs, then label and text pairs 2 to 4. The
        // ids mix case (labelleft1 beside labelLeft), so each field must match its resource name
        // exactly.
        target.mLabelLeft1 = Utils.findRequiredViewAsType(source, R.id.labelleft1, "field 'mLabelLeft1'", TextView.class);
        target.mTextRight1 = Utils.findRequiredViewAsType(source, R.id.textRight1, "field 'mTextRight1'", TextView.class);
        target.mLabelLeft2 = Utils.findRequiredViewAsType(source, R.id.labelleft2, "field 'mLabelLeft2'", TextView.class);
        target.mTextRight2 = Utils.findRequiredViewAsType(source, R.id.textRight2, "field 'mTextRight2'", TextView.class);
        target.mLabelLeft3 = Utils.findRequiredViewAsType(source, R.id.labelleft3, "field 'mLabelLeft3'", TextView.class);
        target.mTextRight3 = Utils.findRequiredViewAsType(source, R.id.textRight3, "field 'mTextRight3'", TextView.class);
        target.mLabel2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'mLabel2'", TextView.class);
        target.mText2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'mText2'", TextView.class);
        target.mLabel3 = Utils.findRequiredViewAsType(source, R.id.label3, "field 'mLabel3'", TextView.class);
        target.mText3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'mText3'", TextView.class);
        target.mLabel4 = Utils.findRequiredViewAsType(source, R.id.label4, "field 'mLabel4'", TextView.class);
        target.mText4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'mText4'", TextView.class);
        target.mSeeDetail = Utils.findRequiredViewAsType(source, R.id.seeDetail, "field 'mSeeDetail'", Button.class);
        // A second untyped lookup like mLayout, so mNotKaoqingshensu also stays a plain View with
        // no class check.
        target.mNotKaoqingshensu = Utils.findRequiredView(source, R.id.notKaoqingshensu, "field 'mNotKaoqingshensu'");
        // The fujian list and its caption, then the chaosong and guanlian containers, each
        // followed by its RecyclerView.
        target.fujian = Utils.findRequiredViewAsType(source, R.id.fujian, "field 'fujian'", RecyclerView.class);
        target.tvFujian = Utils.findRequiredViewAsType(source, R.id.tv_fujian, "field 'tvFujian'", TextView.class);
        target.chaosong = Utils.findRequiredViewAsType(source, R.id.chaosong, "field 'chaosong'", LinearLayout.class);
        target.mRecyclerViewChaoPic = Utils.findRequiredViewAsType(source, R.id.recyclerViewChaoPic, "field 'mRecyclerViewChaoPic'", RecyclerView.class);
        target.guanlian = Utils.findRequiredViewAsType(source, R.id.guanlian, "field 'guanlian'", LinearLayout.class);
        target.recyclerViewGuanlian = Utils.findRequiredViewAsType(source, R.id.recyclerViewGuanlian, "field 'recyclerViewGuanlian'", RecyclerView.class);
        // Borrow section: the container, then its number, type, money, department, borrow date,
        // repayment date and reason text views.
        target.mBorrowLayout = Utils.findRequiredViewAsType(source, R.id.layout_borrow, "field 'mBorrowLayout'", LinearLayout.class);
        target.mTvBorrowNumber = Utils.findRequiredViewAsType(source, R.id.tv_borrow_number, "field 'mTvBorrowNumber'", TextView.class);
        target.mTvBorrowType = Utils.findRequiredViewAsType(source, R.id.tv_borrow_type, "field 'mTvBorrowType'", TextView.class);
        target.mTvBorrowMoney = Utils.findRequiredViewAsType(source, R.id.tv_borrow_money, "field 'mTvBorrowMoney'", TextView.class);
        target.mTvDepartMent = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartMent'", TextView.class);
        target.mTvBorrowDate = Utils.findRequiredViewAsType(source, R.id.tv_borrow_date, "field 'mTvBorrowDate'", TextView.class);
        target.mTvRepayMentDate = Utils.findRequiredViewAsType(source, R.id.tv_repayment_date, "field 'mTvRepayMentDate'", TextView.class);
        target.mTvBorrowReason = Utils.findRequiredViewAsType(source, R.id.tv_borrow_reason, "field 'mTvBorrowReason'", TextView.class);
        // Last lookup. A field added to this set needs a line here and a matching null assignment
        // in unbind, or the two lists fall out of step.
        target.mContentRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'mContentRecycler'", RecyclerView.class);
    }

    /**
     * Releases every field the constructor assigned, so the activity stops referencing its views
     * once teardown runs.
     */
    @Override
    public void unbind() {
        // The target is copied to a local so the field can be cleared before the views are
        // released; a second call then sees null and throws instead of quietly doing nothing.
        Detail2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the fields the constructor assigned, in the same order; a field left out
        // here would keep its view reachable through the activity.
        target.mRecyclerView = null;
        target.mGray = null;
        target.mPifuyijian = null;
        target.mBohui = null;
        target.mZhuanjiaoshenpi = null;
        target.mDaishenpi = null;
        target.mChexiaoshenpi = null;
        target.mCuiban = null;
        target.mLayoutChe = null;
        target.mLayout = null;
        target.mActivityDetail = null;
        target.mLogo = null;
        target.mName = null;
        target.mLabelLeft = null;
        target.mLabelRight = null;
        target.mRecyclerViewPic = null;
        target.mKaoqingshensu = null;
        target.mTvApprovalNumber = null;
        target.mTvSubmitter = null;
        target.mTvSubmissionTime = null;
        target.mTvOfficeHours = null;
        target.mTvHours = null;
        target.mTvPrintTime = null;
        target.mLeaveTypeLayout = null;
        target.mTvAuditNumber = null;
        target.mTvLeaveType = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mTvLeaveDays = null;
        target.mTvLeaveReason = null;
        target.mWorkOutSideLayout = null;
        target.mTvOutSideNumber = null;
        target.mTvOutsideStartTime = null;
        target.mTvOutsideEndTime = null;
        target.mTvOutsideDuration = null;
        target.mTvOutsideReason = null;
        target.mLabelLeft1 = null;
        target.mTextRight1 = null;
        target.mLabelLeft2 = null;
        target.mTextRight2 = null;
        target.mLabelLeft3 = null;
        target.mTextRight3 = null;
        target.mLabel2 = null;
        target.mText2 = null;
        target.mLabel3 = null;
        target.mText3 = null;
        target.mLabel4 = null;
        target.mText4 = null;
        target.mSeeDetail = null;
        target.mNotKaoqingshensu = null;
        target.fujian = null;
        target.tvFujian = null;
        target.chaosong = null;
        target.mRecyclerViewChaoPic = null;
        target.guanlian = null;
        target.recyclerViewGuanlian = null;
        target.mBorrowLayout = null;
        target.mTvBorrowNumber = null;
        target.mTvBorrowType = null;
        target.mTvBorrowMoney = null;
        target.mTvDepartMent = null;
        target.mTvBorrowDate = null;
        target.mTvRepayMentDate = null;
        target.mTvBorrowReason = null;
        target.mContentRecycler = null;
    }
}
