/*
 * User model that adds a mobile number to the fields of BaseModel.
 */
package com.jf.wifihelper.model;

public class User extends BaseModel {
    public String mobile;
}
