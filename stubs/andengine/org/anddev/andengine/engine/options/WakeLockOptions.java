package org.anddev.andengine.engine.options;

/** Stand-in for AndEngine GLES1's WakeLockOptions. */
public enum WakeLockOptions {
	SCREEN_ON
}
