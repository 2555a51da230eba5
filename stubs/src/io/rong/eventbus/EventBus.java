// Stand-in for the RongCloud IM SDK 2.x (not served): the SDK's own event bus; the app registers no subscriber on it.
package io.rong.eventbus;

public class EventBus {
    private static final EventBus sDefault = new EventBus();

    public static EventBus getDefault() {
        return sDefault;
    }

    public void post(Object event) {
    }
}
