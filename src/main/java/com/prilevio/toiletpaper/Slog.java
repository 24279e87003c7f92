package com.prilevio.toiletpaper;

import android.util.Log;

/**
 * The game's log: messages go to Android's log.
 */
public class Slog
{
	public static void i(final String pTag, final String pMessage) {
		Log.i(pTag, pMessage);
	}
}
