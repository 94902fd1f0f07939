/*
 * Builds one JSON record from an error's throwable, message, category, tag and detail, and writes
 * it to the Android error log under a single tag. report only starts an ErrorLogThread with its
 * arguments and returns at once.
 */
package com.ralratix.net;

import org.json.JSONException;
import org.json.JSONObject;

import android.util.Log;

/**
 * Reports errors as JSON records in the Android log, each saved on its own thread.
 */
final class ErrorReporter {
	private static final String	LOG_TAG	= "ErrorReporter";

	private ErrorReporter()
	{
	}

	public static void report(Throwable throwable, String message, ErrorType category, String tag, String detail)
	{
		new ErrorLogThread(throwable, message, category, tag, detail).start();
	}

	static void saveLog(Throwable throwable, String message, Enum category, String tag, String detail) throws JSONException
	{
		JSONObject	record;

		record = new JSONObject();
		record.put("message", message);
		// String.valueOf turns a null category or throwable into the text "null", so those keys
		// always appear. Passing null straight to JSONObject.put would leave the key out.
		record.put("category", String.valueOf(category));
		record.put("tag", tag);
		record.put("detail", detail);
		record.put("throwable", String.valueOf(throwable));
		Log.e(LOG_TAG, record.toString());
	}

}
