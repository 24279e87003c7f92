package com.prilevio.toiletpaper;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.primitive.Rectangle;

import android.content.Context;

/**
 * The ad board of the HUD: it waits where it was put until show() brings it into view, resting on
 * the camera's bottom edge.
 */
public class ADBoard10 extends Rectangle
{
	// ===========================================================
	// Fields
	// ===========================================================

	private Camera mCamera;

	// ===========================================================
	// Constructors
	// ===========================================================

	public ADBoard10(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void init(final HUD pHUD, final Engine pEngine, final Context pContext) {
		// show() reads this camera, so init must run before show().
		this.mCamera = pEngine.getCamera();
	}

	public void show() {
		// x is kept; y rests the board's bottom on the camera's bottom edge. For example, a max Y
		// of 800 and a height of 100 give 700.
		this.setPosition(this.getX(), this.mCamera.getMaxY() - this.getHeight());
	}
}
