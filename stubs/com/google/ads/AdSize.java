// Stand-in for the AdMob SDK, which no registry serves: a plain view that loads no ad.
package com.google.ads;

public enum AdSize {
	BANNER
}
