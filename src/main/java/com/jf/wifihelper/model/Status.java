/*
 * Response status: a boolean state plus code, message and type strings.
 */
package com.jf.wifihelper.model;

public class Status {
    public boolean state;
    public String code;
    public String message;
    public String type;
}
