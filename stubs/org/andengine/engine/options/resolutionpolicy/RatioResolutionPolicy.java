// Stand-in for AndEngine, which no registry serves: only what Bubble Hunt calls, with no renderer.
// With no renderer there is nothing to letterbox; the ratio lies in the camera.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
