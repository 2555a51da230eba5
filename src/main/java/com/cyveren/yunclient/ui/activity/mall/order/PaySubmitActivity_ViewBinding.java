/*
 * Binds the payment-submit screen's list, total-amount text and next button to the activity, and
 * sends next-button clicks to next() through a debouncing listener. unbind clears these once and
 * throws if repeated.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class PaySubmitActivity_ViewBinding implements Unbinder {
  private PaySubmitActivity target;

  /**
   * Held only so unbind can remove the click listener from the next button.
   */
  private View nextView;

  public PaySubmitActivity_ViewBinding(PaySubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySubmitActivity_ViewBinding(final PaySubmitActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTotalmoney = Utils.findRequiredViewAsType(source, R.id.totalmoney, "field 'mTotalmoney'", TextView.class);
    // Looked up once and then cast to Button, so mNext and the clicked view are the same object; a
    // wrong type at this id throws during binding.
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'next'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    PaySubmitActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTotalmoney = null;
    target.mNext = null;

    // Detaching the listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
