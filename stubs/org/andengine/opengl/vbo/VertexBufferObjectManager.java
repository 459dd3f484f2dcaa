// Stand-in for AndEngine, which no registry serves: only what Bubble Hunt calls, with no renderer.
// With no renderer there are no vertex buffers; the game hands this on to its shapes.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
