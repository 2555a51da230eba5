// Stand-in for the RongCloud IM SDK 2.x (not served): the file plugin of the input bar.
package io.rong.imkit.widget.provider;

import io.rong.imkit.plugin.IPluginModule;

public class FilePlugin implements IPluginModule {
}
