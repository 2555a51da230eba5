// Stand-in for the RongCloud IM SDK 2.x (not served): a member's info within a group.
package io.rong.imkit.model;

public class GroupUserInfo {
}
