/*
 * Checks a link's prefix against the store app's scheme or the store's web details address. Both
 * checks answer false for null and match case-sensitively.
 */
package com.ralratix.net;

/**
 * Tells the two store link forms that the app opens itself: the store app's link and the store's
 * web link.
 */
final class LocationMatcher {
	private static final String	STORE_TARGET	= "market://";
	private static final String	STORE_REDIRECT	= "https://play.google.com/store/apps/details";

	private LocationMatcher()
	{
	}

	public static boolean isKnownTarget(String location)
	{
		return(location != null && location.startsWith(STORE_TARGET));
	}

	public static boolean isKnownRedirect(String location)
	{
		return(location != null && location.startsWith(STORE_REDIRECT));
	}

}
