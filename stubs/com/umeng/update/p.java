// Stand-in for Umeng's update response (no registry serves it): c is the newest version.
package com.umeng.update;

public class p {
    public String c;

    public p(String version) {
        c = version;
    }
}
