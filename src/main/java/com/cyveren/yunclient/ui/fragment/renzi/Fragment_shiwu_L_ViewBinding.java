/*
 * Wires the form views of Fragment_shiwu_L. Four fields are looked up directly, and two more come
 * from views that also carry click handlers. Four clicks call chaosongren, del, layout_type and
 * submit. The clicked views are kept in fields so that unbind can detach their listeners. unbind
 * nulls the fragment's view fields, may run only once, and throws if called again.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class Fragment_shiwu_L_ViewBinding  implements Unbinder {
  private Fragment_shiwu_L target;

  private View chaosongrenView;

  private View delView;

  /**
   * layout_type and submit have no matching fragment field. Their views are kept only so that
   * unbind can remove the listeners.
   */
  private View layoutTypeView;

  private View submitView;

  public Fragment_shiwu_L_ViewBinding(final Fragment_shiwu_L target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.recyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    View view;
    // The description names both the field and the method. It appears in the exception that
    // findRequiredView throws when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.chaosongren, "field 'mChaosongren' and method 'chaosongren'");
    target.mChaosongren = Utils.castView(view, R.id.chaosongren, "field 'mChaosongren'", ImageView.class);
    chaosongrenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chaosongren();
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
    view = Utils.findRequiredView(source, R.id.layout_type, "method 'layout_type'");
    layoutTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_type();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap does not call submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    Fragment_shiwu_L target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.mType = null;
    target.mContent = null;
    target.mRecyclerviewPic = null;
    target.mChaosongren = null;
    target.del = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // into the fragment after unbind.
    chaosongrenView.setOnClickListener(null);
    chaosongrenView = null;
    delView.setOnClickListener(null);
    delView = null;
    layoutTypeView.setOnClickListener(null);
    layoutTypeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
