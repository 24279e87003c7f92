package org.anddev.andengine.engine;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.runnable.RunnableHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for AndEngine GLES1's Engine. It draws nothing and has no thread of its own: the host
 * calls onUpdate for each tick and onTouch for each finger's touch, and both run at once.
 */
public class Engine implements View.OnTouchListener {
	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final RunnableHandler mUpdateThreadRunnableHandler = new RunnableHandler();
	private Scene mScene;

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public Camera getCamera() {
		return this.mEngineOptions.getCamera();
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mUpdateThreadRunnableHandler.postRunnable(pRunnable);
	}

	public void onUpdate(final long pNanosecondsElapsed) {
		this.mUpdateThreadRunnableHandler.onUpdate(pNanosecondsElapsed / 1000000000f);
		this.mScene.onUpdate(pNanosecondsElapsed / 1000000000f);
	}

	/** There is no surface: the camera's coordinates are the touch's. */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		// Touch coordinates are used as camera coordinates, unlike AndEngine, which converts
		// surface coordinates through the camera.
		return this.mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getAction(), pMotionEvent.getX(), pMotionEvent.getY()));
	}
}
