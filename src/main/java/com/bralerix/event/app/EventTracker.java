package com.bralerix.event.app;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * The app's analytics events. The analytics service is not rebuilt: each event goes to
 * android.util.Log under the tag "Event".
 */
public final class EventTracker {
    public static final String TAG = "Event";

    private EventTracker() {
    }

    /** The extra values of one event. */
    public static final class EventParams {
        public final Bundle bundle = new Bundle();

        /** The parameters every event of a screen starts with: none beyond the event's own. */
        public static EventParams fromContext(Context context) {
            return new EventParams();
        }

        public EventParams put(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder("{");
            for (String key : bundle.keySet()) {
                if (text.length() > 1) {
                    text.append(", ");
                }
                text.append(key).append('=').append(bundle.get(key));
            }
            return text.append('}').toString();
        }
    }

    public static void logEvent(Context context, String category, String action, String item) {
        report(category, action, item, null);
    }

    public static void logEvent(Context context, String category, String action, EventParams params) {
        report(category, action, null, params);
    }

    public static void report(String category, String action, String item, EventParams params) {
        Log.i(TAG, category + " " + action + (item != null ? " " + item : "") + (params != null ? " " + params : ""));
    }
}
