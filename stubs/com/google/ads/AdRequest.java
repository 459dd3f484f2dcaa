// Stand-in for the AdMob SDK, which no registry serves: a plain view that loads no ad.
package com.google.ads;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public void addTestDevice(final String pDevice) {
	}
}
