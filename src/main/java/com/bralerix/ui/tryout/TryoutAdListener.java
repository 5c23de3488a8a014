package com.bralerix.ui.tryout;

import adlistener.RewardedAdListener;

/** The tryout screen's listener on its native ad while the screen is open; the ad's defaults suffice. */
public class TryoutAdListener extends RewardedAdListener {
}
