// Stand-in for the RongCloud IM SDK 2.x (not served): an emoticon tab of the input bar.
package io.rong.imkit.emoticon;

public interface IEmoticonTab {
}
