/*
 * Saves one error log off the caller's thread: the constructor keeps the throwable and its four
 * details, and run passes them to ErrorReporter.saveLog, printing any JSONException rather than
 * rethrowing it.
 */
package com.ralratix.net;

import org.json.JSONException;

final class ErrorLogThread extends Thread {
	private Throwable						throwable;
	private String							message;
	private Enum	category;
	private String							tag;
	private String							detail;

	ErrorLogThread(Throwable pthrowable, String pmessage, Enum pcategory, String ptag, String pdetail)
	{
		super();
		throwable = pthrowable;
		message = pmessage;
		category = pcategory;
		tag = ptag;
		detail = pdetail;
	}

	@Override
	public final void run()
	{
		try
		{
			ErrorReporter.saveLog(throwable, message, category, tag, detail);
		}
		catch (JSONException ex)
		{
			ex.printStackTrace();
		}
	}

}
