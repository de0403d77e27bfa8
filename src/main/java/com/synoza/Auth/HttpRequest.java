/*
 * Logs in to the server with an auth token on a background thread and hands the first line of the
 * service's answer to a callback. StartRequest saves the callback and starts GetCookieTask. The
 * task sends the token to the login path with redirects off and expects a 302 that leaves an ACSID
 * cookie in the shared client's cookie store. It then requests the service URL with that same
 * client, so the cookie goes along. Failures of any kind are reported as RESULT_UNKNOWN, and the
 * callback runs on the worker thread because doInBackground calls it.
 */
package com.synoza.Auth;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpRequest {

	/**
	 * Only RESULT_UNKNOWN is sent by this class itself; on success the callback gets the server's
	 * raw first line instead.
	 */
	public static final String RESULT_FAIL = "FAIL";
	public static final String RESULT_BONUS = "BONUS";
	public static final String RESULT_NOTAUTH = "NOTAUTH";
	public static final String RESULT_UNKNOWN = "UNKNOWN";
	
	// The game server's address; a run may point it elsewhere with -Dgarage.server=URL.
	private static final String SERVER = System.getProperty("garage.server", "https://auth-backend.example/");
	private static String SERVICE_NAME = "garage";
	/**
	 * One client per instance serves both requests, so the cookie it stores at login is sent with
	 * the service request.
	 */
	private DefaultHttpClient httpClient = new DefaultHttpClient();
	
	/**
	 * Replaced on every StartRequest and read only when a task reaches its end.
	 */
	private HttpRequestCallback endCallback = null;
	
	public interface HttpRequestCallback {
		public void Event(String result);
	}

	
	/**
	 * Returns at once; the result arrives later through the callback.
	 */
	public void StartRequest(String authToken, HttpRequestCallback requestCallback) {
		endCallback = requestCallback;
		new GetCookieTask().execute(authToken);
	}
	
	private class GetCookieTask extends AsyncTask<String, String, Void> {
		
        @Override
        protected Void doInBackground(String... tokens) {
        	
            try {
            	// Redirects are off so the login's 302 is seen here instead of being followed.
            	httpClient.getParams().setBooleanParameter("http.protocol.handle-redirects", false);

            	// Establish connection with app engine (with authentication token)
            	String continueURL = SERVER +
            						SERVICE_NAME;

            	// The continue value is SERVER followed by SERVICE_NAME, and only the first token
            	// is used; with no token the index fails and the catch reports RESULT_UNKNOWN.
            	HttpGet method = new HttpGet(SERVER + "_ah/login?continue=" +
            					continueURL + "&auth=" + tokens[0]);
            	final HttpResponse res = httpClient.execute(method);
            	int statusCode = res.getStatusLine().getStatusCode();
            	// The login answer is read to its end, so its connection is free for the next request.
            	EntityUtils.consume(res.getEntity());

            	// Only a 302 that sets the ACSID cookie counts as a successful login; any other
            	// answer reports RESULT_UNKNOWN.
            	if (statusCode == 302) {
            		// Get ACSID cookie
            		for (Cookie cookie : httpClient.getCookieStore().getCookies()) {
            			// The cookie name is matched without regard to case.
            			if (cookie.getName().equalsIgnoreCase("ACSID")) {

            			       HttpGet getRequest = new HttpGet(SERVER +
            		           				SERVICE_NAME);
 
            		           HttpResponse response = httpClient.execute(getRequest);
 
            		           BufferedReader br = new BufferedReader(new InputStreamReader(
            			       (response.getEntity().getContent())));

            		           // Only the first line of the body is read; an empty body gives null
            		           // and so RESULT_UNKNOWN.
            		           String output = br.readLine();
            		           EntityUtils.consume(response.getEntity());
            		           
 
            		           if (output != null) {
            		        		// Inform the request is ended
            		        	   endCallback.Event(output);
            		           }
            		           else
            		           {
            		        	   endCallback.Event(RESULT_UNKNOWN);
            		           }
            		           
            		        // Returning here stops at the first ACSID cookie, so the callback
            		        // fires once.
            		        return null;
            			}
                    } 
            		// Reached when a 302 came back but no ACSID cookie was stored.
            		endCallback.Event(RESULT_UNKNOWN);

            	}
            	else
            	{
            		endCallback.Event(RESULT_UNKNOWN);
            		return null;
            	}

            } catch (Exception e) {
            	// Any exception, from the network or from a missing response body, ends in
            	// RESULT_UNKNOWN.
            	endCallback.Event(RESULT_UNKNOWN);
            }
            return null;
        }
	}	
}
