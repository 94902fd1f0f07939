/*
 * Shows a single map entry: a pager of preview images, an info message and an action button that
 * leads to download or install, together with subscription billing and ads. onCreate binds the
 * billing service, passes the item to the presenter and prepares the progress dialog. After that
 * the presenter drives the view through MapViewApi. Button clicks, permission results, purchase
 * results and the end of the loading gif go back to the presenter. Billing is usable only between
 * onServiceConnected and onServiceDisconnected. Every lifecycle callback is also forwarded to
 * Chartboost.
 */
package com.ralratix.maps.ui.activities.map;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.vending.billing.IInAppBillingService;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.bumptech.glide.Glide;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.ralratix.maps.model.dto.DialogPrices;
import com.ralratix.maps.model.dto.MapItem;
import com.ralratix.maps.model.dto.ProductItem;
import com.ralratix.maps.model.utils.FilePathUtils;
import com.ralratix.maps.ui.activities.map.pager.ImagePagerAdapter;
import com.ralratix.maps.ui.base.BaseActivity;
import com.ralratix.maps.ui.util.GifLoopListener;
import com.ralratix.maps.ui.util.UpdateDialog;
import com.map.gta.R;

import java.io.File;
import java.text.NumberFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity to show an instance of a {@link MapItem}
 */
public class MapActivity extends BaseActivity<MapContract.MapPresenterApi> implements
        ServiceConnection, MapContract.MapViewApi {

    //region Variables

    @BindView(R.id.buttonAction)
    Button btAction;
    @BindView(R.id.constraintLayoutInfo)
    ConstraintLayout clInfo;
    @BindView(R.id.imageViewGif)
    ImageView ivGif;
    @BindView(R.id.textViewInfoMessage)
    TextView tvInfoMessage;
    @BindView(R.id.textViewInfoTitle)
    TextView tvInfoTitle;
    @BindView(R.id.viewPagerPreview)
    ViewPager vpPreview;
    /**
     * Billing service from google play
     */
    IInAppBillingService billingService;
    /**
     * Download progress dialog
     */
    private ProgressDialog progressDialog;
    /**
     * Created in onCreate. loadRewardedAd uses it to show an AppLovin ad once one is received.
     */
    private AppLovinInterstitialAdDialog interstitialAd;
    //endregion

    //region Public methods

    /**
     * Starts the activity
     *
     * @param context activity's context
     * @param element item to show
     */
    public static void start(Context context, MapItem element) {
        Intent intent = new Intent(context, MapActivity.class);
        // Written under "element", the key onCreate reads back.
        intent.putExtra("element", element);

        context.startActivity(intent);
    }

    //endregion

    //region Presenter

    @Override
    public void showInfoDialog(DialogPrices dialogPrices) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Title and message are set only when they are non-empty, so the dialog does not get a
        // blank header or body.
        if (!FilePathUtils.isEmpty(dialogPrices.getTitle()))
            builder.setTitle(dialogPrices.getTitle());
        if (!FilePathUtils.isEmpty(dialogPrices.getMessage()))
            builder.setMessage(dialogPrices.getMessage());


        AlertDialog dialog = builder.create();
        dialog.setView(new UpdateDialog(this)
                .loadGif(FilePathUtils.isEmpty(dialogPrices.getGifLink()) ? "" : dialogPrices.getGifLink())
                .addButtons(dialogPrices.getProducts(), which -> {
                    // Only button index 0 starts a purchase, and it always buys the first product
                    // in the list. The dialog is dismissed whatever the index.
                    if (which == 0)
                        buyItem(((ProductItem) dialogPrices.getProducts().get(0)).getProductId());
                    dialog.dismiss();
                })
                .getView());
        dialog.show();
    }

    @Override
    public void showInfoMessage(String message) {
        // The font is loaded from assets again on every call.
        tvInfoMessage.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/comforta.ttf"));
        tvInfoMessage.setText(message);
    }

    @Override
    public void openFile(String path, String mime) {
        // The button is disabled before the viewer opens so a second tap cannot launch it twice.
        // onResume enables it again when the user comes back.
        btAction.setEnabled(false);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), mime);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
    }

    @Override
    public void showPreview(String[] images) {
        ImagePagerAdapter adapter = new ImagePagerAdapter(images, this);

        // Space between pages comes from the pager_padding dimension.
        vpPreview.setPageMargin(getResources().getDimensionPixelSize(R.dimen.pager_padding));
        vpPreview.setAdapter(adapter);
    }

    @Override
    public void updateDownloadProgress(int progress) {
        // progressDialog exists only after onCreate, so the presenter must not report progress
        // earlier.
        progressDialog.setProgress(progress);
    }

    @Override
    public void setActionLabel(boolean isUnzip) {
        btAction.setText(getString(isUnzip ? R.string.install : R.string.download));
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public boolean hasPermissions(String... permissions) {
        // Below API 23 permissions are granted at install time, so the loop is skipped and the
        // result is true. Example: two permissions with the second denied return false on the
        // second pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                    return false;
            }
        }
        return true;
    }

    //endregion

    //region Activity

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void showActionButton() {
        // INVISIBLE keeps the info layout's space, so the button does not move as the info hides.
        clInfo.setVisibility(View.INVISIBLE);
        btAction.setVisibility(View.VISIBLE);
    }

    @Override
    public Bundle showAd() {
        // Asks billing API version 3 for the "subs" purchases with no continuation token. The
        // result is null when the service is not connected or the remote call fails.
        Bundle buyIntentBundle = null;
        try {
            if (billingService != null) {
                buyIntentBundle = billingService.getPurchases(3, getPackageName(), "subs", null);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return buyIntentBundle;
    }

    @Override
    public void showLoadingGif() {
        // Any gif already running is stopped first so the new load starts from its first frame.
        Handler h = new Handler(Looper.getMainLooper());
        Drawable drawable = ivGif.getDrawable();
        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable) drawable;

            if (animatable.isRunning())
                animatable.stop();
        }
        Glide.with(this)
                .asGif()
                .load("file:///android_asset/loading.gif")
                .listener(new GifLoopListener(1))
                .into(ivGif);
        // The gif becomes visible 100 ms later, and the button stays disabled for the whole wait.
        // After gif_duration_in_mills ms the gif is hidden, the button is enabled again and the
        // presenter moves on. The presenter's next step therefore depends on this timer, not on
        // the gif actually finishing.
        h.postDelayed(() -> ivGif.setVisibility(View.VISIBLE), 100);
        btAction.setEnabled(false);
        h.postDelayed(() -> {
            ivGif.setVisibility(View.GONE);
            btAction.setEnabled(true);

            presenter.onLoadingFinished();
        }, getResources().getInteger(R.integer.gif_duration_in_mills));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 is the request code buyItem passes when it launches the purchase. Only a RESULT_OK
        // result is parsed. The productId from the purchase JSON goes to the presenter, and
        // malformed JSON is only logged.
        if (requestCode == 1001) {
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");

            if (resultCode == RESULT_OK) {
                try {
                    JSONObject jo = new JSONObject(purchaseData);
                    String productId = jo.getString("productId");

                    presenter.handlePurchase(productId);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Chartboost sees the back press first. The activity closes only when Chartboost does not
        // consume it.
        if (!Chartboost.onBackPressed())
            super.onBackPressed();
    }

    @OnClick(R.id.buttonAction)
    void onClick(View v) {
        if (v.getId() == R.id.buttonAction)
            presenter.onActionClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The service intent names its package explicitly, because an implicit intent cannot bind
        // a service from API 21. The binder arrives later in onServiceConnected.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        bindService(serviceIntent, this, Context.BIND_AUTO_CREATE);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/items.ttf");
        tvInfoTitle.setTypeface(typeface);
        btAction.setTypeface(typeface);

        // Reads the key written by start. The title is set before the presenter loads the item.
        MapItem item = getIntent().getParcelableExtra("element");
        setTitleText(item.getTitle());
        presenter.loadElement(item);

        // Non-cancelable so the user cannot close it during a download. It uses a horizontal,
        // determinate bar that updateDownloadProgress fills.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);

        initAds();
        interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(getApplicationContext()), this);
        Chartboost.onCreate(this);
        // Each time a rewarded video completes, another one is cached at the same location, so
        // loadRewardedAd's later hasRewardedVideo check can succeed.
        Chartboost.setDelegate(new ChartboostDelegate() {
            @Override
            public void didCompleteRewardedVideo(String location, int reward) {
                super.didCompleteRewardedVideo(location, reward);

                Chartboost.cacheRewardedVideo("Level Complete");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // billingService is non-null only while connected, so unbinding is skipped after a
        // disconnect or when the service never connected.
        if (billingService != null)
            unbindService(this);
        // The dialog is dismissed here because hideDownloadProgress only hides it, which keeps its
        // window alive.
        progressDialog.dismiss();

        super.onDestroy();
        Chartboost.onDestroy(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Chartboost.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {

        // Results are empty when the request was cancelled
        if (requestCode == 209 && grantResults.length > 1 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED)
            presenter.onPermissionsGranted();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Enables again the button that openFile disabled before leaving for the viewer.
        btAction.setEnabled(true);
        Chartboost.onResume(this);
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Wraps the binder in the billing interface. From here on, showAd and buyItem can reach
        // the service.
        billingService = IInAppBillingService.Stub.asInterface(iBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Cleared so billing calls are skipped while the service is gone.
        billingService = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Chartboost.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Chartboost.onStop(this);
    }

    //endregion

    //region Private methods

    @Override
    public void showNetworkError() {
        Toast.makeText(this, getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showGenericError() {
        Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDownloadProgress() {
        progressDialog.setMessage(getString(R.string.downloading));
        // Shows the count as current/max and the percentage in the locale's percent format.
        progressDialog.setProgressNumberFormat("%1d/%2d");
        progressDialog.setProgressPercentFormat(NumberFormat.getPercentInstance());

        progressDialog.show();
    }

    @Override
    public void hideDownloadProgress() {
        // Progress is reset to 0 before hiding, so the next download starts from an empty bar on
        // the same reused dialog.
        progressDialog.setProgress(0);
        progressDialog.hide();
    }

    @Override
    public void loadRewardedAd() {
        // An AppLovin interstitial is tried first and shown as soon as it arrives. If loading
        // fails, a Chartboost rewarded video is shown only when one is already cached at "Level
        // Complete". Otherwise nothing is shown.
        AppLovinSdk.getInstance(getApplicationContext())
                .getAdService()
                .loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                    @Override
                    public void failedToReceiveAd(int errorCode) {
                        if (Chartboost.hasRewardedVideo("Level Complete")) {
                            Chartboost.showRewardedVideo("Level Complete");
                        }
                    }

                    @Override
                    public void adReceived(AppLovinAd ad) {
                        interstitialAd.showAndRender(ad);
                    }
                });
    }

    /**
     * Performs the purchase of the product.
     * If user buys, will receive a response.
     */
    private void buyItem(String productId) {

        // Requests a buy intent with billing API version 3, type "subs" and payload "app_buy". The
        // purchase screen is launched with request code 1001 so onActivityResult can match the
        // result. Nothing happens when the service is not connected or the bundle holds no
        // BUY_INTENT, and remote or send failures are only logged.
        try {
            if (billingService != null) {
                Bundle request = billingService.getBuyIntent(
                        3, getPackageName(), productId, "subs", "app_buy");

                PendingIntent build = request.getParcelable("BUY_INTENT");
                if (build != null)
                    startIntentSenderForResult(build.getIntentSender(), 1001,
                            new Intent(), 0, 0, 0);

            }
        } catch (RemoteException | IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    //endregion
}
