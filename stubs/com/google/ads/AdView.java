// Stand-in for the AdMob SDK, which no registry serves: a plain view that loads no ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	public AdView(final Activity pActivity, final AdSize pAdSize, final String pAdUnitId) {
		super(pActivity);
	}

	public void loadAd(final AdRequest pAdRequest) {
	}

	/** Loads nothing, so there is nothing to release. */
	public void destroy() {
	}
}
