package com.cyveren.yunclient.ui.activity.renzi.gonggao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class GonggaoDetailActivity_ViewBinding implements Unbinder {
  private GonggaoDetailActivity target;

  @UiThread
  public GonggaoDetailActivity_ViewBinding(GonggaoDetailActivity target) {
    // Looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GonggaoDetailActivity_ViewBinding(GonggaoDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has a different type. The quoted field
    // name appears in that error.
    target.tempImg = Utils.findRequiredViewAsType(source, R.id.temp_img, "field 'tempImg'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
    target.numread = Utils.findRequiredViewAsType(source, R.id.numread, "field 'numread'", TextView.class);
    target.gonggaotitle = Utils.findRequiredViewAsType(source, R.id.gonggaotitle, "field 'gonggaotitle'", TextView.class);
    target.gonggaotime = Utils.findRequiredViewAsType(source, R.id.gonggaotime, "field 'gonggaotime'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.activityDetail = Utils.findRequiredViewAsType(source, R.id.activity_detail, "field 'activityDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GonggaoDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeat call is detected by the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tempImg = null;
    target.backTitle = null;
    target.imgBack = null;
    target.title = null;
    target.titleRightTv = null;
    target.titleRightImg = null;
    target.relTitle = null;
    target.logo = null;
    target.name = null;
    target.department = null;
    target.numread = null;
    target.gonggaotitle = null;
    target.gonggaotime = null;
    target.content = null;
    target.mRecyclerView = null;
    target.activityDetail = null;
  }
}
