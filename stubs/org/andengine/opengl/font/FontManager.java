// Stand-in for AndEngine, which no registry serves: only what Bubble Hunt calls, with no renderer.
// With no renderer there are no glyph textures to manage; the game hands this on to its fonts.
package org.andengine.opengl.font;

public class FontManager {
}
