/*
 * Connects ChatLocationSendActivity's map, list and locate-now button to its fields and to
 * move2me, and undoes this in unbind. unbind may run only once.
 */
package com.cyveren.yunclient.ui.activity.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyveren.yunclient.R;
import butterknife.internal.DebouncingOnClickListener;
import android.support.v7.widget.RecyclerView;
import com.amap.api.maps.MapView;

public class ChatLocationSendActivity_ViewBinding implements Unbinder {
  private ChatLocationSendActivity target;
  private View viewLocationnow;

  @UiThread
  public ChatLocationSendActivity_ViewBinding(ChatLocationSendActivity target) {
    // For an activity the lookup root is the window's decor view, so any view in its layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatLocationSendActivity_ViewBinding(final ChatLocationSendActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view has another type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.locationNow, "method 'move2me'");
    viewLocationnow = view;
    // Repeat taps that come before the previous one is handled are dropped; the tapped view is
    // passed on to move2me.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.move2me(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatLocationSendActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mRecyclerview = null;

    // Removing the listener drops the button's hold on the activity through the anonymous
    // listener.
    viewLocationnow.setOnClickListener(null);
    viewLocationnow = null;
  }
}
