package ads;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import adlistener.RewardedAdListener;

/**
 * Stand-in for the ad service (not rebuilt): the ad of one slot. It loads at once; a rewarded
 * ad, when shown, grants its reward.
 */
public class AdInstance {
    public final String slot;
    private boolean loaded;
    private final List<RewardedAdListener> listeners = new ArrayList<>();

    public AdInstance(String slot) {
        this.slot = slot;
    }

    public boolean isLoaded(Object options) {
        return loaded;
    }

    public boolean isLoading(Object options) {
        return false;
    }

    public void load() {
        loaded = true;
        for (RewardedAdListener listener : new ArrayList<>(listeners)) {
            listener.onAdLoaded(slot);
        }
    }

    /** Shows the ad once; a rewarded slot grants its reward. */
    public void show(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (slot.contains("rewarded")) {
            for (RewardedAdListener listener : new ArrayList<>(listeners)) {
                listener.onRewarded(slot);
            }
        }
    }

    public void addListener(RewardedAdListener listener) {
        listeners.add(listener);
    }

    public void removeListener(RewardedAdListener listener) {
        listeners.remove(listener);
    }

    public void destroy(Context context) {
        loaded = false;
    }
}
