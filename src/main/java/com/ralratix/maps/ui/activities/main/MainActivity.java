/*
 * Shows the home list of map entries and, when started with an update extra, opens an update
 * prompt one second after creation. The presenter delivers the entries through showItems, which
 * builds a new adapter whose click handler sends "more app" entries to MoreActivity and every
 * other entry to MapActivity. onCreate gives the RecyclerView its layout manager, reads the
 * optional update from the intent and starts the ad SDKs. The shared main-thread handler carries
 * the delayed dialog and is cleared in onDestroy. The steps after super.onCreate use rvItems, so
 * the view must already be bound when super.onCreate returns.
 */
package com.ralratix.maps.ui.activities.main;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.ralratix.maps.model.dto.AppKind;
import com.ralratix.maps.model.dto.MapItem;
import com.ralratix.maps.model.dto.Update;
import com.ralratix.maps.ui.activities.main.adapter.MainAdapter;
import com.ralratix.maps.ui.activities.map.MapActivity;
import com.ralratix.maps.ui.activities.more.MoreActivity;
import com.ralratix.maps.ui.base.BaseActivity;
import com.ralratix.maps.ui.util.UpdateDialog;
import com.map.gta.R;

import java.util.List;

public class MainActivity extends BaseActivity<MainContract.MainPresenterApi> implements MainContract.MainViewApi {

    //region Variables
    @BindView(R.id.recyclerViewItems)
    RecyclerView rvItems;
    /**
     * Bound to the main looper so the delayed dialog is built on the UI thread. Every post goes
     * through this one instance, so onDestroy can cancel them all at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    //endregion

    //region Public methods

    /**
     * Starts the activity
     *
     * @param context activity's context
     * @param update  update to show in a dialog, may be null
     */
    public static void start(Context context, Update update) {
        Intent intent = new Intent(context, MainActivity.class);
        // The extra is written under "update", the key onCreate reads back. When update is null
        // the extra is left out, getParcelableExtra then returns null and no dialog is scheduled.
        if (update != null) intent.putExtra("update", update);

        context.startActivity(intent);
    }

    //endregion

    //region Presenter

    @Override
    public void showItems(List<MapItem> items) {
        // Each call creates a new adapter instead of updating the old one, so a second delivery
        // replaces the whole list. MORE_APP entries open MoreActivity with only the title. Every
        // other kind opens MapActivity with the whole item.
        MainAdapter adapter = new MainAdapter(items, this, item -> {
            if (item.getKind() == AppKind.MORE_APP) MoreActivity.start(this, item.getTitle());
            else MapActivity.start(this, item);
        });
        rvItems.setAdapter(adapter);
    }

    //endregion

    //region Activity

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before any adapter arrives, because RecyclerView lays out no rows without a layout
        // manager.
        rvItems.setLayoutManager(new LinearLayoutManager(this));
        setTitleText(R.string.app_name);

        // Reads the key written by start; null means no update was passed.
        Update update = getIntent().getParcelableExtra("update");
        if (update != null) showUpdateDialog(update);

        loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending update dialog so it does not show on a destroyed window.
        handler.removeCallbacksAndMessages(null);
    }

    //endregion

    //region Private methods

    private void showUpdateDialog(Update update) {
        // The dialog is built and shown 1000 ms after the call. Posting through the shared handler
        // lets onDestroy drop it if the activity goes away first.
        handler.postDelayed(() -> {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(update.getTitle())
                    .setMessage(update.getMessage())
                    .create();
            // The custom view is attached after create because its button callback calls
            // dialog.dismiss, so the dialog must already exist when that callback is built.
            dialog.setView(new UpdateDialog(this)
                    .loadGif(update.getGifLink())
                    .addButton(getString(R.string.get_now), which -> {
                        dialog.dismiss();
                        // Only button index 0 opens the store page, and the dialog is dismissed
                        // for every index. The market scheme is tried first; when no installed app
                        // handles it, ActivityNotFoundException switches to the web page for the
                        // same package name.
                        if (which == 0)
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + update.getPackageName())));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + update.getPackageName())));
                            }
                    })
                    .getView());
            dialog.show();
        }, 1000);
    }

    /**
     * Initialises the ad SDKs and preloads one AppLovin interstitial, which is never shown from
     * this screen. If the load fails, a Chartboost rewarded video is cached at the "Level
     * Complete" location, the same location MapActivity checks before it shows one.
     */
    private void loadAd() {
        initAds();
        Chartboost.startWithAppId(this, getString(R.string.chartboost_key), getString(R.string.chartboost_signature));
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void failedToReceiveAd(int errorCode) {
                Chartboost.cacheRewardedVideo("Level Complete");
            }

            @Override
            public void adReceived(AppLovinAd ad) {
            }
        });

    }

    //endregion
}
