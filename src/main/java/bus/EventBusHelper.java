package bus;

import org.greenrobot.eventbus.EventBus;

/** Posts the app's numbered events, with their data, on an EventBus. */
public final class EventBusHelper {
    private EventBusHelper() {
    }

    /** An event of the app: its number and its data (may be null). */
    public static final class Event {
        public final int what;
        public final Object data;

        public Event(int what, Object data) {
            this.what = what;
            this.data = data;
        }
    }

    public static void postEvent(int what, Object data, EventBus eventBus) {
        eventBus.post(new Event(what, data));
    }
}
