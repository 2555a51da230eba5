/*
 * Assigns KindActivity's view fields from views found by id, either in the activity's decor view
 * or in a given root. It routes clicks on the left and et_search views to target.left() and
 * target.et_search() through debouncing listeners. unbind reverses this: it sets every bound field
 * to null, removes both click listeners, and works only once, because it clears target.
 */
package com.cyveren.yunclient.ui.fragment.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class KindActivity_ViewBinding implements Unbinder {
  private KindActivity target;
  
  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View viewLeft;
  
  private View viewEtSearch;
  
  public KindActivity_ViewBinding(KindActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }
  
  public KindActivity_ViewBinding(final KindActivity target, View source) {
    this.target = target;
    View view;
    // Each findRequired call throws an exception naming the field when the id is missing from the
    // layout or the view has the wrong type, so a mismatch shows up as soon as binding runs.
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.left, "field 'mLeft' and method 'left'");
    target.mLeft = Utils.castView(view, R.id.left, "field 'mLeft'", RelativeLayout.class);
    this.viewLeft = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap does not run left() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.left();
          }
        });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'et_search'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
    this.viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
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
    KindActivity kindActivity = this.target;
    // A second call to unbind throws rather than silently doing nothing.
    if (kindActivity == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    kindActivity.mImgLeft = null;
    kindActivity.mLeft = null;
    kindActivity.mEtSearch = null;
    kindActivity.mSearcheview = null;
    kindActivity.mImgRight = null;
    kindActivity.mRedRound = null;
    kindActivity.mRight = null;
    kindActivity.mLayoutTop = null;
    kindActivity.mRecyclerViewLeft = null;
    kindActivity.mRecyclerViewRight = null;
    kindActivity.mNoCidView = null;
    this.viewLeft.setOnClickListener(null);
    this.viewLeft = null;
    this.viewEtSearch.setOnClickListener(null);
    this.viewEtSearch = null;
  }
}
