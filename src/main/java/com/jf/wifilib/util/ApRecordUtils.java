package com.jf.wifilib.util;

import com.jf.wifilib.db.APInfoRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ApRecordUtils {

    /**
     * The records of a scan (keyed by bssid), best score first.
     */
    public static List<APInfoRecord> toRecords(Map<String, APInfoRecord> aps) {
        List<APInfoRecord> records = new ArrayList<>(aps.values());
        Collections.sort(records, (a, b) -> b.getScore() - a.getScore());
        return records;
    }
}
