/*
 * Connects Zhuanshen_zhuanjiaoActivity's five view fields and three click methods to its layout
 * and undoes those links in unbind. Each lookup throws when its id is missing or has the wrong
 * type. The chosen-person icon, the delete icon and the submit button get
 * DebouncingOnClickListener instances, and those three views are kept here so their listeners can
 * be removed. unbind works once; a second call throws IllegalStateException.
 */
package com.cyveren.yunclient.ui.activity.renzi.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.util.ContainsEmojiEditText;

public class Zhuanshen_zhuanjiaoActivity_ViewBinding implements Unbinder {
  private Zhuanshen_zhuanjiaoActivity target;

  private View chaosongrenView;
  private View delView;
  private View submitView;

  public Zhuanshen_zhuanjiaoActivity_ViewBinding(Zhuanshen_zhuanjiaoActivity target) {
    // Uses the window's decor view as the search root, so it needs the content layout to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public Zhuanshen_zhuanjiaoActivity_ViewBinding(final Zhuanshen_zhuanjiaoActivity target,
      View source) {
    this.target = target;

    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mTitle1'", TextView.class);
    View view;
    // The chosen-person icon is both a bound field and the trigger that opens the picker.
    view = Utils.findRequiredView(source, R.id.chaosongren, "field 'mChaosongren' and method 'selectChaosongren'");
    target.mChaosongren = Utils.castView(view, R.id.chaosongren, "field 'mChaosongren'", ImageView.class);
    chaosongrenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectChaosongren();
      }
    });
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'del'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", ImageView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.del();
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", ContainsEmojiEditText.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    // Submit has only a click binding and no activity field, so this object's submitView is the
    // only reference that unbind can use.
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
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
    Zhuanshen_zhuanjiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing makes a repeated unbind fail at the guard.
    this.target = null;

    target.mTitle1 = null;
    target.mChaosongren = null;
    target.del = null;
    target.mContent = null;
    target.mName = null;

    // Detaching the listeners removes their captured reference to the activity.
    chaosongrenView.setOnClickListener(null);
    chaosongrenView = null;
    delView.setOnClickListener(null);
    delView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
