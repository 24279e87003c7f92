package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/** Stand-in for AndEngine GLES1's EngineOptions: with no surface, only the camera is used. */
public class EngineOptions {
	private final Camera mCamera;
	private final TouchOptions mTouchOptions = new TouchOptions();

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mCamera = pCamera;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public TouchOptions getTouchOptions() {
		return this.mTouchOptions;
	}

	/**
	 * Ignores the option, unlike AndEngine, which keeps it.
	 */
	public EngineOptions setWakeLockOptions(final WakeLockOptions pWakeLockOptions) {
		return this;
	}

	public enum ScreenOrientation {
		LANDSCAPE, PORTRAIT
	}

	/** The stand-in's engine has no update thread: touches always run on the caller's. */
	public static class TouchOptions {
		public TouchOptions setRunOnUpdateThread(final boolean pRunOnUpdateThread) {
			return this;
		}
	}
}
