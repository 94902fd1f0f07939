/*
 * Declares the map detail screen's view and presenter. The view shows previews, messages,
 * progress, ads and the purchase dialog, and reports user actions and timers back through the
 * presenter's callbacks.
 */
package com.ralratix.maps.ui.activities.map;

import android.os.Bundle;

import com.ralratix.maps.model.dto.DialogPrices;
import com.ralratix.maps.model.dto.MapItem;
import com.ralratix.maps.ui.base.BaseView;
import com.ralratix.maps.ui.base.Presenter;

public interface MapContract {

    /**
     * showDownloadProgress, updateDownloadProgress and hideDownloadProgress all drive one reusable
     * dialog. showLoadingGif ends by calling the presenter's onLoadingFinished after a fixed
     * delay.
     */
    interface MapViewApi extends BaseView {

        /**
         * Shows an info dialog with a message and a button to buy the app
         *
         * @param dialogPrices object needed to show the dialog
         */
        void showInfoDialog(DialogPrices dialogPrices);

        /**
         * Shows a message info
         *
         * @param message to show
         */
        void showInfoMessage(String message);

        /**
         * Opens a file
         *
         * @param path of the file to open
         * @param mime type of the file
         */
        void openFile(String path, String mime);

        /**
         * Loads the image previews of the map
         *
         * @param images urls to load
         */
        void showPreview(String[] images);

        /**
         * Sets the progress to the {@link android.app.ProgressDialog}
         *
         * @param progress to set
         */
        void updateDownloadProgress(int progress);

        /**
         * Sets the label of the action button
         *
         * @param isUnzip true to show the install label, false to show the download label
         */
        void setActionLabel(boolean isUnzip);

        /**
         * Checks if all the given permissions are granted
         *
         * @param permissions to check
         * @return boolean
         */
        boolean hasPermissions(String... permissions);

        /**
         * Hides the info layout and shows the action button
         */
        void showActionButton();

        /**
         * Gets the user's subscription purchases from the billing service
         *
         * @return bundle with the purchases, or null if the service is not connected
         */
        Bundle showAd();

        /**
         * Shows a loading gif until a timeout
         */
        void showLoadingGif();

        /**
         * Shows a network error
         */
        void showNetworkError();

        /**
         * Shows a generic error
         */
        void showGenericError();

        /**
         * Shows the download progress dialog
         */
        void showDownloadProgress();

        /**
         * Requests a list of permissions to the user
         *
         * @param permissions needed
         */
        void requestPermissions(String[] permissions, int requestCode);

        /**
         * Hides the progress when download finishes
         */
        void hideDownloadProgress();

        /**
         * Loads an ad and shows it, falling back to a rewarded video when it fails
         */
        void loadRewardedAd();
    }

    /**
     * In MapActivity, loadElement is called once from onCreate and onActionClick comes from the
     * action button. handlePurchase follows a RESULT_OK result for request 1001.
     * onPermissionsGranted follows request 209 when the first two results are granted.
     * onLoadingFinished follows the gif timer.
     */
    interface MapPresenterApi extends Presenter<MapViewApi> {

        /**
         * Loads the given element
         *
         * @param item to load
         */
        void loadElement(MapItem item);

        /**
         * Handles the purchase
         *
         * @param productId product purchased
         */
        void handlePurchase(String productId);

        /**
         * Manages the action of the button
         */
        void onActionClick();

        /**
         * Called when the requested permissions have been granted
         */
        void onPermissionsGranted();

        /**
         * Called when loading gif is finished
         */
        void onLoadingFinished();
    }
}
