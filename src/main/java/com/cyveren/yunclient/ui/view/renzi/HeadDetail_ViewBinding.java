/*
 * Connects HeadDetail's annotated fields to the views of its inflated layout and later clears
 * them. The constructor looks up each id in the source view, checks the view against the field's
 * type and assigns it straight to the target's package-visible field; unbind sets the same fields
 * back to null. HeadDetail inflates head_detail into itself before binding, so the one-argument
 * constructor uses the target as its own source. Each annotated field in HeadDetail has a matching
 * line in both the constructor and unbind, and the two lists must stay in step.
 */
package com.cyveren.yunclient.ui.view.renzi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class HeadDetail_ViewBinding implements Unbinder {
  /**
   * The bound view; it becomes null in unbind, which is how a second unbind is detected.
   */
  private HeadDetail target;

  @UiThread
  public HeadDetail_ViewBinding(HeadDetail target) {
    // Searches the target's own children, where HeadDetail inflated head_detail.
    this(target, target);
  }

  @UiThread
  public HeadDetail_ViewBinding(HeadDetail target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException when the id is missing or the view has another
    // type, and the quoted field description is used in that message. Lookups run in declaration
    // order, so after a failing lookup the later fields stay unassigned.
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mLayoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'mLayoutTime'", LinearLayout.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mLayoutType = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'mLayoutType'", LinearLayout.class);
    target.mTimeStart = Utils.findRequiredViewAsType(source, R.id.time_start, "field 'mTimeStart'", TextView.class);
    target.mLayoutTimeLizhi = Utils.findRequiredViewAsType(source, R.id.layout_time_lizhi, "field 'mLayoutTimeLizhi'", LinearLayout.class);
    target.mLayoutTimeStart = Utils.findRequiredViewAsType(source, R.id.layout_time_start, "field 'mLayoutTimeStart'", LinearLayout.class);
    target.mTimeEnd = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'mTimeEnd'", TextView.class);
    target.mLayoutTimeEnd = Utils.findRequiredViewAsType(source, R.id.layout_time_end, "field 'mLayoutTimeEnd'", LinearLayout.class);
    target.mDays = Utils.findRequiredViewAsType(source, R.id.days, "field 'mDays'", TextView.class);
    target.mTimeLizhi = Utils.findRequiredViewAsType(source, R.id.time_lizhi, "field 'mTimeLizhi'", TextView.class);
    target.mLayoutDays = Utils.findRequiredViewAsType(source, R.id.layout_days, "field 'mLayoutDays'", LinearLayout.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    target.mLayoutDesc = Utils.findRequiredViewAsType(source, R.id.layout_desc, "field 'mLayoutDesc'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mZhiwei = Utils.findRequiredViewAsType(source, R.id.zhiwei, "field 'mZhiwei'", TextView.class);
    target.mLayoutZhuanZhiwei = Utils.findRequiredViewAsType(source, R.id.layout_zhuan_zhiwei, "field 'mLayoutZhuanZhiwei'", LinearLayout.class);
    target.mDepartment = Utils.findRequiredViewAsType(source, R.id.department, "field 'mDepartment'", TextView.class);
    target.mLayoutZhuanDepartment = Utils.findRequiredViewAsType(source, R.id.layout_zhuan_department, "field 'mLayoutZhuanDepartment'", LinearLayout.class);
    target.mZhuanTime = Utils.findRequiredViewAsType(source, R.id.zhuan_time, "field 'mZhuanTime'", TextView.class);
    target.mLayoutZhuanTime = Utils.findRequiredViewAsType(source, R.id.layout_zhuan_time, "field 'mLayoutZhuanTime'", LinearLayout.class);
    target.mStartend = Utils.findRequiredViewAsType(source, R.id.startend, "field 'mStartend'", TextView.class);
    // title1 and title2 are bound like the other fields; HeadDetail writes its leave titles into
    // them.
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.mLayoutZhuanStartend = Utils.findRequiredViewAsType(source, R.id.layout_zhuan_startend, "field 'mLayoutZhuanStartend'", LinearLayout.class);
    target.mXuTimeRu = Utils.findRequiredViewAsType(source, R.id.xu_time_ru, "field 'mXuTimeRu'", TextView.class);
    target.mLayoutXuTimeRu = Utils.findRequiredViewAsType(source, R.id.layout_xu_time_ru, "field 'mLayoutXuTimeRu'", LinearLayout.class);
    target.mXuStartend = Utils.findRequiredViewAsType(source, R.id.xu_startend, "field 'mXuStartend'", TextView.class);
    target.mLayoutXuStartend = Utils.findRequiredViewAsType(source, R.id.layout_xu_startend, "field 'mLayoutXuStartend'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this one, as the annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    HeadDetail target = this.target;
    // A second call fails loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first; afterwards HeadDetail methods such as setData can
    // no longer be used, since they call these fields directly.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the views are no longer
    // reachable through HeadDetail.
    target.mLogo = null;
    target.mName = null;
    target.mTime = null;
    target.mLayoutTime = null;
    target.mType = null;
    target.mLayoutType = null;
    target.mTimeStart = null;
    target.mLayoutTimeLizhi = null;
    target.mLayoutTimeStart = null;
    target.mTimeEnd = null;
    target.mLayoutTimeEnd = null;
    target.mDays = null;
    target.mTimeLizhi = null;
    target.mLayoutDays = null;
    target.mDescription = null;
    target.mLayoutDesc = null;
    target.mRecyclerView = null;
    target.mZhiwei = null;
    target.mLayoutZhuanZhiwei = null;
    target.mDepartment = null;
    target.mLayoutZhuanDepartment = null;
    target.mZhuanTime = null;
    target.mLayoutZhuanTime = null;
    target.mStartend = null;
    target.title1 = null;
    target.title2 = null;
    target.mLayoutZhuanStartend = null;
    target.mXuTimeRu = null;
    target.mLayoutXuTimeRu = null;
    target.mXuStartend = null;
    target.mLayoutXuStartend = null;
  }
}
