package org.anddev.andengine.opengl.texture;

/** Stand-in for AndEngine GLES1's TextureOptions. */
public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
