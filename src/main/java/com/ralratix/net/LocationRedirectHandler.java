package com.ralratix.net;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolException;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

/**
 * Keeps the location of the last requested redirection so that it can be read once the request is done.
 */
final class LocationRedirectHandler extends DefaultRedirectHandler {
	/**
	 * Last location seen by either override; null until one is set, and overwritten rather than
	 * cleared between requests.
	 */
	private URI	location;

	public final URI getLocation()
	{
		return(location);
	}

	@Override
	public final URI getLocationURI(HttpResponse paramHttpResponse, HttpContext paramHttpContext) throws ProtocolException
	{
		URI	result;

		result = null;
		try
		{
			// Stored first so that followed redirects are reported too; on ProtocolException the
			// old value stays and the exception is reported, then thrown on to the client.
			location = super.getLocationURI(paramHttpResponse, paramHttpContext);
			result = location;
		}
		catch (ProtocolException exception)
		{
			ErrorReporter.report(exception, null, ErrorType.CLICK_REDIRECTION_ERRORS, null, "getLocationURI");
			exception.printStackTrace();
			throw exception;
		}
		return(result);
	}

	@Override
	public final boolean isRedirectRequested(HttpResponse paramHttpResponse, HttpContext paramHttpContext)
	{
		boolean	result;
		Header	locationHeader;
		String	file;

		// When a response has several Location headers, only the last one counts.
		locationHeader = paramHttpResponse.getLastHeader("Location");
		if (locationHeader != null)
		{
			file = locationHeader.getValue();
			if (LocationMatcher.isKnownTarget(file) || LocationMatcher.isKnownRedirect(file))	// Matching locations are kept instead of being followed
			{
				try
				{
					location = new URI(file);
					// Not following keeps the client on this response; the target is read
					// afterwards through getLocation.
					result = false;
				}
				catch (URISyntaxException exception)
				{
					// An unparseable matching location falls back to the default decision and
					// leaves location unchanged.
					ErrorReporter.report(exception, null, ErrorType.CLICK_REDIRECTION_ERRORS, file, "isRedirectRequested");
					result = super.isRedirectRequested(paramHttpResponse, paramHttpContext);
				}
			}
			else
				result = super.isRedirectRequested(paramHttpResponse, paramHttpContext);
		}
		else
			result = super.isRedirectRequested(paramHttpResponse, paramHttpContext);
		return(result);
	}
	
}
