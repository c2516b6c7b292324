/*
 * Wraps a failed HTTP request, whether a transport error from Volley or a failure status from a
 * parsed response, into one object with a category, a code, a message and an optional status.
 * convertToFMError picks the category from the VolleyError subclass, then copies the response body
 * and status code when a response exists. fmStatusToFMError always marks the result FM_ERROR and
 * carries the status over. Fields that neither method sets stay null.
 */
package com.jf.wifihelper.model;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.AuthFailureError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;

import java.io.UnsupportedEncodingException;

/**
 *  http请求发生错误的包装对象
 */
public class FMError {
    public ErrorType errorType;

    public String code;

    public String message;

    public Status status;

    /**
     * Categories set by the two factory methods: FM_ERROR only by fmStatusToFMError, all the
     * others by convertToFMError, with UNKNOWN used for a null error or an unlisted subclass.
     */
    public enum ErrorType {
        SERVER,
        TIMEOUT,
        PARSE,
        NO_CONNECTION,
        NETWORK,
        AUTH_FAILURE,
        UNKNOWN,
        FM_ERROR
    }

    public static FMError convertToFMError(VolleyError volleyError) {
        FMError fmError = new FMError();
        if (volleyError == null) {
            fmError.errorType = ErrorType.UNKNOWN;
        } else {
            // In Volley, NoConnectionError is a subclass of NetworkError, so it must be tested
            // before NetworkError or it would be reported as NETWORK.
            if(volleyError instanceof NoConnectionError) {
                fmError.errorType = ErrorType.NO_CONNECTION;
            } else if(volleyError instanceof ServerError) {
                fmError.errorType = ErrorType.SERVER;
            } else if(volleyError instanceof TimeoutError) {
                fmError.errorType = ErrorType.TIMEOUT;
            } else if(volleyError instanceof AuthFailureError) {
                fmError.errorType = ErrorType.AUTH_FAILURE;
            } else if(volleyError instanceof ParseError) {
                fmError.errorType = ErrorType.PARSE;
            } else if(volleyError instanceof NetworkError) {
                fmError.errorType = ErrorType.NETWORK;
            } else {
                fmError.errorType = ErrorType.UNKNOWN;
            }
            NetworkResponse networkResponse = volleyError.networkResponse;
            if (networkResponse != null) {
                String messageData = "";
                try {
                    // The charset comes from the response headers; if the platform cannot decode
                    // it, the message stays empty, but the code is still set, so a 404 response
                    // yields code "404".
                    messageData = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                fmError.message = messageData;
                fmError.code = "" + networkResponse.statusCode;
            }
        }
        return fmError;
    }

    public static FMError fmStatusToFMError(Status fmStatus) {
        FMError fmError = new FMError();
        fmError.errorType = ErrorType.FM_ERROR;
        if (fmStatus != null) {
            fmError.status = fmStatus;
            fmError.message = fmStatus.message;
        }
        return fmError;
    }
}
