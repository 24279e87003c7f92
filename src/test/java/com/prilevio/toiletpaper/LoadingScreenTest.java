/*
 * Robolectric tests that drive LoadingScreen and ParticlyActivity through the engine's onUpdate
 * and onTouch. Before each test, a local HTTP server starts that answers Scoreoid calls with four
 * fixed scores. open() waits for the thread that fetches the ranking; one onUpdate then runs the
 * text updates it posted. State is shared through the "papergame" and "BoxPref" preferences and
 * through ParticlyActivity's static fields.
 */
package com.prilevio.toiletpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.util.Arrays;
import java.util.Set;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.sun.net.httpserver.HttpServer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import scoreoid.ScoreoidServer;

@RunWith(RobolectricTestRunner.class)
public class LoadingScreenTest {
	/**
	 * Indexes of the scene's children as LoadingScreen attaches them. Index 1 holds the "World
	 * Ranking:" title.
	 */
	private static final int PLAY = 0, RANK1 = 2, RANK2 = 3, RANK3 = 4, BEST = 5;

	private HttpServer mScoreoid;
	private final SharedPreferences mGamePreferences = RuntimeEnvironment.getApplication().getSharedPreferences("papergame", 0);

	@Before
	public void startScoreoid() throws IOException {
		// Port 0 lets the system pick a free port. The raw scores are hundredths of a second, so
		// 990 shows as 9.9 s. Only the three lowest appear: 990, 1467 and 1520, while 2001 is
		// dropped.
		this.mScoreoid = ScoreoidServer.start(0, Arrays.asList(1467, 990, 1520, 2001));
		// Points the client at the local server, on whatever port it was given.
		ScoreoID.sApiUrl = "http://127.0.0.1:" + this.mScoreoid.getAddress().getPort() + "/api/";
	}

	@After
	public void stopScoreoid() {
		this.mScoreoid.stop(0);
	}

	/** The start: the README's start command runs this alone, and it prints what the screen shows. */
	@Test
	public void start() throws Exception {
		final LoadingScreen screen = open();
		// A zero-length tick only runs the runnables posted by the ranking thread.
		screen.getEngine().onUpdate(0);
		for(int i = 1; i <= BEST; i++) {
			System.out.println(text(screen, i));
		}
		final Sprite play = (Sprite) screen.getEngine().getScene().getChild(PLAY);
		System.out.println("play sprite at (" + play.getX() + ", " + play.getY() + ")");
		assertEquals(200, play.getWidth(), 0);
		// Centred on a 480-wide camera: (480 - 200) / 2 = 140.
		assertEquals((480 - 200) / 2, play.getX(), 0);
		assertEquals(455, play.getY(), 0);
		assertEquals("World Ranking:", text(screen, 1));
		assertEquals(26, ParticlyActivity.sTextures.size());
		final TiledTextureRegion reel = ParticlyActivity.sTiledTextures.get("reel");
		assertEquals(1, reel.getTileColumns());
		assertEquals(3, reel.getTileRows());
		assertEquals(27, ParticlyActivity.sTextureHolders.size());
		assertNotNull(ParticlyActivity.sWrongSounds);
		assertNotNull(ParticlyActivity.sThrowSounds);
		assertNotNull(ParticlyActivity.sScoreCard);
	}

	@Test
	public void worldRankingShowsAndSavesTheThreeBestTimes() throws Exception {
		final LoadingScreen screen = open();
		// Before the first tick, the fetched ranking is not yet shown.
		assertEquals("1) Connecting ", text(screen, RANK1));
		screen.getEngine().onUpdate(0);
		assertEquals("1) 9.9 (s)", text(screen, RANK1));
		assertEquals("2) 14.67 (s)", text(screen, RANK2));
		assertEquals("3) 15.2 (s)", text(screen, RANK3));
		assertEquals(9.9f, this.mGamePreferences.getFloat("rank1", 0), 0.001f);
		assertEquals(14.67f, this.mGamePreferences.getFloat("rank2", 0), 0.001f);
		assertEquals(15.2f, this.mGamePreferences.getFloat("rank3", 0), 0.001f);
	}

	@Test
	public void worldRankingFallsBackToTheCachedTimes() throws Exception {
		this.mGamePreferences.edit().putFloat("rank1", 11).putFloat("rank2", 12).putFloat("rank3", 13).commit();
		// With the server stopped, getScores returns null, so the cached ranks are used.
		this.mScoreoid.stop(0);
		final LoadingScreen offline = open();
		offline.getEngine().onUpdate(0);
		assertEquals("1) 11.0 (s)", text(offline, RANK1));
		assertEquals("3) 13.0 (s)", text(offline, RANK3));

		this.mGamePreferences.edit().clear().commit();
		// Without a network and with no cache, every rank falls back to 10000, and that value is
		// also saved.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		final LoadingScreen firstStart = open();
		firstStart.getEngine().onUpdate(0);
		assertEquals("1) 10000.0 (s)", text(firstStart, RANK1));
		assertEquals(10000, this.mGamePreferences.getFloat("rank3", 0), 0);
	}

	@Test
	public void bestTimeIsShownTenfold() throws Exception {
		// With no saved best score, 100.0 is shown, meaning a default of 10 shown tenfold. A saved
		// 1.467 shows as 14.67.
		assertEquals("100.0 (s)", text(open(), BEST));
		this.mGamePreferences.edit().putFloat("bestscore", 1.467f).commit();
		assertEquals("14.67 (s)", text(open(), BEST));
	}

	@Test
	public void playStartsTheGameOnceAtTheSavedLevel() throws Exception {
		final SharedPreferences boxPreferences = RuntimeEnvironment.getApplication().getSharedPreferences("BoxPref", 0);
		boxPreferences.edit().putInt("currentLevel_chapter1", 3).commit();
		final LoadingScreen screen = open();
		final Sprite play = (Sprite) screen.getEngine().getScene().getChild(PLAY);
		// (10, 10) lies outside the play sprite, so no area takes the touch.
		assertFalse(touch(screen.getEngine(), 10, 10));

		final Intent intent = play(screen);
		assertEquals(1.2f, play.getScaleX(), 0);
		assertEquals(ParticlyActivity.class.getName(), intent.getComponent().getClassName());
		// Chapter, level count and level are all 1, even though the saved level is 3. That saved
		// level reaches sStats instead.
		assertEquals(1, intent.getIntExtra("chapter", 0));
		assertEquals(1, intent.getIntExtra("levels", 0));
		assertEquals(1, intent.getIntExtra("level", 0));
		assertTrue(screen.isFinishing());
		assertEquals(3, ParticlyActivity.sStats.getMaxLevel());
		assertEquals(3, boxPreferences.getInt("currentLevel_chapter1", 0));

		// A second touch is still consumed but starts nothing, because the screen is already
		// finishing.
		assertTrue(touch(screen.getEngine(), play.getX() + 1, play.getY() + 1));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void gameScreenStepsItsWorldAtMostASixtiethOfASecond() throws Exception {
		final ActivityController<ParticlyActivity> controller = Robolectric.buildActivity(ParticlyActivity.class, play(open())).setup();
		final ParticlyActivity game = controller.get();
		// The holder was already loaded by onLoadResources, so the test expects a second load to
		// report false.
		assertFalse(game.getEngine().getTextureManager().loadTexture(ParticlyActivity.sTextureHolders.get(26)));

		final Body[] body = new Body[1];
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		// Posted so that the body is created on the next tick, before the world steps.
		game.mPhysicsWorld.postRunnable(() -> body[0] = game.mPhysicsWorld.createBody(bodyDef));
		// 0.05 s is capped to one 1/60 s step.
		game.getEngine().onUpdate(50000000L);
		assertEquals(SensorManager.GRAVITY_EARTH / 60, body[0].getLinearVelocity().y, 1e-4f);
		// 0.01 s is under the cap, so the speed grows by exactly GRAVITY_EARTH × 0.01.
		game.getEngine().onUpdate(10000000L);
		assertEquals(SensorManager.GRAVITY_EARTH * (1 / 60f + 0.01f), body[0].getLinearVelocity().y, 1e-4f);

		ParticlyActivity.sStats.setMaxLevel(4);
		// Pausing triggers onPauseGame, which writes sStats. The file is then read back.
		controller.pause();
		assertEquals(4, new Stats(game, "stats_data", "_chapter1").readObject(game).getMaxLevel());
	}

	@Test
	public void backShowsTheAdBoard() throws Exception {
		final LoadingScreen screen = open();
		final Entity board = screen.getEngine().getCamera().getHUD().getChild(0);
		// The board waits off the camera until back is pressed.
		assertEquals(1000, board.getY(), 0);
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// After back, show() rests the board on the camera's bottom edge, at maxY minus its
		// height.
		assertEquals(672, board.getY(), 0);
		assertFalse(screen.isFinishing());
	}

	/** Opens LoadingScreen and waits for the thread that fetches, shows and saves the ranking. */
	private static LoadingScreen open() throws InterruptedException {
		final Set<Thread> before = Thread.getAllStackTraces().keySet();
		final LoadingScreen screen = Robolectric.buildActivity(LoadingScreen.class).setup().get();
		for(final Thread thread : Thread.getAllStackTraces().keySet()) {
			// Threads created with no name get the "Thread-" prefix. This joins those that started
			// during setup, such as the ranking fetch.
			if(!before.contains(thread) && thread.getName().startsWith("Thread-")) {
				thread.join();
			}
		}
		return screen;
	}

	/** Touches the play sprite and returns the intent that LoadingScreen started. */
	private static Intent play(final LoadingScreen pScreen) {
		final Entity play = pScreen.getEngine().getScene().getChild(PLAY);
		assertTrue(touch(pScreen.getEngine(), play.getX() + 1, play.getY() + 1));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(pScreen).getNextStartedActivity();
	}

	private static boolean touch(final Engine pEngine, final float pX, final float pY) {
		// The engine maps the event's x and y straight to scene coordinates, so camera coordinates
		// can be passed.
		return pEngine.onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, pX, pY, 0));
	}

	private static String text(final LoadingScreen pScreen, final int pChild) {
		return ((ChangeableText) pScreen.getEngine().getScene().getChild(pChild)).getText();
	}
}
