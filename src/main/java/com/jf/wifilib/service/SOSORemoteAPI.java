/*
 * Sends one JSON POST per instance on its own thread. aSyncUpdateApSpeed builds the body and
 * starts the thread, and run opens the connection, writes the body as UTF-8, and logs the HTTP
 * status or the IOException. Callers get no result back.
 */
package com.jf.wifilib.service;

import android.util.Log;

import com.google.gson.JsonObject;
import com.jf.wifihelper.api.ServerConfig;
import com.jf.wifilib.db.APInfoRecord;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a JSON body to the server in a background thread.
 */
public class SOSORemoteAPI implements Runnable {

    private final String url;
    private final String body;

    SOSORemoteAPI(String url, String body) {
        this.url = url;
        this.body = body;
    }

    public static void aSyncUpdateApSpeed(APInfoRecord ap, int speed) {
        JsonObject json = new JsonObject();
        json.addProperty("bssid", ap.bssid);
        json.addProperty("ssid", ap.ssid);
        // Example body: {"bssid":"…","ssid":"…","speed":512}, with the properties in the order
        // they are added.
        json.addProperty("speed", speed);
        new Thread(new SOSORemoteAPI(ServerConfig.getBaseUrl() + "/ap/speed", json.toString())).start();
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // Asking for the response code waits for the server's reply; the response body is
            // never read.
            Log.d("SOSORemoteAPI", url + " " + connection.getResponseCode());
            connection.disconnect();
        } catch (IOException e) {
            Log.e("SOSORemoteAPI", url, e);
        }
    }
}
