/*
 * Marker interface with no members; presenters are typed by its implementations.
 */
package com.ralratix.maps.ui.base;

public interface BaseView {
}
