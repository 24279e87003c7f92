package com.prilevio.toiletpaper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Client of the Scoreoid web service: form fields are POSTed to its API methods.
 */
public class ScoreoID
{
	// ===========================================================
	// Fields
	// ===========================================================

	/** The service's address: runs and tests point it at a stand-in. */
	public static String sApiUrl = "https://www.scoreoid.com/api/";

	// ===========================================================
	// Methods
	// ===========================================================

	public boolean isHaveInternet(final Context pContext) {
		// No active network gives null, which counts as offline.
		final NetworkInfo networkInfo = ((ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 * @return the XML answer, lowest times first, or null when the service can't be reached.
	 */
	public String getScores(final String pApiKey, final String pGameId) {
		try {
			// sApiUrl must end in a slash, since the method name is appended to it.
			final HttpURLConnection connection = (HttpURLConnection) new URL(sApiUrl + "getScores").openConnection();
			// Sending a body makes HttpURLConnection use POST.
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				// Both values are URL-encoded, so an & or = in them can't split the fields.
				// order=asc sorts the lowest times first.
				out.write(("api_key=" + URLEncoder.encode(pApiKey, "UTF-8") + "&game_id=" + URLEncoder.encode(pGameId, "UTF-8")
						+ "&response=xml&order_by=score&order=asc").getBytes("UTF-8"));
			}
			final ByteArrayOutputStream answer = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				final byte[] buffer = new byte[4096];
				for(int read; (read = in.read(buffer)) != -1;) {
					answer.write(buffer, 0, read);
				}
			}
			return answer.toString("UTF-8");
		} catch (final IOException e) {
			// Any I/O failure ends in null. That includes an HTTP error status, which makes
			// getInputStream throw.
			Log.i("ScoreoID", e.toString());
			return null;
		}
	}
}
