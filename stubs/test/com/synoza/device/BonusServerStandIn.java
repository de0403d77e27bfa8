// Stands in for the game's daily-bonus server (an App Engine app): its login endpoint /_ah/login,
// which turns an auth token into an ACSID session cookie, and its /garage page, which pays the bonus.
package com.synoza.device;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * HTTP on 127.0.0.1, a free port. GET /_ah/login?continue=URL&amp;auth=TOKEN answers 302 to URL with
 * Set-Cookie ACSID (or sessionCookie) for any non-empty token (the token names the account). GET /garage with a known
 * ACSID answers BONUS when the account's last bonus is 24 or more hours old or never was, else FAIL;
 * without a known ACSID it answers NOTAUTH.
 */
public final class BonusServerStandIn {

	private static final long BONUS_PERIOD_MS = 24L * 60 * 60 * 1000;

	/** The session cookie's name: App Engine names it ACSID over http and SACSID over https. A test may set it. */
	public static String sessionCookie = "ACSID";

	private static String baseUrl = null;
	private static final Map<String, String> accountBySession = new HashMap<>();
	private static final Map<String, Long> lastBonusByAccount = new HashMap<>();

	private BonusServerStandIn() {}

	/** Starts the server once (later calls reuse it), sets System property garage.server to its base URL and returns that URL. */
	public static synchronized String Start() throws IOException {
		if (baseUrl == null) {
			HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			server.createContext("/_ah/login", BonusServerStandIn::Login);
			server.createContext("/garage", BonusServerStandIn::Garage);
			// Started from a daemon thread: the server's dispatcher thread takes that status, so it does not
			// keep the JVM alive. The socket is bound already; a request made before the dispatcher runs waits.
			Thread starter = new Thread(server::start);
			starter.setDaemon(true);
			starter.start();
			baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		}
		System.setProperty("garage.server", baseUrl);
		return baseUrl;
	}

	private static void Login(HttpExchange exchange) throws IOException {
		String continueUrl = null;
		String token = null;
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq < 0) continue;
				String name = pair.substring(0, eq);
				if (name.equals("continue")) continueUrl = pair.substring(eq + 1);
				else if (name.equals("auth")) token = pair.substring(eq + 1);
			}
		}
		if (continueUrl == null || token == null || token.isEmpty()) {
			Answer(exchange, 403, "NOTAUTH");
			return;
		}
		String session = UUID.randomUUID().toString().replace("-", "");
		synchronized (BonusServerStandIn.class) {
			accountBySession.put(session, token);
		}
		// Path=/ so the cookie also goes to /garage (without it the path would default to /_ah).
		exchange.getResponseHeaders().add("Set-Cookie", sessionCookie + "=" + session + "; Path=/");
		exchange.getResponseHeaders().add("Location", continueUrl);
		exchange.sendResponseHeaders(302, -1);
		exchange.close();
	}

	private static void Garage(HttpExchange exchange) throws IOException {
		List<String> cookieHeaders = exchange.getRequestHeaders().get("Cookie");
		String result = "NOTAUTH";
		synchronized (BonusServerStandIn.class) {
			String account = null;
			if (cookieHeaders != null) {
				for (String header : cookieHeaders) {
					for (String cookie : header.split(";")) {
						String[] nameValue = cookie.trim().split("=", 2);
						if (nameValue.length == 2 && nameValue[0].equals("ACSID") && accountBySession.containsKey(nameValue[1])) {
							account = accountBySession.get(nameValue[1]);
						}
					}
				}
			}
			if (account != null) {
				long now = System.currentTimeMillis();
				Long last = lastBonusByAccount.get(account);
				if (last == null || now - last >= BONUS_PERIOD_MS) {
					lastBonusByAccount.put(account, now);
					result = "BONUS";
				}
				else {
					result = "FAIL";
				}
			}
		}
		Answer(exchange, 200, result);
	}

	private static void Answer(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
