/*
 * Sorts failures: any IOException, subclasses included, maps to CONNECTION_ERROR, and everything
 * else maps to DEFAULT_ERROR, null included because instanceof is false for it.
 */
package com.ralratix.maps.model.api.network;

import com.ralratix.maps.model.dto.ErrorKind;

import java.io.IOException;

public class ErrorMapper {

    private final Throwable throwable;

    public ErrorMapper(Throwable throwable) {
        this.throwable = throwable;
    }

    public ErrorKind toErrorType() {
        return this.throwable instanceof IOException ? ErrorKind.CONNECTION_ERROR : ErrorKind.DEFAULT_ERROR;
    }
}
