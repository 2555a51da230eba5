/*
 * Subclass of FileProvider that adds no behaviour of its own.
 */
package com.cyveren.yunclient.util;

import android.support.v4.content.FileProvider;

public class MNUpdateApkFileProvider extends FileProvider {
}
