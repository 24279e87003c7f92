package org.anddev.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine GLES1's RatioResolutionPolicy: there is no surface to size. */
public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pCameraWidth, final float pCameraHeight) {
	}
}
