package org.anddev.andengine.entity.modifier;

/** Stand-in for AndEngine GLES1's ScaleModifier. */
public class ScaleModifier implements IEntityModifier {
	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
	}
}
