/*
 * Tests the app's parts in isolation under Robolectric: file naming, MapsStore, the DataHelper
 * cache, UpdateStore, download progress, parcelling, the update dialog's buttons, and the map and
 * splash presenters. Stores come from their generated factories, built with the test's context and
 * names. Presenters get a DataHelper and a view made with java.lang.reflect.Proxy, where each
 * method answers from a lambda keyed by method name. actionFor and splashEnd reduce what a
 * presenter did to a short string for the tests to compare.
 */
package com.ralratix.maps;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.map.gta.R;
import com.ralratix.maps.model.DataHelper;
import com.ralratix.maps.model.DataHelperImpl_Factory;
import com.ralratix.maps.model.api.listener.ProgressListener;
import com.ralratix.maps.model.api.network.ProgressResponseBody;
import com.ralratix.maps.model.db.MapsStore;
import com.ralratix.maps.model.db.RoomMapsStoreFactory;
import com.ralratix.maps.model.dto.AppInfo;
import com.ralratix.maps.model.dto.DialogPrices;
import com.ralratix.maps.model.dto.HomeData;
import com.ralratix.maps.model.dto.MapItem;
import com.ralratix.maps.model.dto.ProductItem;
import com.ralratix.maps.model.dto.Update;
import com.ralratix.maps.model.dto.UsageItem;
import com.ralratix.maps.model.prefs.SharedPrefsUpdateStoreFactory;
import com.ralratix.maps.model.prefs.UpdateStore;
import com.ralratix.maps.model.utils.FilePathUtils;
import com.ralratix.maps.ui.activities.map.MapContract;
import com.ralratix.maps.ui.activities.map.MapPresenter;
import com.ralratix.maps.ui.activities.map.MapPresenterFactory;
import com.ralratix.maps.ui.activities.splash.SplashContract;
import com.ralratix.maps.ui.activities.splash.SplashPresenter;
import com.ralratix.maps.ui.activities.splash.SplashPresenterFactory;
import com.ralratix.maps.ui.util.UpdateDialog;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    final Context context = RuntimeEnvironment.getApplication();

    static MapItem map(String title, String url, String... preview) {
        MapItem item = new MapItem();
        item.setTitle(title);
        item.setDownloadUrl(url);
        // No previews become null, not an empty array, so the store test builds an empty-array
        // item by hand to cover that case too.
        item.setPreview(preview.length > 0 ? preview : null);
        return item;
    }

    static ProductItem product(String id, String title) {
        ProductItem product = new ProductItem();
        product.setProductId(id);
        product.setButtonTitle(title);
        return product;
    }

    static AppInfo app(String marketId) {
        AppInfo app = new AppInfo();
        app.setMarketId(marketId);
        return app;
    }

    static UsageItem usage(String description) {
        UsageItem usage = new UsageItem();
        usage.setDescription(description);
        return usage;
    }

    /** Room refuses the main thread, which the test runs on. */
    static void offMain(Action work) {
        // Runs the work on an io thread and blocks until it completes, rethrowing any failure in
        // the test.
        Completable.fromAction(work).subscribeOn(Schedulers.io()).blockingAwait();
    }

    MapsStore store() {
        return RoomMapsStoreFactory.create(() -> context, () -> "rules.db").get();
    }

    UpdateStore preferences() {
        // Every call builds a store over the same name, which is how the update-store test checks
        // that values survive reopening.
        return SharedPrefsUpdateStoreFactory.create(() -> context, () -> "rules").get();
    }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, BiFunction<Method, Object[], Object> answer) {
        // Every call on the proxy, including equals, hashCode and toString, goes to answer. A null
        // answer for a method with a primitive return type throws NullPointerException.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> answer.apply(method, args));
    }

    @Test
    public void fileNamesAndExtensions() {
        // Spaces become underscores, and the name joins the title with the url's last path
        // segment, dropping the directories. An empty url gives null. A url whose last segment has
        // no extension keeps that segment alone: path.
        assertEquals("My_Map_a_b.zip", FilePathUtils.buildFileName(map("My Map", "files/a b.zip")));
        assertEquals("zip", FilePathUtils.getExtension(map("My Map", "files/a b.zip")));
        assertNull(FilePathUtils.buildFileName(map("My Map", "")));
        assertEquals("My_Map_path", FilePathUtils.buildFileName(map("My Map", "http://host.com/path")));
    }

    @Test
    public void storeReplacesEachTableAndKeepsPreviews() {
        MapsStore store = store();
        offMain(() -> {
            // Each insert replaces the whole table, so the earlier row old must be gone
            // afterwards.
            store.insertElements(List.of(map("old", "a.zip")));
            MapItem noPreview = map("C", "c.zip");
            noPreview.setPreview(new String[0]);
            // Covers previews of two entries, none (null), an empty array, and an entry holding an
            // empty string; each must come back equal.
            store.insertElements(List.of(map("A", "a.zip", "p1", "p2"), map("B", "b.zip"), noPreview, map("D", "d.zip", "p1", "")));
            assertEquals(List.of(map("A", "a.zip", "p1", "p2"), map("B", "b.zip"), noPreview, map("D", "d.zip", "p1", "")), store.getElements());
            store.insertApps(List.of(app("old")));
            store.insertApps(List.of(app("new")));
            assertEquals(List.of(app("new")), store.getApps());
            store.insertUsages(List.of(usage("old")));
            store.insertUsages(List.of(usage("new")));
            assertEquals(List.of(usage("new")), store.getUsages());
            store.insertProducts(List.of(product("old", "Old")));
            store.insertProducts(List.of(product("new", "New")));
            assertEquals(1, store.getProducts().size());
            assertEquals("new", store.getProducts().get(0).getProductId());
        });
    }

    @Test
    public void dataHelperCachesAndWritesNoNullProducts() {
        MapsStore store = store();
        UpdateStore preferences = preferences();
        // Only the update store and the maps store are real; the other two dependencies are null
        // for the calls this test makes.
        DataHelper helper = DataHelperImpl_Factory.create(() -> null, () -> null, () -> preferences, () -> store).get();
        offMain(() -> {
            store.insertElements(List.of(map("A", "a.zip")));
            store.insertProducts(List.of(product("sub1", "Buy")));
            assertEquals(List.of(map("A", "a.zip")), helper.getMaps().blockingFirst());
            store.insertElements(List.of(map("B", "b.zip")));
            // B is stored, yet getMaps still gives A, so the helper keeps its first result.
            assertEquals(List.of(map("A", "a.zip")), helper.getMaps().blockingFirst());
            // The DialogPrices here has no products, and saving must keep the stored sub1 instead
            // of writing null products.
            helper.saveHomeData(new HomeData(List.of(map("C", "c.zip")), List.of(), List.of(), new DialogPrices("T", "M", "G"))).blockingAwait();
            assertEquals(List.of(map("C", "c.zip")), store.getElements());
            assertEquals("sub1", store.getProducts().get(0).getProductId());
        });
    }

    @Test
    public void updateStoreKeepsVersionAndDialog() {
        UpdateStore preferences = preferences();
        // A fresh store gives null for the version.
        assertNull(preferences.getVersion());
        preferences.saveVersion("7");
        preferences.saveDialog(new DialogPrices("T", "M", "G"));
        UpdateStore reopened = preferences();
        assertEquals("7", reopened.getVersion());
        DialogPrices dialog = reopened.getDialog();
        assertEquals(List.of("T", "M", "G"), List.of(dialog.getTitle(), dialog.getMessage(), dialog.getGifLink()));
    }

    @Test
    public void progressCountsPercentagesAndFinishesAtEndOfStream() throws Exception {
        // Lets at most 512 bytes through per read, so the 2048-byte body arrives in four chunks.
        // After 512, 1024, 1536 and 2048 bytes it reports 25, 50, 75 and 100. The end-of-stream
        // read then gives 100 done.
        ForwardingSource chunked = new ForwardingSource(new Buffer().write(new byte[2048])) {
            @Override
            public long read(Buffer sink, long byteCount) throws java.io.IOException {
                return super.read(sink, Math.min(byteCount, 512));
            }
        };
        List<String> calls = new ArrayList<>();
        ProgressListener listener = (progress, finished) -> calls.add(progress + (finished ? " done" : ""));
        new ProgressResponseBody(ResponseBody.create(null, 2048, Okio.buffer(chunked)), listener).source().readByteArray();
        assertEquals(List.of("25", "50", "75", "100", "100 done"), calls);
        calls.clear();
        // With an unknown length (-1), 100 bytes report 0 and then 0 done. A zero-length body
        // reports only 0 done.
        new ProgressResponseBody(ResponseBody.create(null, -1, new Buffer().write(new byte[100])), listener).source().readByteArray();
        new ProgressResponseBody(ResponseBody.create(null, 0, new Buffer()), listener).source().readByteArray();
        assertEquals(List.of("0", "0 done", "0 done"), calls);
    }

    @Test
    public void mapItemAndUpdateCrossAParcel() {
        Parcel parcel = Parcel.obtain();
        map("A", "a.zip", "p1", "p2").writeToParcel(parcel, 0);
        new Gson().fromJson("{\"version\":\"2\",\"title\":\"T\",\"message\":\"M\",\"gif_link\":\"g.gif\",\"package_name\":\"com.x\"}", Update.class).writeToParcel(parcel, 0);
        // Both objects are read back from position 0 in the order they were written. If either
        // type's read order strayed from its write order, the fields would come back shifted.
        parcel.setDataPosition(0);
        assertEquals(map("A", "a.zip", "p1", "p2"), MapItem.CREATOR.createFromParcel(parcel));
        Update update = Update.CREATOR.createFromParcel(parcel);
        assertEquals(List.of("2", "T", "M", "g.gif", "com.x"),
                List.of(update.getVersion(), update.getTitle(), update.getMessage(), update.getGifLink(), update.getPackageName()));
    }

    @Test
    public void updateDialogButtonsTakeTheirPositionsAndCancelComesLast() {
        List<Integer> clicks = new ArrayList<>();
        // Each click reports its button's position. Cancel, added after the products, takes the
        // next position, 2.
        UpdateDialog dialog = new UpdateDialog(context).addButtons(List.of(product("a", "A"), product("b", "B")), clicks::add);
        LinearLayout buttons = dialog.getView().findViewById(R.id.linearLayoutBuyButtons);
        assertEquals(View.VISIBLE, buttons.getVisibility());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            texts.add(((Button) buttons.getChildAt(i)).getText().toString());
            buttons.getChildAt(i).performClick();
        }
        assertEquals(List.of("A", "B", "Cancel"), texts);
        assertEquals(List.of(0, 1, 2), clicks);
        // A single button with an empty title adds no child and hides the container.
        LinearLayout none = new UpdateDialog(context).addButton("", clicks::add).getView().findViewById(R.id.linearLayoutBuyButtons);
        assertEquals(0, none.getChildCount());
        assertEquals(View.GONE, none.getVisibility());
    }

    /** What the map screen does on its action: the loading gif (unpaid) or the download (paid). */
    String actionFor(List<ProductItem> products, Bundle owned) throws Exception {
        List<String> calls = new ArrayList<>();
        DialogPrices prices = new DialogPrices("T", "M", "G").setProducts(products);
        DataHelper data = proxy(DataHelper.class, (method, args) -> method.getName().equals("getDialogPrices") ? Observable.just(prices) : Observable.never());
        MapPresenter presenter = MapPresenterFactory.create(() -> data).get();
        presenter.attachView(proxy(MapContract.MapViewApi.class, (method, args) -> {
            calls.add(method.getName());
            return method.getName().equals("showAd") ? owned : method.getName().equals("hasPermissions") ? (Object) true : null;
        }));
        // Initialising and then settling lets the prices arrive before the item is loaded and its
        // action clicked.
        presenter.initialize();
        AppTest.settle();
        presenter.loadElement(map("A", "a.zip"));
        presenter.onActionClick();
        return calls.contains("showDownloadProgress") ? "download" : calls.contains("showLoadingGif") ? "gif" : "nothing";
    }

    /** Where the splash screen's presenter hands over to the main screen, with the server down: "main", "background" or "never". */
    String splashEnd(boolean localContent, boolean localUpdate) throws Exception {
        // An array, so the view's lambda can set it; it stays never if the view is not called.
        String[] end = {"never"};
        DataHelper data = proxy(DataHelper.class, (method, args) -> {
            switch (method.getName()) {
                // Nothing is stored and both fetches fail; the local loads succeed or fail by the
                // flags, and the saves complete at once.
                case "hasStoredMaps": return Single.just(false);
                case "loadHomeData": return localContent ? Observable.just(new HomeData(List.of(), List.of(), List.of(), new DialogPrices("T", "M", "G"))) : Observable.error(new IOException());
                case "loadAppDetails": return localUpdate ? Observable.just(new Gson().fromJson("{\"version\":\"2\"}", Update.class)) : Observable.error(new IOException());
                case "fetchHomeData": case "fetchAppDetails": return Observable.error(new IOException());
                case "saveHomeData": case "initializeHomeData": return Completable.complete();
                default: return null;
            }
        });
        SplashPresenter presenter = SplashPresenterFactory.create(() -> data).get();
        presenter.attachView(proxy(SplashContract.View.class, (method, args) -> {
            // Records whether the call came on the main looper's thread or on any other thread.
            end[0] = Looper.myLooper() == Looper.getMainLooper() ? "main" : "background";
            return null;
        }));
        presenter.initialize();
        AppTest.settle();
        return end[0];
    }

    @Test
    public void splashHandsOverOnMainThreadWhenLoadsFail() throws Exception {
        // In each tested mix where at least one local load fails, the hand-over must still come on
        // the main thread.
        assertEquals("main", splashEnd(true, true));
        assertEquals("main", splashEnd(true, false));
        assertEquals("main", splashEnd(false, true));
    }

    static Bundle purchases(int code, String... owned) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        // With no SKUs given, the item list key is left out entirely, not stored as an empty list.
        if (owned.length > 0)
            bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(List.of(owned)));
        return bundle;
    }

    @Test
    public void purchaseCheckBranches() throws Exception {
        List<ProductItem> sub1 = List.of(product("sub1", "Buy"));
        // Owning sub1 among other items starts the download. No product list, a null bundle, a
        // non-zero response code, or a missing item list each fall back to the gif.
        assertEquals("download", actionFor(sub1, purchases(0, "other", "sub1")));
        assertEquals("gif", actionFor(null, purchases(0, "sub1")));
        assertEquals("gif", actionFor(sub1, null));
        assertEquals("gif", actionFor(sub1, purchases(7, "sub1")));
        assertEquals("gif", actionFor(sub1, purchases(0)));
    }
}
