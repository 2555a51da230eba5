/*
 * Binds the settlement form's views onto twelve fields of SettlementActivity and sends taps on
 * layout_type, layout_time and submit to the activity's onClick(View). Because the tapped view is
 * passed along, that one handler tells the three apart by id. The lookups run against a source
 * root, which by default is the window's decor view. unbind() nulls all twelve fields and then
 * removes the three listeners through views that this class keeps for itself.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.util.ContainsEmojiEditText;

public class SettlementActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(). A null value means the binding was already
   * cleared.
   */
  private SettlementActivity target;

  /**
   * Each of the three stored views exists only so unbind() can remove its click listener.
   */
  private View layoutTypeView;

  private View layoutTimeView;

  private View submitView;

  public SettlementActivity_ViewBinding(SettlementActivity target) {
    // Relies on the activity's content view already being set, since every lookup here is
    // required.
    this(target, target.getWindow().getDecorView());
  }

  public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
    this.target = target;

    View view;
    target.mActivity = Utils.findRequiredViewAsType(source, R.id.mActivity, "field 'mActivity'", LinearLayout.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    // If the id is absent, findRequiredView fails with a message naming both the field and the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.layout_type, "field 'layout_type' and method 'onClick'");
    target.layout_type = Utils.castView(view, R.id.layout_type, "field 'layout_type'", LinearLayout.class);
    layoutTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same onClick(View), each passing itself.
        target.onClick(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layout_time' and method 'onClick'");
    target.layout_time = Utils.castView(view, R.id.layout_time, "field 'layout_time'", LinearLayout.class);
    layoutTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // content is cast to ContainsEmojiEditText, so the layout's view with this id must be that
    // type or the cast fails.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ContainsEmojiEditText.class);
    // The field mRecyclerviewPic maps to the id recyclerview_pic.
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.recyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.shenpi = Utils.findRequiredViewAsType(source, R.id.shenpi, "field 'shenpi'", RecyclerView.class);
    target.chaosong = Utils.findRequiredViewAsType(source, R.id.chaosong, "field 'chaosong'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    SettlementActivity target = this.target;
    // Throws on a second call, so unbinding happens once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivity = null;
    target.et_title = null;
    target.layout_type = null;
    target.tv_type = null;
    target.layout_time = null;
    target.tv_time = null;
    target.content = null;
    target.mRecyclerviewPic = null;
    target.shenpi = null;
    target.chaosong = null;
    target.submit = null;
    target.tv_hint = null;

    // Listeners are removed through the stored views, because the matching activity fields were
    // nulled just above.
    layoutTypeView.setOnClickListener(null);
    layoutTypeView = null;
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
