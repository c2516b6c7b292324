package com.jf.wifihelper.model;

import com.jf.wifilib.db.APInfoRecord;

/**
 * One row of the scan list: a section header, a tip, or an access point.
 */
public class APItem {
    public enum APItemType {
        REC_SECTION_TYPE, REC_TYPE, NO_REC_TYPE, TIPS_TYPE, NO_PWD_SECTION_TYPE, NO_PWD_TYPE, PWD_SECTION_TYPE, PWD_TYPE
    }

    public APItemType type;
    public APInfoRecord record;

    public APItem(APItemType type) {
        this.type = type;
    }

    public APItem(APItemType type, APInfoRecord record) {
        this.type = type;
        this.record = record;
    }
}
