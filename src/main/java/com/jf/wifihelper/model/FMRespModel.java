/*
 * Common response envelope: a status and raw JSON bizData for later parsing.
 */
package com.jf.wifihelper.model;

import com.google.gson.JsonElement;

/**
 *  请求统一响应Model
 */
public class FMRespModel {
    public JsonElement bizData;

    public Status status;
}
