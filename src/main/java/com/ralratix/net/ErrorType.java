/*
 * Holds the one category that report accepts; the log records it by name.
 */
package com.ralratix.net;

/**
 * Category of an error report.
 */
public enum ErrorType {
	CLICK_REDIRECTION_ERRORS
}
