package org.anddev.andengine.entity.modifier;

/** Stand-in for AndEngine GLES1's SequenceEntityModifier. */
public class SequenceEntityModifier implements IEntityModifier {
	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
	}
}
