package com.prilevio.toiletpaper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import android.util.Xml;

/**
 * Reads the scores of a Scoreoid getScores answer: each player holds a score element whose score
 * attribute is the time.
 */
public class PullScoreHandler
{
	/**
	 * @return one entry per score element, in the answer's order.
	 */
	public List<ScoreEntry> parse(final InputStream pInputStream) throws XmlPullParserException, IOException {
		final List<ScoreEntry> entries = new ArrayList<ScoreEntry>();
		final XmlPullParser parser = Xml.newPullParser();
		// A null encoding lets the parser detect it from the document.
		parser.setInput(pInputStream, null);
		for(int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			// Score elements count at any depth; other tags are skipped.
			if(event == XmlPullParser.START_TAG && "score".equals(parser.getName())) {
				// A score element without that attribute throws NullPointerException; one with a
				// non-number throws NumberFormatException.
				entries.add(new ScoreEntry(Float.parseFloat(parser.getAttributeValue(null, "score"))));
			}
		}
		return entries;
	}
}
