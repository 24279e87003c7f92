package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.Scene;

/** Stand-in for AndEngine GLES1's HUD: a scene that stays with the camera. */
public class HUD extends Scene {
	public HUD() {
		super(1);
	}
}
