package org.anddev.andengine.opengl.texture;

/** Stand-in for AndEngine GLES1's Texture: no pixels are kept. */
public class Texture {
	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
