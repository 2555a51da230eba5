/*
 * Wires WaitingEmploymentActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's matching field and routes clicks on tv_confirm to onClick, and unbind
 * reverses that. Binding must come after the layout is set, because every lookup starts from the
 * decor view or the given source view.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.NoScrollRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class WaitingEmploymentActivity_ViewBinding implements Unbinder {
  private WaitingEmploymentActivity target;

  private View viewTvConfirm;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public WaitingEmploymentActivity_ViewBinding(WaitingEmploymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaitingEmploymentActivity_ViewBinding(final WaitingEmploymentActivity target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the id is missing or the view has another type, and
    // it names the field in the message.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_flag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tv_flag'", TextView.class);
    target.recyclerTop = Utils.findRequiredViewAsType(source, R.id.recyclerTop, "field 'recyclerTop'", NoScrollRecyclerView.class);
    target.recyclerBottom = Utils.findRequiredViewAsType(source, R.id.recyclerBottom, "field 'recyclerBottom'", NoScrollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    // Kept so that unbind can remove the click listener later.
    viewTvConfirm = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, then forwards the
    // accepted click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitingEmploymentActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.img_icon = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_flag = null;
    target.recyclerTop = null;
    target.recyclerBottom = null;

    // Detaching the listener drops the anonymous listener's reference to the old activity.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
