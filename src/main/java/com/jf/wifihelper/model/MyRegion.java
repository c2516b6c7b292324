/*
 * A region's id and name; getId returns the id field.
 */
package com.jf.wifihelper.model;

public class MyRegion {
    public String id;
    public String name;

    public String getId() {
        return id;
    }
}
