/*
 * Kinds a MapItem can report, chosen from its type string.
 */
package com.ralratix.maps.model.dto;

public enum AppKind {
    MORE_APP,
    MAP;
}
