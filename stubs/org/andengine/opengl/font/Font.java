// Stand-in for AndEngine, which no registry serves: only what Bubble Hunt calls, with no renderer.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.Texture;

/** A typeface at a size and colour; it measures text, and no renderer draws it. */
public class Font {
	private final Paint mPaint = new Paint();

	public Font(final FontManager pFontManager, final Texture pTexture, final Typeface pTypeface, final float pSize,
			final boolean pAntiAlias, final int pColor) {
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);
	}

	public float measureText(final CharSequence pText) {
		return this.mPaint.measureText(pText, 0, pText.length());
	}

	public float getLineHeight() {
		return this.mPaint.getFontSpacing();
	}

	/** No renderer: there are no glyphs to upload. */
	public void load() {
	}
}
