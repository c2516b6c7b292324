package com.jf.wifihelper.api;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.jf.wifihelper.model.FMError;

/**
 * What an ApiRequest's error listener gets: the FMError of a refused or failed request.
 */
public class ApiError extends VolleyError {
    public final FMError fmError;

    public ApiError(FMError fmError, NetworkResponse response) {
        super(response);
        this.fmError = fmError;
    }

    @Override
    public String getMessage() {
        return fmError.message;
    }

    public static FMError toFMError(VolleyError error) {
        return error instanceof ApiError ? ((ApiError) error).fmError : FMError.convertToFMError(error);
    }
}
