// Stand-in for the RongCloud IM SDK 2.x (not served): the image plugin of the input bar.
package io.rong.imkit.plugin;

public class ImagePlugin implements IPluginModule {
}
