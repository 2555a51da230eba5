/*
 * Declares an empty class in the dialog package, with no fields, methods or behaviour.
 */
package com.cyveren.yunclient.ui.verification.ui.dialog;

public class AddConsumptionDialog {
}
