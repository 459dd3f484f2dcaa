// Stand-in for AndEngine, which no registry serves: only what Bubble Hunt calls, with no renderer.
package org.andengine.entity.shape;

public interface IAreaShape {
	public float getX();

	public float getY();

	public float getWidth();

	public float getHeight();

	public void setPosition(final float pX, final float pY);

	public void setRotation(final float pRotation);

	public boolean isVisible();

	public void setVisible(final boolean pVisible);
}
