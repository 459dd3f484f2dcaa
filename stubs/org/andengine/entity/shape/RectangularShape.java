// Stand-in for AndEngine, which no registry serves: only what Bubble Hunt calls, with no renderer.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;

public class RectangularShape extends Entity implements IAreaShape {
	protected float mWidth;
	protected float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	/** No renderer turns the shape about a point; the body's rotation is kept in getRotation. */
	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
	}
}
