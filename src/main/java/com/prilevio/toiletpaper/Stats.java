/*
 * Serializable record of the highest level reached in one chapter, stored with Java serialization
 * in an app-private file named by the file name followed by the suffix. readObject returns a new
 * instance and leaves this one unchanged, so callers must keep what it returns. Both reading and
 * writing fail quietly: reading gives null, and writing only logs.
 */
package com.prilevio.toiletpaper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import android.content.Context;
import android.util.Log;

/**
 * The player's progress in a chapter, saved in the app's private file named by its file name and
 * suffix.
 */
public class Stats implements Serializable
{
	// ===========================================================
	// Constants
	// ===========================================================

	private static final long serialVersionUID = 1L;

	// ===========================================================
	// Fields
	// ===========================================================

	private String mFileName;
	/**
	 * Joined straight onto mFileName. For example, "stats_data" + "_chapter1" names the file
	 * "stats_data_chapter1".
	 */
	private String mSuffix;
	/**
	 * Stays 0 until setMaxLevel is called or a saved copy is read.
	 */
	private int mMaxLevel;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Stats(final Context pContext, final String pFileName, final String pSuffix) {
		// The context is not kept; file access takes a context on each call.
		this.setFile(pFileName, pSuffix);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void setFile(final String pFileName, final String pSuffix) {
		this.mFileName = pFileName;
		this.mSuffix = pSuffix;
	}

	public int getMaxLevel() {
		return this.mMaxLevel;
	}

	public void setMaxLevel(final int pMaxLevel) {
		this.mMaxLevel = pMaxLevel;
	}

	/**
	 * @return the Stats saved under this one's file, or null when there is none.
	 */
	public Stats readObject(final Context pContext) {
		// A file that was never written throws FileNotFoundException, an IOException, so that case
		// also gives null.
		try (ObjectInputStream in = new ObjectInputStream(pContext.openFileInput(this.mFileName + this.mSuffix))) {
			return (Stats) in.readObject();
		} catch (final IOException | ClassNotFoundException e) {
			return null;
		}
	}

	public void writeObject(final Context pContext) {
		// MODE_PRIVATE replaces any earlier file, so only the latest state is kept.
		try (ObjectOutputStream out = new ObjectOutputStream(pContext.openFileOutput(this.mFileName + this.mSuffix, Context.MODE_PRIVATE))) {
			out.writeObject(this);
		} catch (final IOException e) {
			Log.i("Stats", e.toString());
		}
	}
}
