// Stand-in for AndEngine, which no registry serves: only what Bubble Hunt calls, with no renderer.
package org.andengine.opengl.texture;

public abstract class Texture {
	/** No renderer: there is nothing to upload. */
	public void load() {
	}
}
