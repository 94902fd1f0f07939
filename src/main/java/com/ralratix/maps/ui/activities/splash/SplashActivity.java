/*
 * Shows a splash screen with an animated image and a row of loading segments that fade in one
 * after another across a fixed delay, then opens the main screen once the presenter reports its
 * data. onCreate schedules the segment fades and records the start time. onDataLoaded measures the
 * time elapsed since then, so the main screen does not open before the delay has run out. All
 * delayed work goes through one main-looper Handler, whose pending callbacks are dropped in
 * onDestroy.
 */
package com.ralratix.maps.ui.activities.splash;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ralratix.maps.model.dto.Update;
import com.ralratix.maps.ui.activities.main.MainActivity;
import com.ralratix.maps.ui.base.BaseActivity;
import com.ralratix.maps.ui.util.NavigationBarUtil;
import com.map.gta.R;

public class SplashActivity extends BaseActivity<SplashContract.Presenter> implements SplashContract.View {

	@BindView(R.id.linearLayoutLoading)
	LinearLayout llLoading;
	@BindView(R.id.imageViewSplash)
	ImageView ivSplash;

	private Handler mHandler;
	/**
	 * Total splash length in milliseconds; it sets both the segment fade schedule and the minimum
	 * time before navigating on.
	 */
	private int splashDelay = 3000;
	private long startTime;

	@Override
	protected boolean hasBackButton() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// FLAG_LAYOUT_NO_LIMITS lets the window extend under the system bars, which is why the
		// loading row may need an extra bottom margin later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

		// The handler must exist before showLoadingSegments runs, because that method posts the
		// fades to it.
		mHandler = new Handler(Looper.getMainLooper());

		Animation animation = AnimationUtils.loadAnimation(this, R.anim.image_animation);
		animation.setFillAfter(true);
		ivSplash.startAnimation(animation);
		showLoadingSegments();
		startTime = System.currentTimeMillis();

		placeLoadingAboveNavigationBar();
	}

	private void placeLoadingAboveNavigationBar() {
		// Keep the loading bar above the navigation bar when the device has one
		if (NavigationBarUtil.hasNavigationBar(this)) {
			ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) llLoading.getLayoutParams();
			// Adds the navigation bar height to the existing bottom margin instead of replacing
			// it.
			params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin + getResources().getDimensionPixelSize(R.dimen.navigation_bar_height));
			llLoading.setLayoutParams(params);
		}
	}

	private void showLoadingSegments() {
		// Clearing first keeps a repeated call from doubling the segments.
		llLoading.removeAllViews();

		int segmentCount = getResources().getInteger(R.integer.loading_count);
		// Example: with 3000 ms and 5 segments, segment i starts fading at (i+1)*600 ms, so the
		// last starts at 3000 ms; with 7 segments integer division gives 428 ms steps, so the last
		// starts at 2996 ms. A count of zero skips the loop, so the division never runs.
		for (int i = 0; i < segmentCount; i++) {
			View view = new View(this);
			// Zero width with weight 1 gives each segment an equal share of the row.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
			int margin = getResources().getDimensionPixelSize(R.dimen.padding_loading);
			params.setMargins(margin, 0, margin, 0);
			view.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
			view.setAlpha(0);
			view.setLayoutParams(params);

			// Fade the segments in one after another over the splash delay
			mHandler.postDelayed(() -> view.animate().alpha(1f).setDuration(200).start(),
					(i + 1) * (splashDelay / segmentCount));
			llLoading.addView(view);

		}
	}

	@Override
	public void onDataLoaded(Update update) {
		// Elapsed milliseconds since onCreate recorded startTime.
		int timeSpent = (int) (System.currentTimeMillis() - startTime);

		// Example: if data arrives at 1200 ms, navigation is posted 1800 ms later; at or after
		// 3000 ms it happens at once. finish() closes the splash after MainActivity starts, so the
		// user does not return to it.
		if (timeSpent < splashDelay) {
			mHandler.postDelayed(() -> {
				MainActivity.start(SplashActivity.this, update);
				finish();
			}, splashDelay - timeSpent);
		} else {
			MainActivity.start(SplashActivity.this, update);
			finish();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_splash;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null token removes every callback and message, so pending fades and a pending
		// navigation do not run after the activity is destroyed.
		mHandler.removeCallbacksAndMessages(null);
	}
}
