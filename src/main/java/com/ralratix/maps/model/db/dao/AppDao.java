/*
 * Declares insert, clear and read operations for the apps table.
 */
package com.ralratix.maps.model.db.dao;

import com.ralratix.maps.model.dto.AppInfo;

import java.util.List;

public interface AppDao {
    void insertApps(List<AppInfo> apps);

    void deleteApps();

    List<AppInfo> getApps();
}
