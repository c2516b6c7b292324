// Stand-in for Umeng's update response (no registry serves it): version is the newest version.
package com.umeng.update;

public class UpdateResponse {
    public String version;

    public UpdateResponse(String version) {
        this.version = version;
    }
}
