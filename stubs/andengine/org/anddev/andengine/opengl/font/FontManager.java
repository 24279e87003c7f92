package org.anddev.andengine.opengl.font;

/** Stand-in for AndEngine GLES1's FontManager: there is no hardware to load a font to. */
public class FontManager {
	public void loadFont(final Font pFont) {
	}
}
