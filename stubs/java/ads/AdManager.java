package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad service (not rebuilt): one ad object per slot, made on first ask, so a
 * listener can be attached before the first load. Banners show a plain "Ad" box.
 */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();
    private static final Map<String, AdInstance> ads = new HashMap<>();

    private AdManager() {
    }

    public static AdInstance getAd(String slot) {
        AdInstance ad = ads.get(slot);
        if (ad == null) {
            ad = new AdInstance(slot);
            ads.put(slot, ad);
        }
        return ad;
    }

    public static void loadAd(Context context, String slot, Object options) {
        getAd(slot).load();
    }

    /** Puts the slot's banner into the container: a plain box that says "Ad". */
    public static void showAd(ViewGroup container, String slot, Object options, Context context) {
        TextView banner = new TextView(container.getContext());
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.LTGRAY);
        container.removeAllViews();
        container.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
