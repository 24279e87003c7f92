package org.anddev.andengine.audio.sound;

import java.io.IOException;

import android.content.Context;

/** Stand-in for AndEngine GLES1's SoundFactory: a sound's asset must exist, as on a device. */
public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		// Only checks that the asset opens, unlike AndEngine, which loads it for playback.
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Sound();
	}
}
