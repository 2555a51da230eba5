/*
 * Binds the view fields of StatisticFilterView4. The two-argument constructor looks up each of the
 * 24 bound views in a source view and stores them in the target's package-visible fields. unbind
 * sets those fields back to null. StatisticFilterView4 reaches this class through
 * ButterKnife.bind, with the view itself as the source.
 */
package com.cyveren.yunclient.ui.view.renzi.calendar;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class StatisticFilterView4_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are active. unbind sets it to null to mark them cleared.
   */
  private StatisticFilterView4 target;

  public StatisticFilterView4_ViewBinding(StatisticFilterView4 target) {
    // Uses the target as its own source, so the views are looked up among its inflated children.
    this(target, target);
  }

  public StatisticFilterView4_ViewBinding(StatisticFilterView4 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has the wrong type. The
    // quoted field name is used in that error message. The constructor therefore fails on the
    // first missing view and leaves the later fields unset.
    target.mRb11 = Utils.findRequiredViewAsType(source, R.id.rb11, "field 'mRb11'", CheckBox.class);
    target.mRb12 = Utils.findRequiredViewAsType(source, R.id.rb12, "field 'mRb12'", CheckBox.class);
    target.mRb13 = Utils.findRequiredViewAsType(source, R.id.rb13, "field 'mRb13'", CheckBox.class);
    target.mRb14 = Utils.findRequiredViewAsType(source, R.id.rb14, "field 'mRb14'", CheckBox.class);
    target.mRb16 = Utils.findRequiredViewAsType(source, R.id.rb16, "field 'mRb16'", CheckBox.class);
    target.mRb17 = Utils.findRequiredViewAsType(source, R.id.rb17, "field 'mRb17'", CheckBox.class);
    target.mRb21 = Utils.findRequiredViewAsType(source, R.id.rb21, "field 'mRb21'", CheckBox.class);
    target.mRb22 = Utils.findRequiredViewAsType(source, R.id.rb22, "field 'mRb22'", CheckBox.class);
    target.mTimeStart = Utils.findRequiredViewAsType(source, R.id.timeStart, "field 'mTimeStart'", TextView.class);
    target.mTimeEnd = Utils.findRequiredViewAsType(source, R.id.timeEnd, "field 'mTimeEnd'", TextView.class);
    target.mRb31 = Utils.findRequiredViewAsType(source, R.id.rb31, "field 'mRb31'", CheckBox.class);
    target.mRb32 = Utils.findRequiredViewAsType(source, R.id.rb32, "field 'mRb32'", CheckBox.class);
    target.mRb33 = Utils.findRequiredViewAsType(source, R.id.rb33, "field 'mRb33'", CheckBox.class);
    target.mRb34 = Utils.findRequiredViewAsType(source, R.id.rb34, "field 'mRb34'", CheckBox.class);
    target.mRb41 = Utils.findRequiredViewAsType(source, R.id.rb41, "field 'mRb41'", CheckBox.class);
    target.mRb42 = Utils.findRequiredViewAsType(source, R.id.rb42, "field 'mRb42'", CheckBox.class);
    target.mRb43 = Utils.findRequiredViewAsType(source, R.id.rb43, "field 'mRb43'", CheckBox.class);
    target.mRb44 = Utils.findRequiredViewAsType(source, R.id.rb44, "field 'mRb44'", CheckBox.class);
    target.mRb45 = Utils.findRequiredViewAsType(source, R.id.rb45, "field 'mRb45'", CheckBox.class);
    target.mRb46 = Utils.findRequiredViewAsType(source, R.id.rb46, "field 'mRb46'", CheckBox.class);
    target.mRb47 = Utils.findRequiredViewAsType(source, R.id.rb47, "field 'mRb47'", CheckBox.class);
    target.mRb48 = Utils.findRequiredViewAsType(source, R.id.rb48, "field 'mRb48'", CheckBox.class);
    target.mRb51 = Utils.findRequiredViewAsType(source, R.id.rb51, "field 'mRb51'", CheckBox.class);
    target.mRb52 = Utils.findRequiredViewAsType(source, R.id.rb52, "field 'mRb52'", CheckBox.class);
  }

  @Override
  public void unbind() {
    StatisticFilterView4 target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before its fields, so any later unbind hits the check above.
    this.target = null;

    // Nulling each field drops the target's references to its child views. Calling the getChecked
    // methods or the click handlers after this would dereference null fields.
    target.mRb11 = null;
    target.mRb12 = null;
    target.mRb13 = null;
    target.mRb14 = null;
    target.mRb16 = null;
    target.mRb17 = null;
    target.mRb21 = null;
    target.mRb22 = null;
    target.mTimeStart = null;
    target.mTimeEnd = null;
    target.mRb31 = null;
    target.mRb32 = null;
    target.mRb33 = null;
    target.mRb34 = null;
    target.mRb41 = null;
    target.mRb42 = null;
    target.mRb43 = null;
    target.mRb44 = null;
    target.mRb45 = null;
    target.mRb46 = null;
    target.mRb47 = null;
    target.mRb48 = null;
    target.mRb51 = null;
    target.mRb52 = null;
  }
}
