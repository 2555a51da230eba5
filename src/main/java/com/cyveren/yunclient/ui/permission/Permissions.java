/*
 * Groups the Android runtime permissions the UI asks for, one array per feature: storage read and
 * write, camera, and microphone.
 */
package com.cyveren.yunclient.ui.permission;

import android.Manifest;

public class Permissions {

    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] CAMERA = {Manifest.permission.CAMERA};

    public static final String[] AUDIO = {Manifest.permission.RECORD_AUDIO};
}
