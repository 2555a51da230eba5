/*
 * Declares no methods beyond those inherited from BaseView.
 */
package com.cyveren.yunclient.ui.verification.view;

import com.cyveren.yunclient.base.BaseView;

public interface ExpenseManagmentView extends BaseView {
}
