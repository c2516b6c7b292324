/*
 * Persists one row per access point through Sugar ORM, looked up by BSSID, holding scan data, sync
 * data, connection state and location as strings and numbers. create turns a ScanResult into a new
 * or refreshed row and always saves it, while createHiddenAP does the same from explicit values.
 * Enums are stored as their constant names and rebuilt by the get methods, which feed getName,
 * getStateText, getSecurityLevel and getScore for display and ranking. The two filter methods pick
 * rows whose password or info sync is due, and save(List) writes a batch back.
 */
package com.jf.wifilib.db;

import android.location.Location;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.orm.SugarRecord;
import com.jf.wifilib.ap.APType;
import com.jf.wifilib.security.SecurityType;
import com.jf.wifilib.service.WifiLibService;
import com.jf.wifilib.service.WifiMonitor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class APInfoRecord extends SugarRecord implements Serializable {

    /**
     * Six hours in milliseconds: 1000 × 60 × 60 × 6 = 21,600,000. filterByPwdUpdateTime returns
     * rows whose pwdUpdatedAt is at least this old.
     */
    private static final long PWD_UPDATE_FREQUENCE = 1000L * 60L * 60L * 6L;
    /**
     * The same six-hour span, which filterByInfoUpdateTime checks against infoUpdatedAt.
     */
    private static final long INFO_UPDATE_FREQUENCE = 1000L * 60L * 60L * 6L;

    // Base
    public String ssid;
    public String bssid;

    // State
    public String state = "NONE";
    /**
     * Like state, this holds a WifiMonitor enum constant name that getError parses with valueOf,
     * so any value written here must match a constant name.
     */
    public String error = "NONE";

    // Info
    public String name;
    public String icon;
    public String intro;
    /**
     * createHiddenAP sets this to the same value as pwd.
     */
    public String userPwd;

    // Sync
    public String pwd;
    /**
     * Holds a SecurityType constant name, which getSecurity(String) derives from the scan
     * capabilities.
     */
    public String security;
    /**
     * Holds an APType constant name set by fillDefaultInfo, create or createHiddenAP. It is null
     * on a record built with the no-arg constructor until one of these sets it.
     */
    public String type;

    // Location
    public double lati;
    public double longi;

    // Update time
    public Date pwdUpdatedAt;
    public Date infoUpdatedAt;

    // Wifi Strength
    public int level;

    // Internet speed
    public int speed;

    /**
     * Each getter rebuilds an enum from its stored name with valueOf, which throws
     * IllegalArgumentException for an unknown name and NullPointerException for null.
     */
    public APType getType() { return APType.valueOf(type); }
    public SecurityType getSecurity() { return SecurityType.valueOf(security); }
    public WifiMonitor.Error getError() { return WifiMonitor.Error.valueOf(error); }
    public WifiMonitor.State getState() { return WifiMonitor.State.valueOf(state); }
    /**
     * Recommended networks show their configured name and fall back to the SSID when that name is
     * empty; every other network shows the SSID.
     */
    public String getName() {
        if (!isRecommend()) {
            return ssid;
        } else {
            return TextUtils.isEmpty(this.name) ? this.ssid : this.name;
        }
    }

    /**
     * Maps the state to a fixed status text. AUTHENTICATING and PORTAL share one text, FAILED
     * splits on whether the error is AUTH, and any state not listed falls through to an empty
     * string.
     */
    public String getStateText() {
        switch (getState()) {
            case CONNECTING:
                return "正在连接";
            case OBTAINING_IPADDR:
                return "正在获取IP地址";
            case AUTHENTICATING:
                return "正在验证身份";
            case CONNECTED:
                return "已连接";
            case PORTAL:
                return "正在验证身份";
            case CHECK_INTERNET:
                return "正在检查网络";
            case FAILED:
                switch (getError()) {
                    case AUTH:
                        return "密码错误";
                    default:
                        return "连接失败";
                }
        }

        return "";
    }
    /**
     * Integer between 0 and numLevels - 1, where 0 is the worst signal strength, and numLevels
     * - 1 is the best.
     */
    public int getSignal(int numLevels) { return WifiManager.calculateSignalLevel(level, numLevels); }
    
    /**
     * JF and PUBLIC networks rank 3 whatever their encryption. Otherwise open is 1, WEP is 2 and
     * any other type is 3, so getScore adds 10 to 30 points.
     */
    public int getSecurityLevel() {
        if (getType() == APType.JF || getType() == APType.PUBLIC) {
            return 3;
        }

        switch (getSecurity()) {
            case NONE:
                return 1;
            case WEP:
                return 2;
            default:
                return 3;
        }
    }

    /**
     * getName and getScore use this to choose the shown name and the 1000-point base.
     */
    public boolean isRecommend() {
        return getType() == APType.JF || getType() == APType.PUBLIC;
    }

    /**
     * Example: a recommended network with signal 70 of 100, security 3 and speed 300 scores 1000 +
     * 70 + 30 + 30 = 1130, plus 100 when TextUtils.isEmpty(pwd) is false. With speeds from initialSpeed, a
     * non-recommended network stays below 1000.
     */
    public int getScore() {
        int score;

        if (isRecommend()) {
            score = 1000;
        } else {
            score = 0;
        }

        if (!TextUtils.isEmpty(pwd)) {
            score += 100;
        }

        // Get level according to level of wifi signal
        score += getSignal(100);
        score += getSecurityLevel() * 10;
        // Integer division drops the remainder: a speed of 349 adds 34.
        score += speed / 10;
        return score;
    }

    /**
     * isJFWifi matches this list ignoring case, and any SSID in it gets type JF and so counts as
     * recommended.
     */
    public static final String[] JIANFEI_WIFI = {
            "AIRPORT-FREE-WiFi",
            "@nanzhan-free-wifi",
            "AIRPORT_HIDDEN_WiFi",
            "@AIRPORT-FREE-WiFi",
            "SRWS-FREE",
            "@SRWS-FREE",
            "SRWS-Free",
            "SRWS-FREE 2.4G",
            "@SRWS-FREE 5G",
            "@SRWS-FREE2.4G",
            "@SRWS-FREE5G",
            "AIRPORT-Media",
            "Wifi-Newbridge-Test",
            "Airport_WiFi_Admin",
            "VIP-0",
            "jiankong",
            "SRWS-FREE-ADMIN"
    };

    /**
     * createHiddenAP uses this for a new BSSID. Fields keep their declared defaults, so type and
     * security stay null until set.
     */
    public APInfoRecord() {
        // DO NOTHING
    }

    /**
     * Builds an unsaved record from a scan. Type, name and intro come from fillDefaultInfo,
     * security from the capabilities string, and level from the RSSI.
     */
    public APInfoRecord(ScanResult result) {
        ssid = result.SSID;
        bssid = result.BSSID;
        fillDefaultInfo(this);
        security = getSecurity(result.capabilities).toString();
        level = result.level;

        // Random initial value for internet speed
        speed = initialSpeed();

        // Location is copied only when the service and a last fix both exist; otherwise lati and
        // longi stay 0.
        if (WifiLibService.getService() != null) {
            Location location = WifiLibService.getService().locationMonitor.lastLocation;
            if (location != null) {
                lati = location.getLatitude();
                longi = location.getLongitude();
            }
        }

        // With epoch-zero dates, now minus the update time exceeds six hours, so both filter
        // methods return this record until a sync sets real dates.
        pwdUpdatedAt = new Date(0);
        infoUpdatedAt = new Date(0);
    }

    /**
     * Sets type to JF for listed SSIDs and to OTHER for the rest, overwriting any earlier type,
     * then copies name and intro where an entry exists. The list check ignores case but the map
     * lookup is exact, so an SSID of srws-free becomes JF yet gets no name or intro. It returns
     * the same instance it was given.
     */
    public static APInfoRecord fillDefaultInfo(APInfoRecord info) {
        if (isJFWifi(info.ssid)) {
            info.type = APType.JF.toString();
        } else {
            info.type = APType.OTHER.toString();
        }

        if (defaultInfo.containsKey(info.ssid)) {
            Map<String, String> item = defaultInfo.get(info.ssid);
            if (item.containsKey("name")) {
                info.name = item.get("name");
            }

            if (item.containsKey("intro")) {
                info.intro = item.get("intro");
            }
        }

        return info;
    }

    /**
     * Checks JIANFEI_WIFI entry by entry. The ssid must be non-null, because a null ssid throws
     * NullPointerException on equalsIgnoreCase.
     */
    public static boolean isJFWifi (String ssid) {
        boolean result = false;
        for (String jfSsid: JIANFEI_WIFI) {
            if (ssid.equalsIgnoreCase(jfSsid)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Order matters: every WPA2 string also contains WPA, so WPA2 is tested first, and
     * [WPA-PSK-CCMP][WPA2-PSK-CCMP] gives WPA2. WEP is tested before both, and null or anything
     * else gives NONE.
     */
    public static SecurityType getSecurity(String cap) {
        if (cap == null) {
            return SecurityType.NONE;
        }

        if (cap.toUpperCase().contains("WEP")) {
            return SecurityType.WEP;
        } else if (cap.toUpperCase().contains("WPA2")) {
            return SecurityType.WPA2;
        } else if (cap.toUpperCase().contains("WPA")) {
            return SecurityType.WPA;
        } else {
            return SecurityType.NONE;
        }
    }

    /**
     * Adds to 200 the remainder of a random int's absolute value divided by 300. The Random is
     * seeded with the current millisecond, so two calls in the same millisecond return the same
     * value.
     */
    public static int initialSpeed() {
        return (200 + Math.abs(new Random(System.currentTimeMillis()).nextInt()) % 300);
    }

    /**
     * Keyed by exact SSID. Each inner map may hold name and intro, which fillDefaultInfo copies
     * onto a record; double-brace initialization makes each map an anonymous HashMap subclass.
     */
    private static Map<String, Map<String, String>> defaultInfo = new HashMap<String, Map<String, String>>() {{
        put("@nanzhan-free-wifi", new HashMap<String, String>() {{
            put("name", "@nanzhan-free-wifi");
            put("intro", "北京南站免费WiFi");
        }});
        put("AIRPORT-FREE-WiFi", new HashMap<String, String>() {{
            put("name", "AIRPORT-FREE-WiFi");
            put("intro", "机场免费WiFi");
        }});
        put("@AIRPORT-FREE-WiFi", new HashMap<String, String>() {{
            put("name", "@AIRPORT-FREE-WiFi");
            put("intro", "机场免费WiFi");
        }});
        put("SRWS-FREE", new HashMap<String, String>() {{
            put("name", "SRWS-FREE ");
            put("intro", "车站免费WiFi");
        }});
        put("@SRWS-FREE", new HashMap<String, String>() {{
            put("name", "@SRWS-FREE");
            put("intro", "车站免费WiFi");
        }});
    }};

    /**
     * Returns the first row whose bssid matches, or null. create and createHiddenAP rely on this
     * to update an existing row instead of inserting another.
     */
    public static APInfoRecord findByBSSID(String BSSID) {
        List<APInfoRecord> items = find(APInfoRecord.class, "bssid=?", BSSID);
        return items.size() > 0 ? items.get(0) : null;
    }

    /**
     * Returns a new list of the records whose infoUpdatedAt is null or at least six hours old,
     * leaving the input list unchanged. For example, a record updated 7 hours ago is kept and one
     * updated 5 hours ago is dropped.
     */
    public static List<APInfoRecord> filterByInfoUpdateTime(List<APInfoRecord> records) {
        List<APInfoRecord> results = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (APInfoRecord item: records) {
            if (item.infoUpdatedAt == null || now - item.infoUpdatedAt.getTime() >= INFO_UPDATE_FREQUENCE) {
                results.add(item);
            }
        }
        return results;
    }

    /**
     * Applies the same rule as filterByInfoUpdateTime, using pwdUpdatedAt and
     * PWD_UPDATE_FREQUENCE.
     */
    public static List<APInfoRecord> filterByPwdUpdateTime(List<APInfoRecord> records) {
        List<APInfoRecord> results = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (APInfoRecord item: records) {
            if (item.pwdUpdatedAt == null || now - item.pwdUpdatedAt.getTime() >= PWD_UPDATE_FREQUENCE) {
                results.add(item);
            }
        }
        return results;
    }

    /**
     * Saves each record in list order, one call per row; an empty list writes nothing.
     */
    public static void save(List<APInfoRecord> records) {
        for (APInfoRecord item: records) {
            item.save();
        }
    }

    /**
     * Inserts or refreshes the row for the scan's BSSID and always saves it. A new BSSID goes
     * through the full constructor, while an existing row gets its SSID, security and level
     * refreshed.
     */
    public static APInfoRecord create(ScanResult result) {
        APInfoRecord info = APInfoRecord.findByBSSID(result.BSSID);
        if(info == null) {
            info = new APInfoRecord(result);
        } else {
            // Update
            info.ssid = result.SSID;
            info.security = APInfoRecord.getSecurity(result.capabilities).toString();
            info.level = result.level;
            // Here type can only be raised to JF, never reset to OTHER. Name, intro, speed, pwd
            // and both update dates keep their stored values.
            if(APInfoRecord.isJFWifi(info.ssid)) {
                info.type = APType.JF.toString();
            }
            if (WifiLibService.getService() != null) {
                Location location = WifiLibService.getService().locationMonitor.lastLocation;
                // Unlike the constructor, this ignores a fix with zero latitude or longitude, so
                // such a fix does not overwrite the stored position.
                if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0) {
                    info.lati = location.getLatitude();
                    info.longi = location.getLongitude();
                }
            }
        }
        
        info.save();
        return info;
    }

    /**
     * Inserts or updates the row for bssid from the given values. pwd and userPwd get the same
     * password, and both dates are set to now, so neither filter returns this row for six hours.
     * type and security must be non-null, and a new row keeps level and speed at 0.
     */
    public static APInfoRecord createHiddenAP(String ssid, String bssid, String password, APType type, SecurityType security) {
        APInfoRecord info = APInfoRecord.findByBSSID(bssid);
        if(info == null) {
            info = new APInfoRecord();
        }

        info.ssid = ssid;
        info.bssid = bssid;
        info.pwd = password;
        info.userPwd = info.pwd;
        info.type = type.toString();
        info.security = security.toString();
        info.pwdUpdatedAt = new Date();
        info.infoUpdatedAt = new Date();

        info.save();
        return info;
    }

    /**
     * Returns the copy from super.clone(). If that throws CloneNotSupportedException, the
     * exception is dropped and null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }
}
