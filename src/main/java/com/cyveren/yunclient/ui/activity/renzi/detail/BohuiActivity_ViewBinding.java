/*
 * Attaches the activity's reason field and submit button from the layout and routes submit clicks
 * to BohuiActivity.submit through a listener that ignores rapid repeat clicks. The one-argument
 * constructor searches the window's decor view. unbind clears the fields and the click listener
 * and throws if called twice.
 */
package com.cyveren.yunclient.ui.activity.renzi.detail;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.util.ContainsEmojiEditText;

public class BohuiActivity_ViewBinding implements Unbinder {
  private BohuiActivity target;

  private View submitView;

  public BohuiActivity_ViewBinding(BohuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BohuiActivity_ViewBinding(final BohuiActivity target, View source) {
    this.target = target;

    View view;
    // Both views are required, so a layout missing either id fails here instead of leaving a null
    // field.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'submit'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    BohuiActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
