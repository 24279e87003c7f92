package com.prilevio.toiletpaper;

/**
 * One score of the world ranking, as the Scoreoid service sends it.
 */
public class ScoreEntry
{
	private final float mScore;

	/**
	 * Kept exactly as parsed; an entry never changes.
	 */
	public ScoreEntry(final float pScore) {
		this.mScore = pScore;
	}

	public float getScore() {
		return this.mScore;
	}
}
