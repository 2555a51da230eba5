/*
 * Binds AddressEditActivity's title bar, inputs and buttons from the given source view. It
 * installs debounced click listeners that call address() on the region text and submit() on the
 * button. A view that has both a field and a handler is looked up once with findRequiredView, then
 * cast for the field and kept in viewAddress or viewSubmit so that unbind can detach its listener.
 * unbind nulls the target first, so a second call throws, and then clears every field.
 */
package com.cyveren.yunclient.ui.activity.mall.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  private View viewAddress;

  private View viewSubmit;

  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Binding against the decor view covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, and the description names the
    // field in that error.
    target.mTempImg = Utils.findRequiredViewAsType(source, R.id.temp_img, "field 'mTempImg'", ImageView.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTitleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'mTitleRightTv'", TextView.class);
    target.mTitleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'mTitleRightImg'", ImageView.class);
    target.mRelTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'mRelTitle'", RelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    // A single lookup serves both the field cast and the click handler.
    view = Utils.findRequiredView(source, R.id.address, "field 'mAddress' and method 'address'");
    target.mAddress = Utils.castView(view, R.id.address, "field 'mAddress'", TextView.class);
    viewAddress = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap opens one picker or sends one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
    target.mAddress2 = Utils.findRequiredViewAsType(source, R.id.address2, "field 'mAddress2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'submit'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    AddressEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTempImg = null;
    target.mImgBack = null;
    target.mTitle = null;
    target.mTitleRightTv = null;
    target.mTitleRightImg = null;
    target.mRelTitle = null;
    target.mName = null;
    target.mPhone = null;
    target.mAddress = null;
    target.mAddress2 = null;
    target.mSubmit = null;

    // Detaching the listeners stops these views from still calling into the released activity.
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
