/*
 * Connects SearchPelpleToChatCreateActivity to its layout by finding the key field, the count text
 * and the list by id, and sends clicks on both the cancel and submit views to the activity's
 * cancel method, which tells them apart by id. unbind undoes all of this and may run only once.
 */
package com.cyveren.yunclient.ui.activity.contact.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class SearchPelpleToChatCreateActivity_ViewBinding implements Unbinder {
  private SearchPelpleToChatCreateActivity target;

  private View view2131296539;

  private View view2131298311;

  public SearchPelpleToChatCreateActivity_ViewBinding(SearchPelpleToChatCreateActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SearchPelpleToChatCreateActivity_ViewBinding(final SearchPelpleToChatCreateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name if the id is missing or has the wrong type.
    target.mKey = Utils.findRequiredViewAsType(source, R.id.key, "field 'mKey'", EditText.class);
    target.mNums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'mNums'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view2131296539 = view;
    // The debouncing listener ignores rapid repeat clicks, so a fast double tap calls cancel only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'cancel'");
    view2131298311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchPelpleToChatCreateActivity target = this.target;
    // A second call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKey = null;
    target.mNums = null;
    target.mRecyclerView = null;

    // The clicked views are kept in fields only so that their listeners can be removed here.
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131298311.setOnClickListener(null);
    view2131298311 = null;
  }
}
