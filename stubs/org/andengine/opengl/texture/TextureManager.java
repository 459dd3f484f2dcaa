// Stand-in for AndEngine, which no registry serves: only what Bubble Hunt calls, with no renderer.
// With no renderer there is nothing to manage; the game hands this on to its atlases.
package org.andengine.opengl.texture;

public class TextureManager {
}
