/*
 * Holds the fixed text and links for shared posts, plus the handlers that are told when a post
 * succeeds.
 */
package com.synoza.share;

import android.os.Handler;

public class Params {
	public static final String LINK = "http://share.example/garage";
	public static final String CAPTION = "Garage slot machine";
	public static final String DESCRIPTION = "Free slot machines for Android";
	public static final String MESSAGE = "I like to play free slot machines on my phone.";
	public static final String PICTURE = "http://images.example/share/picture.jpg";
	/**
	 * Both handlers stay null until SetHandlers stores them; the Facebook screen messages its
	 * handler directly.
	 */
	public static Handler twitterOkHandler = null;
	public static Handler facebookOkHandler = null;
	
	
	public static void SetHandlers (Handler twitter, Handler facebook) {
		twitterOkHandler = twitter;
		facebookOkHandler = facebook;
	}
}
