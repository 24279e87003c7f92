package org.anddev.andengine.opengl.font;

import org.anddev.andengine.opengl.texture.Texture;

import android.content.Context;
import android.graphics.Typeface;

/** Stand-in for AndEngine GLES1's FontFactory: the font must be in the app's assets. */
public class FontFactory {
	public static Font createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		Typeface.createFromAsset(pContext.getAssets(), pAssetPath);
		return new Font();
	}
}
