package com.jf.wifihelper.api;

/**
 * The server's address (no trailing slash): the system property "wifihelper.server", else this machine.
 */
public class ServerConfig {
    private static String baseUrl;

    public static String getBaseUrl() {
        return baseUrl != null ? baseUrl : System.getProperty("wifihelper.server", "http://127.0.0.1:8080");
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }
}
