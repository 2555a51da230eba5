package com.cyveren.yunclient.ui.base;

import com.cyveren.yunclient.base.TakePhotoActivity;

/**
 * Photo picking base of the ui screens; the picking and upload are those of TakePhotoActivity.
 */
public abstract class PickPhotoActivity extends TakePhotoActivity {
}
