// Stand-in for the RongCloud IM SDK 2.x (not served): an input-bar extension module.
package io.rong.imkit;

public interface IExtensionModule {
}
