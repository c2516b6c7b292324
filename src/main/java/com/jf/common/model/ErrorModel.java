/*
 * Plain data holder for a failed request: code and message strings, a numeric status code and an
 * ErrorType category.
 */
package com.jf.common.model;

public class ErrorModel {
    public String code;
    public String message;

    public ErrorType errorType;
    public int statusCode;

    public enum ErrorType {
        SERVER,
        TIMEOUT,
        PARSE,
        NO_CONNECTION,
        NETWORK,
        AUTH_FAILURE,
        CUSTOM,
        UNKNOWN
    }
}
