/*
 * Connects PersonnalInfoActivity's fourteen view fields, seven lists and seven section containers,
 * to views of its layout, and disconnects them later. The one-argument constructor searches the
 * activity's window decor view, while the two-argument form searches any given root. Each lookup
 * goes through Utils.findRequiredViewAsType, which throws an exception naming the field when the
 * id is missing or the view has another type. unbind nulls every field and may run only once.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class PersonnalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private PersonnalInfoActivity target;

  @UiThread
  public PersonnalInfoActivity_ViewBinding(PersonnalInfoActivity target) {
    // Uses the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnalInfoActivity_ViewBinding(PersonnalInfoActivity target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when R.id.jibenxinxi is absent
    // or is not a RecyclerView.
    target.jibenxinxi = Utils.findRequiredViewAsType(source, R.id.jibenxinxi, "field 'jibenxinxi'", RecyclerView.class);
    target.gongzuoxinxi = Utils.findRequiredViewAsType(source, R.id.gongzuoxinxi, "field 'gongzuoxinxi'", RecyclerView.class);
    target.gerenxinxi = Utils.findRequiredViewAsType(source, R.id.gerenxinxi, "field 'gerenxinxi'", RecyclerView.class);
    target.xuelixinxi = Utils.findRequiredViewAsType(source, R.id.xuelixinxi, "field 'xuelixinxi'", RecyclerView.class);
    target.gongzika = Utils.findRequiredViewAsType(source, R.id.gongzika, "field 'gongzika'", RecyclerView.class);
    target.gerencailiao = Utils.findRequiredViewAsType(source, R.id.gerencailiao, "field 'gerencailiao'", RecyclerView.class);
    target.jinjilianxiren = Utils.findRequiredViewAsType(source, R.id.jinjilianxiren, "field 'jinjilianxiren'", RecyclerView.class);
    // The section containers use snake_case ids mapped onto camelCase fields.
    target.llJbxx = Utils.findRequiredViewAsType(source, R.id.ll_jbxx, "field 'llJbxx'", LinearLayout.class);
    target.llGzxx = Utils.findRequiredViewAsType(source, R.id.ll_gzxx, "field 'llGzxx'", LinearLayout.class);
    target.llGrxx = Utils.findRequiredViewAsType(source, R.id.ll_grxx, "field 'llGrxx'", LinearLayout.class);
    target.llXlxx = Utils.findRequiredViewAsType(source, R.id.ll_xlxx, "field 'llXlxx'", LinearLayout.class);
    target.llGzk = Utils.findRequiredViewAsType(source, R.id.ll_gzk, "field 'llGzk'", LinearLayout.class);
    target.llGrcl = Utils.findRequiredViewAsType(source, R.id.ll_grcl, "field 'llGrcl'", LinearLayout.class);
    target.llJjlxr = Utils.findRequiredViewAsType(source, R.id.ll_jjlxr, "field 'llJjlxr'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonnalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder no longer refers to the activity.
    this.target = null;

    // Nulling the fields drops the activity's references to these views once the binding ends.
    target.jibenxinxi = null;
    target.gongzuoxinxi = null;
    target.gerenxinxi = null;
    target.xuelixinxi = null;
    target.gongzika = null;
    target.gerencailiao = null;
    target.jinjilianxiren = null;
    target.llJbxx = null;
    target.llGzxx = null;
    target.llGrxx = null;
    target.llXlxx = null;
    target.llGzk = null;
    target.llGrcl = null;
    target.llJjlxr = null;
  }
}
