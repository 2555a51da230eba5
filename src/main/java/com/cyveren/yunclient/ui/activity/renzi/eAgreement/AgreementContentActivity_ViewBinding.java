/*
 * Looks up the nine TextViews of AgreementContentActivity by resource id and assigns them to its
 * fields, then clears them again on unbind. findRequiredViewAsType throws an exception naming the
 * field if a view is missing or has the wrong type. So the activity's layout must contain every id
 * listed here.
 */
package com.cyveren.yunclient.ui.activity.renzi.eAgreement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class AgreementContentActivity_ViewBinding implements Unbinder {
  private AgreementContentActivity target;

  public AgreementContentActivity_ViewBinding(AgreementContentActivity target) {
    // With no view given, the search runs over the activity window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public AgreementContentActivity_ViewBinding(AgreementContentActivity target, View source) {
    this.target = target;

    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.party1Name = Utils.findRequiredViewAsType(source, R.id.party1_name, "field 'party1Name'", TextView.class);
    target.party1Status = Utils.findRequiredViewAsType(source, R.id.party1_status, "field 'party1Status'", TextView.class);
    target.party1Time = Utils.findRequiredViewAsType(source, R.id.party1_time, "field 'party1Time'", TextView.class);
    target.party2Name = Utils.findRequiredViewAsType(source, R.id.party2_name, "field 'party2Name'", TextView.class);
    target.party2Status = Utils.findRequiredViewAsType(source, R.id.party2_status, "field 'party2Status'", TextView.class);
    target.party2Time = Utils.findRequiredViewAsType(source, R.id.party2_time, "field 'party2Time'", TextView.class);
  }

  @Override
  public void unbind() {
    AgreementContentActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.tvName = null;
    target.content = null;
    target.party1Name = null;
    target.party1Status = null;
    target.party1Time = null;
    target.party2Name = null;
    target.party2Status = null;
    target.party2Time = null;
  }
}
