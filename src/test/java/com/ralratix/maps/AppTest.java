/*
 * Drives the whole app under Robolectric against a MockWebServer whose dispatcher answers each
 * path from served and logs it in requested. launch follows the manifest's launcher activity on to
 * MainActivity. tap clicks a laid-out list item and returns the intent it started. openMap builds
 * MapActivity from that intent, binding a fake billing service first if one is given. waitFor
 * alternates idling the main looper with real sleeps, so RxJava io threads and OkHttp calls can
 * finish. Each test then checks views, dialogs, toasts, files and logged requests.
 */
package com.ralratix.maps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.map.gta.R;
import com.ralratix.maps.model.local.StoragePaths;
import com.ralratix.maps.ui.activities.main.MainActivity;
import com.ralratix.maps.ui.activities.map.MapActivity;
import com.ralratix.maps.ui.activities.more.MoreActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import io.reactivex.schedulers.Schedulers;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's jobs, from the manifest's launcher activity on, against a MockWebServer at MAPS_HOST. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Catalogue with one map, whose title fills %s, and one more-apps item. Its sub1 product,
     * usage and more_apps entries feed the billing, map and more-apps tests. The map's relative
     * download_url is expected to be requested as /maps/a.zip.
     */
    static final String CATALOGUE = "{\"content\":[{\"title\":\"%s\",\"type\":\"map\",\"download_url\":\"maps/a.zip\","
            + "\"description\":\"Docks\",\"preview\":[\"p1\",\"p2\"]},{\"title\":\"Other apps\",\"type\":\"more_apps\"}],"
            + "\"dialog_prices\":{\"title\":\"Unlock\",\"message\":\"Pay\",\"gif_link\":\"loading.gif\",\"products\":[{\"product_id\":\"sub1\",\"button_title\":\"Buy\"}]},"
            + "\"usage\":[{\"description\":\"Use\"}],\"more_apps\":[{\"title\":\"Atlas\",\"market_id\":\"com.example.atlas\"}]}";
    /**
     * Version notice whose version fills %s. Setup serves "3", and serving "4" later makes the
     * next launch treat it as new. package_name becomes the store link that Get now opens.
     */
    static final String VERSION = "{\"version\":\"%s\",\"title\":\"New\",\"message\":\"Update now\",\"gif_link\":\"loading.gif\",\"package_name\":\"com.example.maps\"}";
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Body served for the map download and compared byte for byte with the saved file.
     */
    static final byte[] MAP_FILE = {80, 75, 5, 6, 0, 0, 0, 0, 1, 2, 3, 4};

    /**
     * Concurrent, because the server thread reads it while tests replace entries mid-test, as the
     * download-error test does.
     */
    final Map<String, MockResponse> served = new ConcurrentHashMap<>();
    /**
     * Appended from the server thread in arrival order, so a test can tell whether a download was
     * ever attempted.
     */
    final List<String> requested = Collections.synchronizedList(new ArrayList<>());
    MockWebServer server;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requested.add(request.getPath());
                MockResponse response = served.get(request.getPath());
                // Unknown paths get 404, so served.clear() makes every fetch fail.
                return response != null ? response : new MockResponse().setResponseCode(404);
            }
        });
        // Listens on the port of the address in the MAPS_HOST environment variable.
        server.start(Uri.parse(System.getenv("MAPS_HOST")).getPort());
        serve("/main.json", String.format(CATALOGUE, "Harbour"));
        serve("/version.json", String.format(VERSION, "3"));
        // The body is written as raw bytes through an okio Buffer rather than a String, so no text
        // encoding touches it.
        served.put("/maps/a.zip", new MockResponse().setBody(new okio.Buffer().write(MAP_FILE)));
        // Empties the download directory so a file left by an earlier test cannot satisfy the
        // saved-file checks. mkdirs comes first, because listFiles returns null for a missing
        // directory.
        File downloads = new File(StoragePaths.DOWNLOAD_DIR);
        downloads.mkdirs();
        for (File file : downloads.listFiles())
            file.delete();
    }

    @After
    public void stopServer() throws Exception {
        // Runs any tasks still queued on the main looper before the server goes away.
        shadowOf(Looper.getMainLooper()).idle();
        server.shutdown();
    }

    void serve(String path, String body) {
        served.put(path, new MockResponse().setBody(body));
    }

    static MapsApplication app() {
        return (MapsApplication) RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper and the app's background threads run until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 300 rounds, each idling 100 ms of looper time and sleeping 20 ms of real
        // time. That gives at least 6 seconds before the timeout assertion fails.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Checks once more after the loop, so a condition that turns true during the last round
        // still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void settle() throws InterruptedException {
        // The counter is a one-element array because a lambda can only capture effectively final
        // locals. Checks 1 to 10 are false and the eleventh is true, so settle always gives
        // exactly ten rounds.
        int[] rounds = {0};
        waitFor(() -> ++rounds[0] > 10);
    }

    /** Starts the manifest's launcher activity, and sets up the activity it opens. */
    static MainActivity launch() throws Exception {
        // The launcher comes from the manifest, so this follows whichever activity is declared
        // there instead of naming the splash class.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        // The splash screen opens the next one asynchronously. MainActivity is then built from
        // that exact intent, so extras such as update carry over.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        RecyclerView items = main.findViewById(R.id.recyclerViewItems);
        // A non-null adapter is the readiness signal every test relies on.
        waitFor(() -> items.getAdapter() != null);
        return main;
    }

    /** Lays the list out and gives the text of each item's view with the given id. */
    static List<String> texts(RecyclerView list, int textId) {
        // Explicit measure and layout make the RecyclerView bind its children. The 8000-pixel
        // height holds every item of these short lists, so child index equals adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        return texts;
    }

    static List<String> titles(Activity activity) {
        return texts(activity.findViewById(R.id.recyclerViewItems), R.id.textViewElement);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the main list's item at the position, and gives the intent it starts. */
    static Intent tap(MainActivity main, int position) {
        // Called only for its layout side effect, so that the child at position exists before the
        // click.
        titles(main);
        ((RecyclerView) main.findViewById(R.id.recyclerViewItems)).getChildAt(position).performClick();
        // Null if the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the first map from the main list, with the billing service bound when one is given. */
    static MapActivity openMap(Billing billing) throws Exception {
        // Registers billing as the service returned when the app binds the Play billing intent.
        // With null, nothing is registered.
        if (billing != null)
            shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(
                    new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                    new ComponentName("com.android.vending", "Billing"), billing);
        // Lets ten rounds of looper and background work run before the screen is inspected.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, tap(launch(), 0)).setup().get();
        settle();
        return map;
    }

    /** A billing service of the test's own, owning the given products. */
    static class Billing extends IInAppBillingService.Stub {
        final Bundle purchases = new Bundle();
        String buySku;

        Billing(String... owned) {
            purchases.putInt("RESPONSE_CODE", 0);
            purchases.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(List.of(owned)));
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String token) {
            return purchases;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
            buySku = sku;
            return new Bundle();
        }
    }

    @Test
    public void startWithEmptyStoreListsAndStoresServedCatalogue() throws Exception {
        MainActivity main = launch();
        assertEquals(List.of("Harbour", "Other apps"), titles(main));
        // Subscribed on an io thread and awaited, because the test itself runs on the main thread.
        waitFor(() -> app().dataHelper.hasStoredMaps().subscribeOn(Schedulers.io()).blockingGet());
        assertEquals("3", app().dataHelper.getVersion());
    }

    @Test
    public void offlineStartListsBundledCatalogue() throws Exception {
        // Every request now gets 404, and the expected titles come from the app's own catalogue.
        served.clear();
        assertEquals(List.of("Harbour District", "Desert Airfield", "More apps"), titles(launch()));
    }

    @Test
    public void returningStartWithSameVersionListsStoredCatalogue() throws Exception {
        launch();
        waitFor(() -> app().dataHelper.hasStoredMaps().subscribeOn(Schedulers.io()).blockingGet());
        serve("/main.json", String.format(CATALOGUE, "Changed"));
        // Changed is now served, but the version stays 3, so the stored list appears and no update
        // extra is passed.
        MainActivity main = launch();
        assertEquals(List.of("Harbour", "Other apps"), titles(main));
        assertFalse(main.getIntent().hasExtra("update"));
    }

    @Test
    public void newVersionFetchesCatalogueAndShowsNotice() throws Exception {
        launch();
        waitFor(() -> app().dataHelper.hasStoredMaps().subscribeOn(Schedulers.io()).blockingGet());
        serve("/main.json", String.format(CATALOGUE, "Lighthouse"));
        // Raising the served version to 4 makes the next launch fetch the new catalogue and show
        // the notice.
        serve("/version.json", String.format(VERSION, "4"));
        MainActivity main = launch();
        assertEquals(List.of("Lighthouse", "Other apps"), titles(main));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        // The title and message sit in the appcompat alert layout's views; the Get now button is
        // the app's own view.
        assertEquals("New", ((TextView) notice.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Update now", ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        Button getNow = notice.findViewById(R.id.buttonDialog);
        assertEquals("Get now", getNow.getText().toString());
        getNow.performClick();
        // Opens the store app's link built from package_name and closes the notice.
        assertEquals(Uri.parse("market://details?id=com.example.maps"), shadowOf(main).getNextStartedActivity().getData());
        assertFalse(notice.isShowing());
    }

    @Test
    public void mainListOpensMapsAndMoreApps() throws Exception {
        MainActivity main = launch();
        Intent map = tap(main, 0);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The tapped MapItem travels parcelled under the element extra.
        assertEquals("Harbour", ((com.ralratix.maps.model.dto.MapItem) map.getParcelableExtra("element")).getTitle());
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, tap(main, 1)).setup().get();
        assertEquals("Other apps", text(more, R.id.textViewTitle));
    }

    @Test
    public void mapScreenShowsTheMap() throws Exception {
        MapActivity map = openMap(null);
        assertEquals("Harbour", text(map, R.id.textViewTitle));
        assertEquals("Docks", text(map, R.id.textViewInfoMessage));
        assertEquals(2, ((ViewPager) map.findViewById(R.id.viewPagerPreview)).getAdapter().getCount());
        assertEquals("Download", text(map, R.id.buttonAction));
        assertEquals(View.VISIBLE, map.findViewById(R.id.buttonAction).getVisibility());
        // Back finishes the map screen.
        map.findViewById(R.id.imageViewBack).performClick();
        assertTrue(map.isFinishing());
    }

    @Test
    public void unpaidDownloadShowsPricesAndAsksForBuyIntent() throws Exception {
        Billing billing = new Billing();
        MapActivity map = openMap(billing);
        map.findViewById(R.id.buttonAction).performClick();
        // Permissions are not yet granted, so the first click requests them with code 209 instead
        // of acting.
        assertEquals(209, shadowOf(map).getLastRequestedPermission().requestCode);
        shadowOf(app()).grantPermissions(STORAGE);
        // The result is delivered by hand, with both permissions granted (0).
        map.onRequestPermissionsResult(209, STORAGE, new int[]{0, 0});
        // The gif is checked after 150 ms of looper time, before the prices dialog exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(View.VISIBLE, map.findViewById(R.id.imageViewGif).getVisibility());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(View.GONE, map.findViewById(R.id.imageViewGif).getVisibility());
        LinearLayout buttons = ShadowDialog.getLatestDialog().findViewById(R.id.linearLayoutBuyButtons);
        assertEquals("Buy", ((Button) buttons.getChildAt(0)).getText().toString());
        buttons.getChildAt(0).performClick();
        assertEquals("sub1", billing.buySku);
        // Asking for a buy intent must not start the download.
        assertFalse(requested.contains("/maps/a.zip"));
    }

    @Test
    public void paidDownloadSavesMapAndOpensIt() throws Exception {
        // Granting up front skips the permission request, so the click goes straight to the
        // download.
        shadowOf(app()).grantPermissions(STORAGE);
        MapActivity map = openMap(new Billing("sub1"));
        Button action = map.findViewById(R.id.buttonAction);
        action.performClick();
        // Read right after the click, while the download still runs in the background.
        assertEquals("Downloading…", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        waitFor(() -> "Install".contentEquals(action.getText()));
        // The saved name joins the title and the url's last segment with an underscore: Harbour
        // and maps/a.zip give Harbour_a.zip.
        File file = new File(StoragePaths.DOWNLOAD_DIR + "Harbour_a.zip");
        assertArrayEquals(MAP_FILE, Files.readAllBytes(file.toPath()));
        shadowOf(Looper.getMainLooper()).idle();
        // The second click on the same button, now labelled Install, opens the saved file by its
        // file URI with the zip MIME type.
        action.performClick();
        Intent open = shadowOf(map).getNextStartedActivity();
        assertEquals(Uri.fromFile(file), open.getData());
        assertEquals("application/zip", open.getType());
    }

    @Test
    public void purchaseResultStartsDownloadOfItsProductOnly() throws Exception {
        MapActivity map = openMap(new Billing());
        // A successful result under code 1001 whose purchase data names a product the catalogue
        // does not list starts no download.
        shadowOf(map).callOnActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\": \"other\"}"));
        settle();
        assertFalse(requested.contains("/maps/a.zip"));
        shadowOf(map).callOnActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\": \"sub1\"}"));
        waitFor(() -> "Install".contentEquals(((Button) map.findViewById(R.id.buttonAction)).getText()));
        assertTrue(requested.contains("/maps/a.zip"));
    }

    @Test
    public void downloadErrorsShowToasts() throws Exception {
        shadowOf(app()).grantPermissions(STORAGE);
        MapActivity map = openMap(new Billing("sub1"));
        // The connection drops partway through the body: the progress dialog closes and no partial
        // file is left.
        served.put("/maps/a.zip", new MockResponse().setBody(new okio.Buffer().write(MAP_FILE)).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        map.findViewById(R.id.buttonAction).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        settle();
        assertFalse(new File(StoragePaths.DOWNLOAD_DIR + "Harbour_a.zip").exists());
        // The connection drops right after the request, which gives the connection toast.
        served.put("/maps/a.zip", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        map.findViewById(R.id.buttonAction).performClick();
        waitFor(() -> "Check your internet connection".equals(ShadowToast.getTextOfLatestToast()));
        // A 500 reply gives the generic toast, and the button keeps its Download label.
        served.put("/maps/a.zip", new MockResponse().setResponseCode(500));
        map.findViewById(R.id.buttonAction).performClick();
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Download", text(map, R.id.buttonAction));
    }

    @Test
    public void moreAppsListsAppsAndOpensTheirStorePage() throws Exception {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, tap(launch(), 1)).setup().get();
        RecyclerView apps = more.findViewById(R.id.recyclerViewItems);
        waitFor(() -> apps.getAdapter() != null);
        // The app rows use textViewApp, not the main list's text id.
        assertEquals(List.of("Atlas"), texts(apps, R.id.textViewApp));
        apps.getChildAt(0).performClick();
        assertEquals(Uri.parse("market://details?id=com.example.atlas"), shadowOf(more).getNextStartedActivity().getData());
    }

    @Test
    public void shareStartsChooserWithStoreLink() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.imageViewShare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with the store web link for the app's own package.
        assertEquals("Have a look at these maps\nhttps://play.google.com/store/apps/details?id=com.map.gta",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
