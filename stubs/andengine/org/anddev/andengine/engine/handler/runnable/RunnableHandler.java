package org.anddev.andengine.engine.handler.runnable;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/** Stand-in for AndEngine GLES1's RunnableHandler: runs the posted runnables on the next tick. */
public class RunnableHandler implements IUpdateHandler {
	private final ArrayList<Runnable> mRunnables = new ArrayList<Runnable>();

	public synchronized void postRunnable(final Runnable pRunnable) {
		this.mRunnables.add(pRunnable);
	}

	@Override
	public synchronized void onUpdate(final float pSecondsElapsed) {
		for(final Runnable runnable : this.mRunnables) {
			runnable.run();
		}
		this.mRunnables.clear();
	}
}
