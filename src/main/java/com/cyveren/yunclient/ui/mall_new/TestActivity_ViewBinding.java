/*
 * ButterKnife binding for TestActivity. The constructor assigns 26 view fields by looking each id
 * up under a root view, and unbind sets the same fields back to null. Each binding allows exactly
 * one unbind, since target is cleared on the first call and a second one throws. The field names
 * and types here must match the view fields declared in TestActivity and the ids and view classes
 * in its layout.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched for across the whole
   * activity layout.
   */
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of another class, stops binding with an
   * error that names the field from the description string.
   */
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.tempImg = Utils.findRequiredViewAsType(source, R.id.temp_img, "field 'tempImg'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.headerImg = Utils.findRequiredViewAsType(source, R.id.headerImg, "field 'headerImg'", ImageView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
    target.levelImg = Utils.findRequiredViewAsType(source, R.id.levelImg, "field 'levelImg'", ImageView.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", TextView.class);
    target.relInfo = Utils.findRequiredViewAsType(source, R.id.rel_info, "field 'relInfo'", RelativeLayout.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.moneyPre = Utils.findRequiredViewAsType(source, R.id.money_pre, "field 'moneyPre'", TextView.class);
    target.infomoney = Utils.findRequiredViewAsType(source, R.id.infomoney, "field 'infomoney'", RelativeLayout.class);
    target.ordermonty = Utils.findRequiredViewAsType(source, R.id.ordermonty, "field 'ordermonty'", TextView.class);
    // Bound as the framework Switch class, so the layout must hold that type under switch_compat
    // or binding fails.
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switch_compat, "field 'switchCompat'", Switch.class);
    target.fulidou = Utils.findRequiredViewAsType(source, R.id.fulidou, "field 'fulidou'", RelativeLayout.class);
    target.shijizhifu = Utils.findRequiredViewAsType(source, R.id.shijizhifu, "field 'shijizhifu'", TextView.class);
    target.haha1 = Utils.findRequiredViewAsType(source, R.id.haha1, "field 'haha1'", TextView.class);
    target.reallypay = Utils.findRequiredViewAsType(source, R.id.reallypay, "field 'reallypay'", RelativeLayout.class);
    target.relInfo1 = Utils.findRequiredViewAsType(source, R.id.rel_info1, "field 'relInfo1'", RelativeLayout.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", RelativeLayout.class);
    target.suyingcard = Utils.findRequiredViewAsType(source, R.id.suyingcard, "field 'suyingcard'", RelativeLayout.class);
    target.sykmoney = Utils.findRequiredViewAsType(source, R.id.sykmoney, "field 'sykmoney'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be cleared first while the view fields below are
    // still reached through the copy.
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the activity's fields stop referring to the layout's views once
    // unbind has run.
    target.tempImg = null;
    target.backTitle = null;
    target.imgBack = null;
    target.title = null;
    target.titleRightTv = null;
    target.titleRightImg = null;
    target.relTitle = null;
    target.info = null;
    target.headerImg = null;
    target.start = null;
    target.levelImg = null;
    target.end = null;
    target.relInfo = null;
    target.money = null;
    target.moneyPre = null;
    target.infomoney = null;
    target.ordermonty = null;
    target.switchCompat = null;
    target.fulidou = null;
    target.shijizhifu = null;
    target.haha1 = null;
    target.reallypay = null;
    target.relInfo1 = null;
    target.confirm = null;
    target.suyingcard = null;
    target.sykmoney = null;
  }
}
