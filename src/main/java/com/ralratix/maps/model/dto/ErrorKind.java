package com.ralratix.maps.model.dto;

/**
 * Two error categories: connection failures and all other errors.
 */
public enum ErrorKind {
    CONNECTION_ERROR,
    DEFAULT_ERROR;
}
