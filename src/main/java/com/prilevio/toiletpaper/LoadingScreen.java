/*
 * Shows a portrait 480x800 start screen with a pulsing play button, three world-ranking labels and
 * a personal best, while loading the textures and sounds that ParticlyActivity later reads from
 * its static fields. onLoadResources loads this screen's own graphics and font, then load() fills
 * those shared maps and sound slots. onLoadScene shows ranks cached in preferences, then starts a
 * thread that fetches scores, takes the first three, posts them to the labels and stores them
 * again. The first touch-down on the play button posts exitRunnable, whose exit() restores saved
 * stats and the chapter 1 maximum level, starts ParticlyActivity and finishes this activity.
 */
package com.prilevio.toiletpaper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.WakeLockOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Also registered as the scene-level area-touch listener, but that handler returns false, so
 * touches are left to each area's own handler, such as the play sprite's.
 */
public class LoadingScreen extends BaseGameActivity implements Scene.IOnAreaTouchListener{

	/**
	 * Preference file shared by savePreferences and loadPreferences; it holds the three cached
	 * ranks and the best score.
	 */
	private static final String MYPREFS = "papergame";
	
	private PullScoreHandler parser;
	private List<ScoreEntry> scoreEntries;
	
	/**
	 * Values kept in the unit shown on screen: a fetched entry is stored as its raw score times
	 * 0.01, and savePreferences writes these same values back. mBestScore is displayed times 10,
	 * so the default of 10 reads 100.0 (s).
	 */
	private float r1score, r2score, r3score, mBestScore;
	public ScoreoID scoreoid;
	
	public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 800;
	/**
	 * A Handler built with no arguments binds to the looper of the thread creating the activity,
	 * the main thread, so exitRunnable and therefore exit() run there.
	 */
	final Handler exitHandler = new Handler();
	
	private Texture mTexture;
	private TextureRegion mPlayRegion;
	private Sprite mPlay;

	private Texture mBackTexture;
	protected TextureRegion mBackTextureRegion;
	private Scene mScene;
	protected Camera mCamera;
	/**
	 * Set on the first touch-down on the play button and never cleared, so exitRunnable is posted
	 * at most once per activity instance.
	 */
	private boolean start = false;

	private Font mFont;
	private ChangeableText rank1, rank2, rank3, yourbest;
	public Context context;
	/**
	 * Holds rank1, rank2 and rank3 in that order; its size of 3 caps how many parsed entries the
	 * fetch thread takes.
	 */
	private ArrayList<ChangeableText> mRanks;
	private HUD hud;
	private ADBoard10 mADboard;
	
	private static final String TAG = "Eric";
	
	final Runnable exitRunnable = new Runnable() {
	@Override
	public void run() {
			exit();
			}

	};
	/**
	 * Must run after the preferences and stats files are readable; it replaces the static
	 * ParticlyActivity.sStats before the game activity starts, so that activity sees the restored
	 * object.
	 */
	private void exit(){
		
		Stats stats = new Stats(LoadingScreen.this, "stats_data", "_chapter1");
		Stats saved = stats.readObject(LoadingScreen.this);
		if (saved != null)
		{
			// A stats object read back from storage is pointed at the same file names again before
			// use; when readObject returns null the freshly constructed object is used as is.
			ParticlyActivity.sStats = saved;
			ParticlyActivity.sStats.setFile("stats_data", "_chapter1");
		}
		else
			ParticlyActivity.sStats = stats;
		
		// get preference save
		SharedPreferences settings = getSharedPreferences("BoxPref", MODE_PRIVATE);

		// The maximum level comes from BoxPref with default 1 and is written back after
		// setMaxLevel, so the stored value becomes whatever getMaxLevel then reports.
		int maxLevel = settings.getInt("currentLevel_chapter1", 1);
		ParticlyActivity.sStats.setMaxLevel(maxLevel);

		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("currentLevel_chapter1",ParticlyActivity.sStats.getMaxLevel() );
		editor.commit();
		
		// Extras select chapter 1, level 1 and a levels value of 1; finish() removes this screen
		// so Back from the game does not return here.
		Intent myIntent = new Intent(getBaseContext(), ParticlyActivity.class);
		myIntent.putExtra("chapter", 1);
		myIntent.putExtra("levels", 1);
		myIntent.putExtra("level", 1);
		
		startActivity(myIntent);
		finish();
	}
	
	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The ratio policy keeps the 480:800 aspect on any display. Touches are delivered on the
		// update thread, which is why the play sprite's handler uses runOnUiThread before it
		// scales and posts the exit.
		final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.setWakeLockOptions( WakeLockOptions.SCREEN_ON );
		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		TextureRegionFactory.setAssetBasePath("gfx/");
		
		// mTexture is reassigned for the font below, so after this method it refers to the font
		// texture; the play texture stays loaded through the texture manager.
		mTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
		mPlayRegion = TextureRegionFactory.createFromAsset(mTexture, this, "play.png", 0, 0);
		mEngine.getTextureManager().loadTexture( mTexture );
		
		mBackTexture = new Texture(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
		mBackTextureRegion = TextureRegionFactory.createFromAsset(mBackTexture, this, "bg.png", 0, 0);
		mEngine.getTextureManager().loadTexture( mBackTexture );
		
		// Font
		mTexture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
		mFont = FontFactory.createFromAsset(mTexture, this, "font/menu.ttf", 33, true, Color.rgb(171, 83, 46));
		mEngine.getTextureManager().loadTexture(mTexture);
		mEngine.getFontManager().loadFont(mFont);
		// Pre-renders glyphs for the letters of World Ranking, the digits, 's', the brackets and
		// the dot used in the score labels.
		mFont.prepareLetters("WorldRanking0123456789s().".toCharArray());
		
		// load() runs during resource loading, which AndEngine performs before onLoadScene, so the
		// shared textures and sounds exist before any scene is built.
		load();
	}

	@Override
	public Scene onLoadScene() {
		mScene = new Scene(2);
		
		this.mRanks = new ArrayList<ChangeableText>();
		
		// Single parallax layer with factor 0 and a change rate of 0, so the full-screen
		// background sprite stays still.
		AutoParallaxBackground autoparalaxbackground = new AutoParallaxBackground(0, 0, 0, 0);
		autoparalaxbackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, 
				new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, mBackTextureRegion)));		
		mScene.setBackground(autoparalaxbackground);
		
		
		// Centred horizontally at y 455; for example, a 200-pixel-wide region gives x = (480 -
		// 200) / 2 = 140.
		mPlay = new Sprite( (CAMERA_WIDTH-mPlayRegion.getWidth())/2, 455, mPlayRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				// The start flag is set at the first down, so a second tap posts nothing.
				if( pSceneTouchEvent.isActionDown() && !start ) {
					start = true;
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							mPlay.setScale(1.2f);
							exitHandler.post(exitRunnable);
						}
					});

				}
				// Returning true consumes every touch on the sprite, including those after start
				// is set.
				return true;
			};
		};

		// Repeats without end (-1) a one-second grow from scale 1 to 1.08 and a one-second shrink
		// back, giving a two-second pulse.
		IEntityModifier m = new LoopEntityModifier(null, -1, null, 
					new SequenceEntityModifier( new ScaleModifier(1f, 1f, 1.08f),
												new ScaleModifier(1f, 1.08f, 1f)));
		mPlay.registerEntityModifier( m );
		
		mScene.attachChild(mPlay);
		// Registering the sprite as a touch area is what routes touches to its onAreaTouched.
		this.mScene.registerTouchArea(mPlay);
		
		final ChangeableText worldrank = new ChangeableText(110, 620, this.mFont, "World Ranking:", 20);
		mScene.attachChild(worldrank);
		
		// The last ChangeableText argument is the maximum character count, so later setText values
		// must fit: 50 here, 20 for the other ranks and 10 for yourbest.
		rank1 = new ChangeableText(110, 655, this.mFont, "1) Connecting ", 50);
		mScene.attachChild(rank1);
		mRanks.add(rank1);
		
		rank2 = new ChangeableText(110, 690, this.mFont, "2) To", 20);
		mScene.attachChild(rank2);
		mRanks.add(rank2);
		
		rank3 = new ChangeableText(110, 725, this.mFont, "3) Sever", 20);
		mScene.attachChild(rank3);
		mRanks.add(rank3);
		
		// Rotated by -28 degrees; its initial text is replaced right after loadPreferences.
		yourbest = new ChangeableText(360, 695, this.mFont, "14.67 (s)", 10);
		yourbest.setRotation(-28);
		mScene.attachChild(yourbest);
		
		// Runs before the fetch thread starts, so r1score to r3score hold the cached ranks, or
		// 10000 each when none were saved, and these are shown whenever the fetch does not
		// overwrite them.
		loadPreferences();
		
		// Example: a stored best of 1.4667 becomes 14.667, rounds to 14.67 and is shown as "14.67
		// (s)".
		this.yourbest.setText(String.valueOf(KeepTwoDecimals(mBestScore*10.0f))+" (s)");
		
		// Captured for the background thread's connectivity check.
		this.context = this;
		// This work runs off the UI thread so the network fetch does not block loading. The labels
		// are updated on the engine's update thread, so never while they are drawn.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				
				scoreoid = new ScoreoID();

		        // Without connectivity the fetch and parse are skipped, and the cached values go
		        // straight to the labels and back to preferences.
		        if (scoreoid.isHaveInternet(context)){
		        	
		        	String apiKey = "YOUR_SCOREOID_API_KEY";
		        	String gameID = "YOUR_SCOREOID_GAME_ID";
		        	String s = scoreoid.getScores(apiKey, gameID);
		        	
		        	try {
		        		parser=new PullScoreHandler();
		        		// The response string is turned into a byte stream because the parser
		        		// reads from an InputStream.
		        		scoreEntries = parser.parse(String2InputStream(s));
		        		
		        		// i counts the entries taken; the first three entries, in the order the
		        		// parser returns them, fill r1score, r2score and r3score.
		        		int i = 0;
		        		for (ScoreEntry entry : scoreEntries){
		        			
		        			if (i < mRanks.size() ){
		        				
		        				// Example: a raw score of 1467 becomes 14.67.
		        				float score = entry.getScore()*0.01f;
		        				
		        				switch (i){
		        					case 0: r1score = score; break;
		        					case 1: r2score = score; break;
		        					case 2: r3score = score; break;
		        				}
		        				i++;
		        			}
		        			else
		        				break;
		        		}
		        	} catch (Exception e) {
		        	}
		        } 

		        mEngine.runOnUpdateThread(new Runnable() {
		        	
		        	@Override
		        	public void run() {
		        		// KeepTwoDecimals rounds to hundredths, e.g. 14.6666 -> round(1466.66) =
		        		// 1467 -> 14.67, so the label reads "1) 14.67 (s)"; the second call leaves
		        		// an already rounded value unchanged.
		        		rank1.setText("1) " + KeepTwoDecimals(KeepTwoDecimals(r1score)) + " (s)");
		        		rank2.setText("2) " + KeepTwoDecimals(KeepTwoDecimals(r2score)) + " (s)");
		        		rank3.setText("3) " + KeepTwoDecimals(KeepTwoDecimals(r3score)) + " (s)");
		        	}
		        });
		        
		        // Stores the values shown, so they can be displayed the next time the device
		        // is offline.
		        savePreferences();
			}
		}).start();

		
		// Builds the ad board that onBackPressed later uses, so the HUD must exist before the Back
		// key can be handled.
		createHUD();
		
		mScene.setOnAreaTouchListener(this);
		
		return mScene;
	}

	@Override
	public void onLoadComplete() {
		
	}
	
	@Override
	public void onResumeGame() {
		super.onResumeGame();
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Returns false so the scene-level listener consumes no touch.
		return false;
	}
	
	private void load() 
	{
		// Textures are set up before sounds; both write into static ParticlyActivity fields.
		loadTextures();
		loadSounds();
	}
	
	private void loadTextures() 
	{
		// shared texture maps and sound slots
		ParticlyActivity.sTextures = new HashMap<String, TextureRegion>();
		ParticlyActivity.sTiledTextures = new HashMap<String, TiledTextureRegion>();
		
		ParticlyActivity.sTextureHolders = new ArrayList<Texture>();
		
		// The slots are sized 4, 4, 8 and 4 and left empty here; loadSounds fills only
		// sWrongSounds, sThrowSounds and sScoreCard.
		ParticlyActivity.sHitVoiceSounds = new Sound[4];
		ParticlyActivity.sHitSounds = new Sound[4];
		ParticlyActivity.sWinSounds = new Sound[8];
		ParticlyActivity.sLoseSounds = new Sound[4];

		TextureRegionFactory.setAssetBasePath("gfx/");
		
		// Installs a new BufferObjectManager as the active instance before the shared textures and
		// regions are created.
		BufferObjectManager.setActiveInstance(new BufferObjectManager());
		
		
		// menuexit
		final Texture mTextureExit = new Texture(128,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Each entry pairs the key the game looks up with a region cut at 0,0 from its own
		// texture. sTextureHolders collects every texture created in this method, and none of them
		// is loaded into the texture manager here.
		ParticlyActivity.sTextures.put( "menuexit", TextureRegionFactory.createFromAsset(mTextureExit, this, "menu_select.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureExit );
		
		// menuReset
		final Texture mTextureReset = new Texture(128,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put( "menureset", TextureRegionFactory.createFromAsset(mTextureReset, this, "menu_reset.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureReset );
		
		// ready
		final Texture mTextureReady = new Texture(512,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put( "ready", TextureRegionFactory.createFromAsset(mTextureReady, this, "ready.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureReady );
		
		// go
		final Texture mTextureGo = new Texture(512,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put( "go", TextureRegionFactory.createFromAsset(mTextureGo, this, "go.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureGo );
		
		// paper reel
		final Texture mTextureReel = new Texture(512,512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Split into 1 column and 3 rows, so the reel image gives three frames stacked vertically;
		// it goes into sTiledTextures, not sTextures.
		ParticlyActivity.sTiledTextures.put( "reel", TextureRegionFactory.createTiledFromAsset(mTextureReel, this, "paper_reel.png", 0, 0, 1, 3));
		ParticlyActivity.sTextureHolders.add( mTextureReel );
		
		// paper background
		final Texture mTextureBack1 = new Texture(512,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put( "back1", TextureRegionFactory.createFromAsset(mTextureBack1, this, "paper_back_1_1.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureBack1 );
		
		final Texture mTextureBack2 = new Texture(512,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put( "back2", TextureRegionFactory.createFromAsset(mTextureBack2, this, "paper_back_1_2.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureBack2 );
		
		final Texture mTextureBack3 = new Texture(512,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put( "back3", TextureRegionFactory.createFromAsset(mTextureBack3, this, "paper_back_1_3.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureBack3 );
		
		final Texture mTextureBack4 = new Texture(512,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put( "back4", TextureRegionFactory.createFromAsset(mTextureBack4, this, "paper_back_1_4.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureBack4 );
		
		// paper front
		final Texture mTextureFront1 = new Texture(512,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put( "front1", TextureRegionFactory.createFromAsset(mTextureFront1, this, "paper_front_1_1.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureFront1 );
		
		final Texture mTextureFront2 = new Texture(512,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put( "front2", TextureRegionFactory.createFromAsset(mTextureFront2, this, "paper_front_1_2.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureFront2 );
		
		final Texture mTextureFront3 = new Texture(512,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put( "front3", TextureRegionFactory.createFromAsset(mTextureFront3, this, "paper_front_1_3.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureFront3 );
		
		final Texture mTextureFront4 = new Texture(512,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put( "front4", TextureRegionFactory.createFromAsset(mTextureFront4, this, "paper_front_1_4.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureFront4 );
		
		final Texture mTextureFrontOther = new Texture(512,1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put( "frontother", TextureRegionFactory.createFromAsset(mTextureFrontOther, this, "paper_front_2_bak.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureFrontOther );
		
		final Texture mTextureBackOther = new Texture(512,1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put( "backother", TextureRegionFactory.createFromAsset(mTextureBackOther, this, "paper_back_2.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureBackOther );
		
		// paper end
		final Texture mTextureEndPaper = new Texture(512,16, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put( "endpaper", TextureRegionFactory.createFromAsset(mTextureEndPaper, this, "paper_front_3.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureEndPaper );
		
		final Texture mTextureMenuBoard2 = new Texture(512,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put( "menuboard2", TextureRegionFactory.createFromAsset(mTextureMenuBoard2, this, "menuboard2.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureMenuBoard2 );
		
		final Texture mTextureScorecard = new Texture(512,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put( "scorecard", TextureRegionFactory.createFromAsset(mTextureScorecard, this, "ScoreCard.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureScorecard );
		
		final Texture mTextureHeart = new Texture(128,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put( "heart", TextureRegionFactory.createFromAsset(mTextureHeart, this, "Heart.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureHeart );
		
		final Texture mTextureTimer = new Texture(128,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put( "timer", TextureRegionFactory.createFromAsset(mTextureTimer, this, "timerframe.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureTimer );
		
		final Texture mTextureSpeedFrame = new Texture(256,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put( "speedframe", TextureRegionFactory.createFromAsset(mTextureSpeedFrame, this, "speedframe.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureSpeedFrame );
		
		final Texture mTextureSpeedStick = new Texture(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put( "speedstick", TextureRegionFactory.createFromAsset(mTextureSpeedStick, this, "speedstick.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureSpeedStick );
		
		final Texture mTextureTimerShow = new Texture(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put( "timershow", TextureRegionFactory.createFromAsset(mTextureTimerShow, this, "timershow.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureTimerShow );
		
		final Texture mTextureVShow = new Texture(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put( "vshow",TextureRegionFactory.createFromAsset(mTextureVShow, this, "vshow.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureVShow );
		
		final Texture mTextureBackBack = new Texture(512,1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put( "backback",TextureRegionFactory.createFromAsset(mTextureBackBack, this, "backb.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureBackBack );
		
		final Texture mTexturePaperTop = new Texture(512,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put( "papertop",TextureRegionFactory.createFromAsset(mTexturePaperTop, this, "papertop.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTexturePaperTop );
		
		final Texture mTextureIcon = new Texture(512,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The asset name contains a space and is used exactly as written.
		ParticlyActivity.sTextures.put( "besticon",TextureRegionFactory.createFromAsset(mTextureIcon, this, "Best Records.png", 0, 0));
		ParticlyActivity.sTextureHolders.add( mTextureIcon );
	}


	private void loadSounds() 
	{
		// A new local SoundManager owns the three sounds and is not kept in a field.
		SoundManager m = new SoundManager();
		
		SoundFactory.setAssetBasePath("sfx/");
		
		// If one file cannot be read, the IOException is logged and the later sounds are skipped,
		// leaving their static fields unchanged.
		try
		{
			ParticlyActivity.sWrongSounds = SoundFactory.createSoundFromAsset(m, this, "wrong.ogg" );
			ParticlyActivity.sThrowSounds = SoundFactory.createSoundFromAsset(m, this, "throw.ogg" );
			
			ParticlyActivity.sScoreCard = SoundFactory.createSoundFromAsset(m, this, "score.ogg" );
		}
		catch ( IOException e )
        {
                 Log.i("TMX File Error", e.toString());
        }
	}
	
	public InputStream String2InputStream(String str)
	{
		// Encodes with the platform default charset; a null str throws NullPointerException, which
		// the fetch thread's catch absorbs.
		return new ByteArrayInputStream(str.getBytes());
	}
	
	/**
	 * Math.round(float) gives an int, e.g. 3.14159 -> 314.159 -> 314 -> 3.14; inputs above about
	 * 21 million saturate at Integer.MAX_VALUE before the division.
	 */
	public float KeepTwoDecimals(float number){

		return Math.round(number*100)/100f;
	}
	
	/**
	 * Called from the fetch thread, so commit() writes synchronously off the UI thread. Only the
	 * three ranks are written; bestscore is read in loadPreferences but never stored here.
	 */
	private void savePreferences() {
		SharedPreferences gamePreferences = getSharedPreferences(MYPREFS, MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = gamePreferences.edit();
		prefsEditor.putFloat("rank1", r1score);
		prefsEditor.putFloat("rank2", r2score);
		prefsEditor.putFloat("rank3", r3score);
		
		prefsEditor.commit();
	}
	
	private void loadPreferences() {
		SharedPreferences gamePreferences = getSharedPreferences(MYPREFS, MODE_PRIVATE);
		
		// A default of 10000 stands for a rank that has never been fetched or saved.
		r1score = gamePreferences.getFloat("rank1", 10000);
		r2score = gamePreferences.getFloat("rank2", 10000);
		r3score = gamePreferences.getFloat("rank3", 10000);
		
		mBestScore = gamePreferences.getFloat("bestscore", 10);
		
	}
	
	private void createHUD(){
		hud = new HUD();
		
		/// adboard
		mADboard = new ADBoard10(0, 0, 600.0f, 128.0f);
		mADboard.setPosition( 0, 1000 ); 
		mADboard.init( hud, mEngine, this );
		hud.attachChild(mADboard);
		
		mCamera.setHUD(hud);
	}
	
	/**
	 * Does not call super, so Back shows the ad board instead of closing the activity.
	 */
	@Override
	public void onBackPressed() {
		mADboard.show();
	}
}
