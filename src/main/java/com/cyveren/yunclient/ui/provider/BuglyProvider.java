/*
 * Adds nothing to FileProvider; it only gives it a separate class name.
 */
package com.cyveren.yunclient.ui.provider;

import android.support.v4.content.FileProvider;

public class BuglyProvider extends FileProvider {
}
