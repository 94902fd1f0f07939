/*
 * Pairs the main screen's view and presenter: the presenter pushes the map list to the view
 * through showItems. The presenter side adds nothing beyond the generic Presenter.
 */
package com.ralratix.maps.ui.activities.main;

import com.ralratix.maps.model.dto.MapItem;
import com.ralratix.maps.ui.base.BaseView;
import com.ralratix.maps.ui.base.Presenter;

import java.util.List;

public interface MainContract {

    interface MainViewApi extends BaseView {

        /**
         * Loads the list of items
         *
         * @param items to load
         */
        void showItems(List<MapItem> items);

    }

    interface MainPresenterApi extends Presenter<MainViewApi> {

    }
}
