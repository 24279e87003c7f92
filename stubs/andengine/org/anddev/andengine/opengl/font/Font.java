package org.anddev.andengine.opengl.font;

/** Stand-in for AndEngine GLES1's Font: no glyph is rendered. */
public class Font {
	public void prepareLetters(final char[] pCharacters) {
	}
}
