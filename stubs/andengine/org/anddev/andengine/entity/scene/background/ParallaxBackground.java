package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.shape.Shape;

/** Stand-in for AndEngine GLES1's ParallaxBackground: nothing is drawn, so no layer is kept. */
public class ParallaxBackground {
	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
	}

	public static class ParallaxEntity {
		public ParallaxEntity(final float pParallaxFactor, final Shape pShape) {
		}
	}
}
