// Stand-in for the RongCloud IM SDK 2.x (not served): the SDK's image loader, used for its log tag.
package io.rong.imageloader.core;

public class ImageLoader {
    public static final String TAG = "ImageLoader";
}
