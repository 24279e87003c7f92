package org.anddev.andengine.entity.modifier;

/** Stand-in for AndEngine GLES1's IEntityModifier: the stand-in animates nothing. */
public interface IEntityModifier {
	public interface IEntityModifierListener {
	}
}
