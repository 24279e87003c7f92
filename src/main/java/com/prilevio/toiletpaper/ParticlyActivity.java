/*
 * Game activity whose engine uses LoadingScreen's camera size in portrait and whose scene steps a
 * MaxStepPhysicsWorld with gravity pointing down. It shares all resources through static fields,
 * so LoadingScreen must set sTextureHolders and sStats before this starts. Otherwise the loops in
 * onLoadResources and onPauseGame throw a NullPointerException. On each pause it saves sStats to
 * its file.
 */
package com.prilevio.toiletpaper;

import java.util.ArrayList;
import java.util.HashMap;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

import com.badlogic.gdx.math.Vector2;

import android.hardware.SensorManager;

/**
 * The game screen. LoadingScreen fills the shared textures, sounds and stats before it starts it;
 * its scene steps a MaxStepPhysicsWorld.
 */
public class ParticlyActivity extends BaseGameActivity
{
	// ===========================================================
	// Fields
	// ===========================================================

	public static Stats sStats;
	/**
	 * Regions keyed by name; the tests look up "reel" here.
	 */
	public static HashMap<String, TextureRegion> sTextures;
	public static HashMap<String, TiledTextureRegion> sTiledTextures;
	/**
	 * The textures behind the regions. onLoadResources loads each of them into this activity's
	 * engine.
	 */
	public static ArrayList<Texture> sTextureHolders;

	public static Sound[] sHitVoiceSounds;
	public static Sound[] sHitSounds;
	public static Sound[] sWinSounds;
	public static Sound[] sLoseSounds;
	public static Sound sWrongSounds;
	public static Sound sThrowSounds;
	public static Sound sScoreCard;

	/**
	 * Protected so that tests in this package can post bodies to it and step it.
	 */
	protected MaxStepPhysicsWorld mPhysicsWorld;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
		final Camera camera = new Camera(0, 0, LoadingScreen.CAMERA_WIDTH, LoadingScreen.CAMERA_HEIGHT);
		// RatioResolutionPolicy keeps the camera's aspect ratio, so scene coordinates stay the
		// camera's on any screen.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(LoadingScreen.CAMERA_WIDTH, LoadingScreen.CAMERA_HEIGHT), camera));
	}

	@Override
	public void onLoadResources() {
		// LoadingScreen only collects the shared textures: they are loaded into this engine.
		for(final Texture texture : sTextureHolders) {
			this.mEngine.getTextureManager().loadTexture(texture);
		}
	}

	@Override
	public Scene onLoadScene() {
		final Scene scene = new Scene(1);
		// A positive y is downward on screen, so bodies fall. Each tick is capped at one step of
		// at most 1/60 s. With 0.05 s elapsed, a falling body's speed grows by only
		// GRAVITY_EARTH/60.
		this.mPhysicsWorld = new MaxStepPhysicsWorld(MaxStepPhysicsWorld.STEPSPERSECOND_DEFAULT, new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		// Registering the world as an update handler is what makes every engine tick step it.
		scene.registerUpdateHandler(this.mPhysicsWorld);
		return scene;
	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		// Progress is written on each pause, since the process may be killed afterwards without
		// another callback.
		sStats.writeObject(this);
	}
}
