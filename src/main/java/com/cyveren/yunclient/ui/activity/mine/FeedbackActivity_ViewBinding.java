/*
 * Uses ButterKnife to connect FeedbackActivity's layout to its fields. The constructor looks up
 * each required view by id in the source view, casts it into the matching activity field, and
 * gives the three category views debounced click listeners that forward to bindClick. unbind
 * reverses this by clearing the fields and detaching those listeners, and it may run only once.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View type1View;

  private View type2View;

  private View type3View;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.type1, "field 'mType1' and method 'bindClick'");
    target.mType1 = Utils.castView(view, R.id.type1, "field 'mType1'", CheckBox.class);
    // Kept so that unbind can detach the click listener from this view.
    type1View = view;
    // The debouncing listener drops rapid repeat clicks before passing the tapped view to
    // bindClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bindClick(clicked);
      }
    });
    target.mType1Checked = Utils.findRequiredViewAsType(source, R.id.type1Checked, "field 'mType1Checked'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.type2, "field 'mType2' and method 'bindClick'");
    target.mType2 = Utils.castView(view, R.id.type2, "field 'mType2'", CheckBox.class);
    type2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bindClick(clicked);
      }
    });
    target.mType2Checked = Utils.findRequiredViewAsType(source, R.id.type2Checked, "field 'mType2Checked'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.type3, "field 'mType3' and method 'bindClick'");
    target.mType3 = Utils.castView(view, R.id.type3, "field 'mType3'", CheckBox.class);
    type3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bindClick(clicked);
      }
    });
    target.mType3Checked = Utils.findRequiredViewAsType(source, R.id.type3Checked, "field 'mType3Checked'", ImageView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
    target.mRecyclerViewPic = Utils.findRequiredViewAsType(source, R.id.recyclerPics, "field 'mRecyclerViewPic'", RecyclerView.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'mContact'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType1 = null;
    target.mType1Checked = null;
    target.mType2 = null;
    target.mType2Checked = null;
    target.mType3 = null;
    target.mType3Checked = null;
    target.mContent = null;
    target.mRecyclerViewPic = null;
    target.mContact = null;

    // Removes the listeners so the views no longer reach back into the activity.
    type1View.setOnClickListener(null);
    type1View = null;
    type2View.setOnClickListener(null);
    type2View = null;
    type3View.setOnClickListener(null);
    type3View = null;
  }
}
