/*
 * Looks up the recyclerview view for ChaoSongListActivity's mRecyclerview field on construction
 * and nulls the field on unbind, which may run only once.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class ChaoSongListActivity_ViewBinding implements Unbinder {
  private ChaoSongListActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  public ChaoSongListActivity_ViewBinding(ChaoSongListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChaoSongListActivity_ViewBinding(ChaoSongListActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not a RecyclerView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChaoSongListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
