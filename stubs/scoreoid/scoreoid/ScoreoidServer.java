/*
 * Stand-in for the Scoreoid web service, which has closed down: a small HTTP server on 127.0.0.1
 * that answers /api/getScores with the scores it was started with, sorted by the order field
 * (asc or desc) and cut by the limit field, in the service's XML form.
 */
package scoreoid;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreoidServer {
	public static HttpServer start(final int pPort, final List<Integer> pScores) throws IOException {
		final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), pPort), 0);
		server.createContext("/api/getScores", pExchange -> {
			final Map<String, String> form = new HashMap<>();
			for(final String field : new String(pExchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
				final String[] pair = field.split("=", 2);
				form.put(pair[0], pair.length > 1 ? URLDecoder.decode(pair[1], UTF_8) : "");
			}
			final List<Integer> scores = new ArrayList<>(pScores);
			scores.sort("desc".equals(form.get("order")) ? Comparator.reverseOrder() : Comparator.naturalOrder());
			final int limit = Math.min(scores.size(), Integer.parseInt(form.getOrDefault("limit", "" + scores.size())));
			final StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<scores>\n");
			for(int i = 0; i < limit; i++) {
				xml.append("<player username=\"player").append(pScores.indexOf(scores.get(i)) + 1).append("\"><score score=\"").append(scores.get(i)).append("\" /></player>\n");
			}
			final byte[] answer = xml.append("</scores>\n").toString().getBytes(UTF_8);
			pExchange.sendResponseHeaders(200, answer.length);
			try(OutputStream out = pExchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		return server;
	}
}
