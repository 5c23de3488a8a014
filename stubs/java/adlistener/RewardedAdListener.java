package adlistener;

/**
 * Stand-in for the ad service (not rebuilt): what an ad tells the screen that listens to it.
 */
public abstract class RewardedAdListener {
    public void onAdLoaded(String oid) {
    }

    public void onRewarded(String oid) {
    }
}
