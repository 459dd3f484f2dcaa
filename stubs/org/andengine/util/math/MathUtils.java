// Stand-in for AndEngine, which no registry serves: only what Bubble Hunt calls, with no renderer.
package org.andengine.util.math;

public final class MathUtils {
	public static float atan2(final float pY, final float pX) {
		return (float) Math.atan2(pY, pX);
	}
}
