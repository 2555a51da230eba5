/*
 * Binds MessageDialog's three text fields to views found under the source view, with no click
 * handling, and clears them again in unbind. The lookups throw if an id is missing or is not a
 * TextView. unbind may run only once, because it nulls the stored target and throws when that
 * target is already null.
 */
package com.cyveren.yunclient.ui.view.mall;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class MessageDialog_ViewBinding implements Unbinder {
  private MessageDialog target;

  /**
   * This is the only constructor, so the caller must pass the view that holds the dialog's
   * inflated layout.
   */
  public MessageDialog_ViewBinding(MessageDialog target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mTvContent'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvTitle = null;
    target.mTvConfirm = null;
  }
}
