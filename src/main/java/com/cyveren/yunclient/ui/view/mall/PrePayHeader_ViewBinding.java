/*
 * Connects PrePayHeader's fields to the views in its inflated layout and routes taps on its two
 * panels to its handler methods. The constructor looks up each required child by id, casts it to
 * the field's type and attaches debouncing click listeners. It keeps the two clickable views in
 * fields. unbind then clears the target's fields and detaches those listeners, and it may run only
 * once.
 */
package com.cyveren.yunclient.ui.view.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class PrePayHeader_ViewBinding implements Unbinder {
  private PrePayHeader target;

  private View view2131297212;

  private View view2131297250;

  public PrePayHeader_ViewBinding(PrePayHeader target) {
    // The header is both the object being bound and the view whose children are searched.
    this(target, target);
  }

  public PrePayHeader_ViewBinding(final PrePayHeader target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception naming the field and method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.layout_addaddress, "field 'mLayoutAddaddress' and method 'layout_addaddress'");
    target.mLayoutAddaddress = Utils.castView(view, R.id.layout_addaddress, "field 'mLayoutAddaddress'", RelativeLayout.class);
    // Kept so that unbind can detach the listener later.
    view2131297212 = view;
    // Debouncing drops repeat taps that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_addaddress();
      }
    });
    target.mArraw1 = Utils.findRequiredViewAsType(source, R.id.arraw1, "field 'mArraw1'", ImageView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mNameShouhuo = Utils.findRequiredViewAsType(source, R.id.nameShouhuo, "field 'mNameShouhuo'", TextView.class);
    target.mPhoneShouhuo = Utils.findRequiredViewAsType(source, R.id.phoneShouhuo, "field 'mPhoneShouhuo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_current_addr, "field 'mLayoutCurrentAddr' and method 'layout_current_addr'");
    target.mLayoutCurrentAddr = Utils.castView(view, R.id.layout_current_addr, "field 'mLayoutCurrentAddr'", RelativeLayout.class);
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_current_addr();
      }
    });
  }

  @Override
  public void unbind() {
    PrePayHeader target = this.target;
    // A second unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutAddaddress = null;
    target.mArraw1 = null;
    target.mAddress = null;
    target.mNameShouhuo = null;
    target.mPhoneShouhuo = null;
    target.mLayoutCurrentAddr = null;

    // Listeners are removed so that the views no longer call into the header after unbinding.
    view2131297212.setOnClickListener(null);
    view2131297212 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
  }
}
