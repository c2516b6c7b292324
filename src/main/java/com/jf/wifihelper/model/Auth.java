package com.jf.wifihelper.model;

/**
 * What the session holds when it changes: the user and the member.
 */
public class Auth {
    public User user;
    public Member member;
}
