/*
 * Presents one map entry. loadElement stores the MapItem and fills the view, start re-reads
 * whether its file is on disk, and onActionClick either opens that file or goes through the
 * permission and purchase checks to downloadMap. initialize caches the first product id from
 * getDialogPrices in productSku, and hasPurchased later looks for it in the owned-items Bundle
 * from the view. Every Rx chain delivers on the main thread and is registered through
 * addDisposable.
 */
package com.ralratix.maps.ui.activities.map;

import android.Manifest;
import android.os.Bundle;

import com.ralratix.maps.model.DataHelper;
import com.ralratix.maps.model.api.network.ErrorMapper;
import com.ralratix.maps.model.local.StoragePaths;
import com.ralratix.maps.model.dto.ErrorKind;
import com.ralratix.maps.model.dto.MapItem;
import com.ralratix.maps.model.dto.ProductItem;
import com.ralratix.maps.model.utils.FilePathUtils;
import com.ralratix.maps.ui.base.BasePresenter;

import java.util.ArrayList;

public class MapPresenter extends BasePresenter<MapContract.MapViewApi> implements MapContract.MapPresenterApi {

    /**
     * onActionClick passes index 0 and 1 to hasPermissions separately, so both entries must stay
     * in this order.
     */
    static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private MapItem mapItem;
    /**
     * Selects open versus download in onActionClick. It becomes true only from start's disk check
     * or a successful download, and both of those require a non-null mapItem.
     */
    private boolean downloaded;
    /**
     * Filled asynchronously by initialize. While it is null, handlePurchase never matches.
     */
    private String productSku;

    MapPresenter(DataHelper dataHelper) {
        super(dataHelper);
    }

    /**
     * With showAd true, the download starts with a progress indicator and a rewarded ad is
     * requested. With false, only the loading gif is shown. Without a loaded mapItem, nothing
     * happens.
     */
    private void downloadMap(boolean showAd) {
        if (mapItem != null) {
            if (showAd) {
                view.showDownloadProgress();
                addDisposable(mDataHelper.downloadMapFile(mapItem, (progress, tag) -> view.updateDownloadProgress(progress))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            // A false result leaves downloaded unchanged, so the next click tries
                            // again, but the progress indicator is still hidden.
                            if (result) {
                                downloaded = true;
                                view.setActionLabel(true);
                            }
                            view.hideDownloadProgress();
                        }, throwable -> {
                            // Errors are split only into connection errors and everything else,
                            // and both branches hide the progress indicator.
                            if (new ErrorMapper(throwable).toErrorType() == ErrorKind.CONNECTION_ERROR) {
                                view.showNetworkError();
                                view.hideDownloadProgress();
                            } else {
                                view.showGenericError();
                                view.hideDownloadProgress();
                            }
                        }));
                // Requested right after subscribing, so the ad loads alongside the download, not
                // after it.
                view.loadRewardedAd();
            } else {
                view.showLoadingGif();
            }
        }
    }

    /**
     * Returns false when productSku is empty, the Bundle is null, RESPONSE_CODE is not 0, or the
     * list is missing. For example, with productSku "a" and list ["b","a"], the loop returns true
     * at index 1.
     */
    private boolean hasPurchased() {
        if (!FilePathUtils.isEmpty(productSku)) {
            Bundle ownedItems = view.showAd();
            if (ownedItems != null) {
                // A missing RESPONSE_CODE key reads as 0 from getInt, so it passes this check.
                int response = ownedItems.getInt("RESPONSE_CODE");
                if (response == 0) {
                    ArrayList<String> purchases = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    if (purchases != null) {
                        for (int index = 0; index < purchases.size(); index++) {
                            if (purchases.get(index).equals(productSku)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void initialize() {
        addDisposable(mDataHelper.getDialogPrices()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only the first product is used. An empty list leaves productSku unchanged,
                    // and errors are swallowed.
                    if (response.getProducts() != null && response.getProducts().size() > 0) {
                        productSku = ((ProductItem) response.getProducts().get(0)).getProductId();
                    }
                }, throwable -> { }));
    }

    @Override
    public void loadElement(MapItem mapItem) {
        this.mapItem = mapItem;
        view.showInfoMessage(mapItem.getDescription());
        view.showPreview(mapItem.getPreview());
        // The action button appears only when a download URL exists.
        if (!FilePathUtils.isEmpty(mapItem.getDownloadUrl())) {
            view.showActionButton();
        }
    }

    @Override
    public void handlePurchase(String productId) {
        // productId must be non-null, or equals throws.
        if (productId.equals(productSku)) {
            downloadMap(true);
        }
    }

    @Override
    public void start() {
        if (mapItem != null) {
            // Re-read on every start, so a file that changed on disk meanwhile updates the label.
            downloaded = mDataHelper.isMapDownloaded(mapItem);
            view.setActionLabel(downloaded);
        }
    }

    @Override
    public void stop() {

    }

    @Override
    public void onActionClick() {
        if (downloaded) {
            // The path is the download directory plus the item's file name, and the type is
            // "application/" plus its extension.
            view.openFile(StoragePaths.DOWNLOAD_DIR + FilePathUtils.buildFileName(mapItem), "application/" + FilePathUtils.getExtension(mapItem));
        } else {
            if (view.hasPermissions(PERMISSIONS[0], PERMISSIONS[1])) {
                downloadMap(hasPurchased());
            } else {
                // request code for the storage permissions
                view.requestPermissions(PERMISSIONS, 209);
            }
        }
    }

    @Override
    public void onPermissionsGranted() {
        // Resumes the click that waited on the permission request, with the same purchase check.
        downloadMap(hasPurchased());
    }

    @Override
    public void onLoadingFinished() {
        // Fetches the prices again instead of reusing initialize's response, and hands the whole
        // response to the info dialog. Failures are ignored.
        addDisposable(mDataHelper.getDialogPrices()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> view.showInfoDialog(response), throwable -> { }));
    }

}
