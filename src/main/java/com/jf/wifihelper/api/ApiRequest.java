/*
 * Sends one JSON POST through the shared Volley queue and unwraps the server's status envelope.
 * parseNetworkResponse runs on a Volley worker thread, checks the status and keeps bizData as a
 * raw JsonElement. deliverResponse converts bizData to the requested type and calls the listener,
 * while every failure passes through deliverError, which wraps it in ApiError. An optional
 * LoadingDialog is dismissed on success or switched to a prompt on error.
 */
package com.jf.wifihelper.api;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.jf.wifihelper.model.FMError;
import com.jf.wifihelper.model.FMRespModel;
import com.jf.wifihelper.widget.dialog.DialogType;
import com.jf.wifihelper.widget.dialog.LoadingDialog;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A POST of a JSON body to the server; the answer's envelope (status, bizData) is unwrapped and bizData
 * is handed to the listener as the given type. Errors reach the error listener as an ApiError.
 */
public class ApiRequest extends Request<JsonElement> {
    static final Gson gson = new Gson();

    private final Type type;
    private final Response.Listener listener;
    private final Response.ErrorListener errorListener;
    private final String body;
    private LoadingDialog dialog;

    ApiRequest(String path, Type type, Response.Listener listener, Response.ErrorListener errorListener,
               Map<String, String> params) {
        // No error listener is passed to the base class because deliverError is overridden and
        // calls the stored listener itself.
        super(Method.POST, ServerConfig.getBaseUrl() + path, null);
        this.type = type;
        this.listener = listener;
        this.errorListener = errorListener;
        this.body = gson.toJson(params);
        setShouldCache(false);
        // The policy sets a 10 second timeout, zero retries and a backoff of 1, so each request is
        // sent once.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));
    }

    /**
     * Sends one request; keyValues are the body's keys and values in turn.
     */
    static ApiRequest post(String path, Type type, Response.Listener listener, Response.ErrorListener errorListener,
                           String... keyValues) {
        Map<String, String> params = new LinkedHashMap<>();
        // keyValues must alternate key and value. An odd count throws
        // ArrayIndexOutOfBoundsException at the last key. A repeated key keeps its first position
        // but takes the later value.
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        ApiRequest request = new ApiRequest(path, type, listener, errorListener, params);
        // Api.init must have run first, or queue is null here.
        Api.queue.add(request);
        return request;
    }

    public ApiRequest attachDialog(LoadingDialog dialog) {
        this.dialog = dialog;
        return this;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        try {
            return body.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    protected Response<JsonElement> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, "UTF-8");
            FMRespModel resp = gson.fromJson(json, FMRespModel.class);
            // A missing envelope, a missing status or a false state each become an ApiError built
            // from the status, which may be null.
            if (resp == null || resp.status == null || !resp.status.state) {
                return Response.error(new ApiError(FMError.fmStatusToFMError(resp == null ? null : resp.status), response));
            }
            // bizData stays a raw JsonElement here. Converting it to the target type is left to
            // deliverResponse.
            return Response.success(resp.bizData, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonParseException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void deliverResponse(JsonElement bizData) {
        Object result;
        try {
            result = gson.fromJson(bizData, type);
        } catch (JsonParseException e) {
            // A bizData that does not fit the type is reported as an error, so the dialog shows a
            // prompt instead of being dismissed.
            deliverError(new ParseError(e));
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onResponse(result);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        ApiError apiError = error instanceof ApiError ? (ApiError) error
                : new ApiError(FMError.convertToFMError(error), error.networkResponse);
        if (dialog != null) {
            dialog.showMessage(DialogType.PROMPT, apiError.getMessage() != null ? apiError.getMessage() : "网络错误,请重试");
        }
        if (errorListener != null) {
            errorListener.onErrorResponse(apiError);
        }
    }
}
