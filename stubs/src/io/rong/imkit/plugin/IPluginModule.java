// Stand-in for the RongCloud IM SDK 2.x (not served): a plugin of the input bar.
package io.rong.imkit.plugin;

public interface IPluginModule {
}
