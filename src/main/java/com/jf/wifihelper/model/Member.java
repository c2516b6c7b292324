/*
 * Member record holding an id, a token and an iccid.
 */
package com.jf.wifihelper.model;

public class Member {

    public String id;
    public String token;
    public String iccid;
}
