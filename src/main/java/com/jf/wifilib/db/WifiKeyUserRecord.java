/*
 * Keeps one row with dhid and retSn values. getUser reads id 1 and, when that row is absent, saves
 * and returns an empty record.
 */
package com.jf.wifilib.db;

import com.orm.SugarRecord;

public class WifiKeyUserRecord extends SugarRecord {

    public String dhid;

    public String retSn;

    public static WifiKeyUserRecord getUser() {
        WifiKeyUserRecord item = findById(WifiKeyUserRecord.class, 1l);
        if (item == null) {
            item = new WifiKeyUserRecord();
            item.save();
        }
        return item;
    }

}
