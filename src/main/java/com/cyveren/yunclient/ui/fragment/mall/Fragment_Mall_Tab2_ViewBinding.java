/*
 * Binds Fragment_Mall_Tab2's layout views to the fragment's fields and sends taps on the left
 * button and the search box to the fragment's left() and et_search() methods. The constructor
 * looks up every view by id under the given root view. unbind() later clears both the fields and
 * the two click listeners, and it can run only once.
 */
package com.cyveren.yunclient.ui.fragment.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.util.ContainsEmojiEditText;

public class Fragment_Mall_Tab2_ViewBinding implements Unbinder {
  private Fragment_Mall_Tab2 target;

  /**
   * Kept so that unbind() can remove the click listener from the same view it was set on, even
   * after the fragment's own field has been nulled.
   */
  private View mLeftView;
  private View mEtSearchView;

  public Fragment_Mall_Tab2_ViewBinding(final Fragment_Mall_Tab2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing from source or the view has a different class; if that happens partway through, the
    // fields bound before it stay assigned.
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.left, "field 'mLeft' and method 'left'");
    target.mLeft = Utils.castView(view, R.id.left, "field 'mLeft'", RelativeLayout.class);
    mLeftView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable runs, so a
    // fast double tap calls left() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'et_search'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", ContainsEmojiEditText.class);
    mEtSearchView = view;
    // The search box is bound as a click target, so a tap on it calls et_search().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.et_search();
      }
    });
    target.mSearcheview = Utils.findRequiredViewAsType(source, R.id.searcheview, "field 'mSearcheview'", LinearLayout.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mRedRound = Utils.findRequiredViewAsType(source, R.id.red_round, "field 'mRedRound'", ImageView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'mRight'", RelativeLayout.class);
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", LinearLayout.class);
    target.mRecyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'mRecyclerViewLeft'", RecyclerView.class);
    target.mRecyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerView_right, "field 'mRecyclerViewRight'", RecyclerView.class);
    target.mNoCidView = Utils.findRequiredView(source, R.id.noCidView, "field 'mNoCidView'");
  }

  @Override
  public void unbind() {
    Fragment_Mall_Tab2 target = this.target;
    // A second call fails here instead of clearing the references again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeft = null;
    target.mLeft = null;
    target.mEtSearch = null;
    target.mSearcheview = null;
    target.mImgRight = null;
    target.mRedRound = null;
    target.mRight = null;
    target.mLayoutTop = null;
    target.mRecyclerViewLeft = null;
    target.mRecyclerViewRight = null;
    target.mNoCidView = null;

    // Removing the listeners matters because each anonymous listener captures target, and a
    // listener left set would keep the fragment reachable from its view.
    mLeftView.setOnClickListener(null);
    mLeftView = null;
    mEtSearchView.setOnClickListener(null);
    mEtSearchView = null;
  }
}
