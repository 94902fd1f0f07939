/*
 * Shows a grid of other apps under a title passed in the launching Intent. onCreate sets the title
 * and a grid layout whose column count comes from a resource. Later, the presenter delivers the
 * list to showApps, which builds an AppsAdapter whose click opens the chosen app's store page.
 */
package com.ralratix.maps.ui.activities.more;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ralratix.maps.model.dto.AppInfo;
import com.ralratix.maps.ui.activities.more.adapter.AppsAdapter;
import com.ralratix.maps.ui.base.BaseActivity;
import com.map.gta.R;

import java.util.List;

public class MoreActivity extends BaseActivity<MoreContract.MorePresenter> implements MoreContract.MoreView {

    @BindView(R.id.recyclerViewItems)
    RecyclerView rvItems;

    /**
     * onCreate reads the "title" extra back, so callers must use this method or set the same key.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void showApps(List<AppInfo> appInfos) {
        AppsAdapter appsAdapter = new AppsAdapter(appInfos, this, appId -> {
            try {
                // Tries the market scheme first. If no activity handles it, the same id is opened
                // as a web store page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
            } catch (ActivityNotFoundException exception) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
            }
        });

        rvItems.setAdapter(appsAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText(getIntent().getStringExtra("title"));
        // The layout manager is set once here, so showApps only has to attach an adapter.
        rvItems.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.more_apps_columns)));

        initAds();
    }

}
