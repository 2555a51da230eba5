/*
 * Binds the detail screen's twenty views by id under the given root into the activity's fields,
 * and unbind sets each one back to null. No click listeners are attached here; the attachment row
 * gets its listener in code when data arrives.
 */
package com.cyveren.yunclient.ui.activity.renzi.gonggao;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class CompanyRulesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private CompanyRulesDetailActivity target;

  public CompanyRulesDetailActivity_ViewBinding(CompanyRulesDetailActivity target) {
    // The root is the window's decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyRulesDetailActivity_ViewBinding(CompanyRulesDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with its field description when the id is absent or the view has another
    // type, so the layout must contain all twenty ids with these view classes.
    target.tempImg = Utils.findRequiredViewAsType(source, R.id.temp_img, "field 'tempImg'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    // The back view is only stored here; unlike on the list screen, no click is wired to it.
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
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.filename = Utils.findRequiredViewAsType(source, R.id.filename, "field 'filename'", TextView.class);
    // This is the row that setData hides for an empty path and gives a click listener.
    target.file = Utils.findRequiredViewAsType(source, R.id.file, "field 'file'", RelativeLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", ImageView.class);
    target.activityDetail = Utils.findRequiredViewAsType(source, R.id.activity_detail, "field 'activityDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompanyRulesDetailActivity target = this.target;
    // Calling unbind twice throws rather than clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references, so code that touches these fields must run
    // before unbind.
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
    target.line1 = null;
    target.icon = null;
    target.filename = null;
    target.file = null;
    target.line2 = null;
    target.activityDetail = null;
  }
}
