/*
 * Declares insert, clear, read and count operations for the elements table.
 */
package com.ralratix.maps.model.db.dao;

import com.ralratix.maps.model.dto.MapItem;

import java.util.List;

public interface ElementDao {
    void insertElements(List<MapItem> elements);

    void deleteElements();

    List<MapItem> getElements();

    int countElements();
}
