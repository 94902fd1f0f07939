/*
 * Base screen that inflates the subclass's layout, binds views with ButterKnife and forwards
 * onStart, onStop and onDestroy to its presenter. The presenter field must already be set when
 * onCreate runs, because onCreate calls attachView and initialize on it right after binding. The
 * share and title views are looked up by id and wired only when present. Banner loading is opt-in
 * through initAds.
 */
package com.ralratix.maps.ui.base;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import dagger.android.support.DaggerAppCompatActivity;

import com.c.c_2;
import com.map.gta.R;

public abstract class BaseActivity<P extends Presenter> extends DaggerAppCompatActivity implements BaseView {

    protected P presenter;

    private com.c.b.b.a_2 adView;
    ImageView backButton;
    ImageView shareButton;
    TextView titleView;

    /**
     * Call only after onCreate, and only on a layout that contains textViewTitle, since titleView
     * is null otherwise.
     */
    protected void setTitleText(String title) {
        titleView.setText(title);
    }

    protected void setTitleText(int stringRId) {
        titleView.setText(this.getString(stringRId));
    }

    protected abstract int getLayoutId();

    protected abstract boolean hasBackButton();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());

        ButterKnife.bind(this);

        presenter.attachView(this);
        presenter.initialize();
        // When this returns true, the layout must contain imageViewBack; the button is shown and
        // closes the screen through finish().
        if (hasBackButton()) {
            backButton = findViewById(R.id.imageViewBack);
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(v -> finish());
        }

        shareButton = findViewById(R.id.imageViewShare);
        if (shareButton != null) {
            shareButton.setOnClickListener(v -> {
                shareApp();
            });
        }

        titleView = findViewById(R.id.textViewTitle);
        if (titleView != null) {
            // The typeface is read again from the assets file fonts/items.ttf on every creation.
            titleView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/items.ttf"));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.stop();
    }

    // Initializes the ad SDK on first use, then loads a banner.
    protected void initAds() {
        // A null result from com.c.b_2.a() takes the first branch, which passes this activity, a
        // c_2 callback and the revmob_key string to com.c.b_2.a. In that branch, only the
        // callback's a() continues to loadAd, and a(String) does nothing. A non-null result goes
        // straight to loadAd.
        if (com.c.b_2.a() == null) {
            com.c.b_2.a(this, new c_2() {
                @Override
                public void a(String s) {

                }

                @Override
                public void a() {
                    loadAd();
                }
            }, getString(R.string.revmob_key));
        } else {
            loadAd();
        }
    }

    private void loadAd() {

        // adView keeps the result for showAd. Of the three callbacks, only b() leads on to showAd;
        // b(String) and c() are empty.
        adView = com.c.b_2.a().a(this, new c_2() {
            @Override
            public void b(String s) {

            }

            @Override
            public void b() {

                showAd();
            }

            @Override
            public void c() {
            }
        });
    }

    private void showAd()
    {
        // The view changes are posted with runOnUiThread, so they run on the UI thread whichever
        // thread calls showAd.
        runOnUiThread(() -> {
            ViewGroup frameLayoutAds = findViewById(R.id.frameLayoutAds);

            // The view is detached from any earlier parent first, because adding a view that
            // already has a parent throws IllegalStateException.
            if(adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }

            adView.setGravity(Gravity.BOTTOM);
            frameLayoutAds.addView(adView);
            adView.e();
        });
    }

    public void shareApp() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The body is share_message, a newline, then market_url with this app's package name
        // appended directly, with no separator added between them.
        String shareBody = getString(R.string.share_message) + "\n" + getString(R.string.market_url) + getPackageName();
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_message));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_intent_text)));
    }
}
