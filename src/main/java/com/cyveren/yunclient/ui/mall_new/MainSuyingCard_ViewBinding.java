/*
 * Binds MainSuyingCard's three figure TextViews and its three clickable layouts to the inflated
 * view tree, and releases them in unbind. All three layouts forward clicks to the same bindClick
 * method, which tells them apart by view id. Each bound view is required, so a layout missing any
 * of these ids fails at bind time instead of later with a null field.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class MainSuyingCard_ViewBinding implements Unbinder {
  private MainSuyingCard target;

  private View viewSearchSuyingCard;

  private View viewBindSuyingCard;

  private View viewRuleSuyingCard;

  /**
   * The window's decor view is used as the search root, so the content view must already be
   * inflated.
   */
  public MainSuyingCard_ViewBinding(MainSuyingCard target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainSuyingCard_ViewBinding(final MainSuyingCard target, View source) {
    this.target = target;

    View view;
    // The activity fields are assigned directly, so they must not be private in MainSuyingCard.
    target.cardBalance = Utils.findRequiredViewAsType(source, R.id.card_balance, "field 'cardBalance'", TextView.class);
    target.cardTotal = Utils.findRequiredViewAsType(source, R.id.card_total, "field 'cardTotal'", TextView.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'cardNum'", TextView.class);
    // The same debouncing listener shape is repeated for each layout. Each one is kept in a field
    // so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.layoutSearchSuyingCard, "method 'bindClick'");
    viewSearchSuyingCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.bindClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBindSuyingCard, "method 'bindClick'");
    viewBindSuyingCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.bindClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRuleSuyingCard, "method 'bindClick'");
    viewRuleSuyingCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.bindClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainSuyingCard target = this.target;
    // Clearing target as the first step makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBalance = null;
    target.cardTotal = null;
    target.cardNum = null;

    // Each listener is removed before its view reference is dropped, so a later click on a view
    // that is still alive no longer reaches the activity.
    viewSearchSuyingCard.setOnClickListener(null);
    viewSearchSuyingCard = null;
    viewBindSuyingCard.setOnClickListener(null);
    viewBindSuyingCard = null;
    viewRuleSuyingCard.setOnClickListener(null);
    viewRuleSuyingCard = null;
  }
}
