/*
 * Pairs this screen's presenter and view types. The presenter adds nothing to Presenter, and the
 * view's only extra call is showApps, which receives the loaded app list.
 */
package com.ralratix.maps.ui.activities.more;

import com.ralratix.maps.model.dto.AppInfo;
import com.ralratix.maps.ui.base.BaseView;
import com.ralratix.maps.ui.base.Presenter;

import java.util.List;

public interface MoreContract {

    interface MorePresenter extends Presenter<MoreView> {

    }

    interface MoreView extends BaseView {

        void showApps(List<AppInfo> appInfos);
    }

}
