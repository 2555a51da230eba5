/*
 * Declares a presenter class that has no fields or methods of its own.
 */
package com.cyveren.yunclient.ui.verification.presenter;

public class ApprovalDetailsPresenter {
}
