/*
 * Keeps one user row with a mobile number. getUser reads id 1 and inserts an empty record when it
 * is missing.
 */
package com.jf.wifilib.db;

import com.orm.SugarRecord;

public class UserRecord extends SugarRecord {
    public String mobile;

    public static UserRecord getUser() {
        UserRecord item = findById(UserRecord.class, 1l);
        if (item == null) {
            item = new UserRecord();
            item.save();
        }
        return item;
    }

}
