package org.anddev.andengine.engine.camera;

import org.anddev.andengine.engine.camera.hud.HUD;

/** Stand-in for AndEngine GLES1's Camera: its bounds and its HUD. */
public class Camera {
	private final float mMaxY;
	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mMaxY = pY + pHeight;
	}

	public float getMaxY() {
		return this.mMaxY;
	}

	public HUD getHUD() {
		return this.mHUD;
	}

	public void setHUD(final HUD pHUD) {
		this.mHUD = pHUD;
	}
}
