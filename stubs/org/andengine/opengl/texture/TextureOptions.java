// Stand-in for AndEngine, which no registry serves: only what Bubble Hunt calls, with no renderer.
package org.andengine.opengl.texture;

public enum TextureOptions {
	DEFAULT, BILINEAR_PREMULTIPLYALPHA
}
