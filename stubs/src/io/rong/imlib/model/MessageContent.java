// Stand-in for the RongCloud IM SDK 2.x (not served): base of message contents.
package io.rong.imlib.model;

import java.io.Serializable;

public abstract class MessageContent implements Serializable {
}
