package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

/** Stand-in for AndEngine GLES1's TextureManager: the textures it manages. */
public class TextureManager {
	private final HashSet<Texture> mTexturesManaged = new HashSet<Texture>();

	/** @return false when the texture was loaded already. */
	public boolean loadTexture(final Texture pTexture) {
		return this.mTexturesManaged.add(pTexture);
	}
}
