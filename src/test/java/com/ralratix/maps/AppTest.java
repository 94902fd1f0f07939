package com.ralratix.maps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.map.gta.R;
import com.ralratix.maps.ui.activities.main.MainActivity;
import com.ralratix.maps.ui.activities.splash.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's jobs, from the launcher activity on, against a MockWebServer at MAPS_HOST. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static final String CATALOGUE = "{\"content\":[{\"title\":\"%s\",\"type\":\"map\",\"download_url\":\"maps/a.zip\","
            + "\"description\":\"Docks\",\"preview\":[\"p1\",\"p2\"]},{\"title\":\"Other apps\",\"type\":\"more_apps\"}],"
            + "\"dialog_prices\":{\"title\":\"Unlock\",\"message\":\"Pay\",\"gif_link\":\"loading.gif\",\"products\":[{\"product_id\":\"sub1\",\"button_title\":\"Buy\"}]},"
            + "\"usage\":[{\"description\":\"Use\"}],\"more_apps\":[{\"title\":\"Atlas\",\"market_id\":\"com.example.atlas\"}]}";
    static final String VERSION = "{\"version\":\"%s\",\"title\":\"New\",\"message\":\"Update now\",\"gif_link\":\"loading.gif\",\"package_name\":\"com.example.maps\"}";

    final Map<String, MockResponse> served = new HashMap<>();
    MockWebServer server;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse response = served.get(request.getPath());
                return response != null ? response : new MockResponse().setResponseCode(404);
            }
        });
        server.start(java.net.URI.create(System.getenv("MAPS_HOST")).getPort());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    void serve(String path, String body) {
        served.put(path, new MockResponse().setBody(body));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Runs the launcher activity until it opens the next one, and returns that one set up. */
    static MainActivity launch() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView items = main.findViewById(R.id.recyclerViewItems);
        waitFor(() -> items.getAdapter() != null);
        return main;
    }

    static List<String> titles(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.textViewElement)).getText().toString());
        return titles;
    }

    @Test
    public void startWithEmptyStoreListsServedCatalogue() throws Exception {
        serve("/main.json", String.format(CATALOGUE, "Harbour"));
        serve("/version.json", String.format(VERSION, "3"));
        MainActivity main = launch();
        assertEquals(List.of("Harbour", "Other apps"), titles(main.findViewById(R.id.recyclerViewItems)));
    }
}
