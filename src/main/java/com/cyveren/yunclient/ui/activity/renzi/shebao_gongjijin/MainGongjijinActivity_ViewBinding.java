/*
 * Links the housing-fund main screen's recycler list and tip TextView to their fields, looking
 * them up under the activity window, and nulls both on unbind.
 */
package com.cyveren.yunclient.ui.activity.renzi.shebao_gongjijin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyveren.yunclient.R;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

public class MainGongjijinActivity_ViewBinding implements Unbinder {
  private MainGongjijinActivity target;

  @UiThread
  public MainGongjijinActivity_ViewBinding(MainGongjijinActivity target) {
    // Delegates with the decor view, so this must run after the activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainGongjijinActivity_ViewBinding(final MainGongjijinActivity target, View source) {
    this.target = target;

    // Each lookup checks both presence and class; the first failure aborts binding with an
    // exception.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGongjijinActivity target = this.target;
    // Throws on a second unbind; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTip = null;
  }
}
