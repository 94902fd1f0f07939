/*
 * Declares insert, clear and read operations for the usages table.
 */
package com.ralratix.maps.model.db.dao;

import com.ralratix.maps.model.dto.UsageItem;

import java.util.List;

public interface UsageDao {
    void insertUsages(List<UsageItem> usages);

    void deleteUsages();

    List<UsageItem> getUsages();
}
