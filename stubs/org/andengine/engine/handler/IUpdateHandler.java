// Stand-in for AndEngine, which no registry serves: only what Bubble Hunt calls, with no renderer.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);
}
