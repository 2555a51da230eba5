/*
 * Connects PifuyijianActivity's view fields and click methods to its layout and undoes those links
 * in unbind. The constructor looks up each id under the source view and writes the result straight
 * into the activity's package-visible fields. It also attaches DebouncingOnClickListener
 * instances, which drop rapid repeated clicks, to the five clickable views. Those five views are
 * also kept in fields of this object, so unbind can detach their listeners after the activity's
 * fields are cleared. unbind works once; a second call throws IllegalStateException.
 */
package com.cyveren.yunclient.ui.activity.renzi.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.util.ContainsEmojiEditText;

public class PifuyijianActivity_ViewBinding implements Unbinder {
  private PifuyijianActivity target;

  private View leftView;
  private View layoutLeftView;
  private View rightView;
  private View layoutRightView;
  private View submitView;

  /**
   * Searches from the window's decor view, so it covers the whole content layout. It is only
   * meaningful after setContentView has inflated R.layout.activity_pfyj.
   */
  public PifuyijianActivity_ViewBinding(PifuyijianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PifuyijianActivity_ViewBinding(final PifuyijianActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.mTempImg = Utils.findRequiredViewAsType(source, R.id.temp_img, "field 'mTempImg'", ImageView.class);
    target.mBackTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'mBackTitle'", TextView.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTitleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'mTitleRightTv'", TextView.class);
    target.mTitleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'mTitleRightImg'", ImageView.class);
    target.mRelTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'mRelTitle'", RelativeLayout.class);
    // One local is reused for every clickable view. Each one is copied into its own field right
    // after lookup, before the variable is overwritten.
    View view;
    // The description names both the field and the method, so a missing view is reported for both
    // uses.
    view = Utils.findRequiredView(source, R.id.left, "field 'mLeft' and method 'left'");
    target.mLeft = Utils.castView(view, R.id.left, "field 'mLeft'", RadioButton.class);
    // Kept so unbind can clear this listener. The activity's mLeft field is nulled first and
    // cannot be used for that.
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left();
      }
    });
    // The row container and the radio button inside it get separate listeners that call layoutLeft
    // and left, which do the same work.
    view = Utils.findRequiredView(source, R.id.layout_left, "field 'mLayoutLeft' and method 'layoutLeft'");
    target.mLayoutLeft = Utils.castView(view, R.id.layout_left, "field 'mLayoutLeft'", LinearLayout.class);
    layoutLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'mRight' and method 'right'");
    target.mRight = Utils.castView(view, R.id.right, "field 'mRight'", RadioButton.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_right, "field 'mLayoutRight' and method 'layoutRight'");
    target.mLayoutRight = Utils.castView(view, R.id.layout_right, "field 'mLayoutRight'", LinearLayout.class);
    layoutRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutRight();
      }
    });
    // mContent has no click handler, so it only needs a typed lookup.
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
    target.mActivityPfyj = Utils.findRequiredViewAsType(source, R.id.activity_pfyj, "field 'mActivityPfyj'", LinearLayout.class);
    // mTop is the RadioGroup that initData hides when onlyYes is set, so its lookup must succeed
    // before initData runs.
    target.mTop = Utils.findRequiredViewAsType(source, R.id.top, "field 'mTop'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local and nulls the field before clearing anything, so a repeated call
    // fails at the guard and is not half applied.
    PifuyijianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTempImg = null;
    target.mBackTitle = null;
    target.mImgBack = null;
    target.mTitle = null;
    target.mTitleRightTv = null;
    target.mTitleRightImg = null;
    target.mRelTitle = null;
    target.mLeft = null;
    target.mLayoutLeft = null;
    target.mRight = null;
    target.mLayoutRight = null;
    target.mContent = null;
    target.mSubmit = null;
    target.mActivityPfyj = null;
    target.mTop = null;

    // Removing each listener drops the anonymous class's captured reference to the activity from
    // views that may outlive it.
    leftView.setOnClickListener(null);
    leftView = null;
    layoutLeftView.setOnClickListener(null);
    layoutLeftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    layoutRightView.setOnClickListener(null);
    layoutRightView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
