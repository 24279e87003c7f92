package org.anddev.andengine.entity.modifier;

/** Stand-in for AndEngine GLES1's LoopEntityModifier. */
public class LoopEntityModifier implements IEntityModifier {
	/**
	 * In this stub the arguments are ignored, whereas AndEngine repeats the modifier pLoopCount
	 * times.
	 */
	public LoopEntityModifier(final IEntityModifierListener pEntityModifierListener, final int pLoopCount, final ILoopEntityModifierListener pLoopModifierListener, final IEntityModifier pEntityModifier) {
	}

	public interface ILoopEntityModifierListener {
	}
}
