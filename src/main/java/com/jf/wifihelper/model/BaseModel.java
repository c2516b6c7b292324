/*
 * A model whose only member is an id string.
 */
package com.jf.wifihelper.model;

public class BaseModel {
    public String id;
}
