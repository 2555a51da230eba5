/*
 * Callback for the outcome of a permission request: one method for granted, one for denied.
 */
package com.cyveren.yunclient.ui.permission;

public interface PermissionResult {

    void onGranted();

    void onDenied();

}
