/*
 * Binds NewWebExcelActivity's view fields. The constructor looks up the PDF view, the title text
 * and the back container by id in the source view (the window decor view by default) and assigns
 * them; unbind sets them back to null.
 */
package com.cyveren.yunclient.widget.excel;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.github.barteksc.pdfviewer.PDFView;

public class NewWebExcelActivity_ViewBinding implements Unbinder {
  private NewWebExcelActivity target;

  public NewWebExcelActivity_ViewBinding(NewWebExcelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewWebExcelActivity_ViewBinding(NewWebExcelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'title'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.tittle_left_img, "field 'imgBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewWebExcelActivity target = this.target;
    // A second unbind fails, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.title = null;
    target.imgBack = null;
  }
}
