/*
 * Binds VideoConferenceActivity's room EditText and RecyclerView, and sends clicks on btn_create
 * and btn_add to the activity's OnClick through debouncing listeners. Both clickable views are
 * kept in the two numbered fields so unbind can remove their listeners. Neither button is stored
 * on the activity itself.
 */
package com.cyveren.yunclient.ui.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class VideoConferenceActivity_ViewBinding implements Unbinder {
  private VideoConferenceActivity target;

  /**
   * Holds the btn_create view only so unbind can clear its listener.
   */
  private View view2131296370;

  /**
   * Holds the btn_add view for the same reason as the field above.
   */
  private View view2131296366;

  @UiThread
  public VideoConferenceActivity_ViewBinding(VideoConferenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoConferenceActivity_ViewBinding(final VideoConferenceActivity target, View source) {
    this.target = target;

    View view;
    target.mEtRoom = Utils.findRequiredViewAsType(source, R.id.et_room, "field 'mEtRoom'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Both buttons call the same OnClick, so that method must tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'OnClick'");
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'OnClick'");
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoConferenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRoom = null;
    target.mRecyclerView = null;

    // Listeners are removed after the target's fields are cleared; the views stay alive only until
    // the next line drops them.
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
  }
}
