package org.anddev.andengine.engine.handler;

/** Stand-in for AndEngine GLES1's IUpdateHandler: called on each tick with the elapsed time. */
public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);
}
