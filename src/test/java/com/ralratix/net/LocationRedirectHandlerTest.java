/*
 * Checks two things about LocationRedirectHandler. A redirect to a market: location is recorded
 * and not followed, while a later http redirect is followed without replacing that record. A 302
 * with no Location header makes getLocationURI throw, and an ErrorReporter log entry follows.
 */
package com.ralratix.net;

import static org.junit.Assert.*;

import java.net.URI;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.ProtocolException;
import org.apache.http.message.BasicHttpRequest;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LocationRedirectHandlerTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts with a fresh handler
     * and an empty context.
     */
    final LocationRedirectHandler handler = new LocationRedirectHandler();
    final HttpContext context = new BasicHttpContext();

    /**
     * Builds a bare 302; null leaves out the Location header, which the second test uses as its
     * failing input.
     */
    HttpResponse redirect(String location) {
        HttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 302, "Found");
        if (location != null)
            response.addHeader("Location", location);
        return response;
    }

    @Test
    public void storeLocationIsKeptAndOtherIsFollowed() {
        context.setAttribute(ExecutionContext.HTTP_REQUEST, new BasicHttpRequest("GET", "/click"));
        assertFalse(handler.isRedirectRequested(redirect("market://details?id=com.example"), context));
        assertEquals(URI.create("market://details?id=com.example"), handler.getLocation());
        // This redirect is followed, yet getLocation still gives the market URI, so a followed
        // redirect does not overwrite the kept one.
        assertTrue(handler.isRedirectRequested(redirect("http://localhost/next"), context));
        assertEquals(URI.create("market://details?id=com.example"), handler.getLocation());
    }

    @Test
    public void failingLocationIsReportedOnItsOwnThread() throws Exception {
        assertThrows(ProtocolException.class, () -> handler.getLocationURI(redirect(null), context));
        // Polls up to 100 times at 20 ms, about two seconds, because the report may reach the log
        // only after getLocationURI has already thrown.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("ErrorReporter").isEmpty(); i++)
            Thread.sleep(20);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ErrorReporter");
        // Exactly one entry, so the single failure is reported once and not twice.
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg.contains("\"category\":\"CLICK_REDIRECTION_ERRORS\""));
        assertTrue(logs.get(0).msg.contains("\"detail\":\"getLocationURI\""));
        assertTrue(logs.get(0).msg.contains("ProtocolException"));
    }
}
