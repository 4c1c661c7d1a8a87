/*
 * loadAd ignores its request and never fetches or shows an ad, unlike the real banner, which
 * requests one over the network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads banner: ads are not rebuilt. A blank view that layouts can
 * hold; loadAd takes the request and shows nothing.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
