/*
 * Lists scanned access points in a RecyclerView through APListAdapter, grouped into sections.
 * setApInfos sorts records into recommended, open and password groups and flattens them with
 * section headers into one item list for the adapter. The current AP and the click listener go to
 * the adapter too.
 */
package com.jf.wifihelper.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jf.wifihelper.adapter.APListAdapter;
import com.jf.wifihelper.listener.OnApClickListener;
import com.jf.wifihelper.model.APItem;
import com.jf.wifilib.db.APInfoRecord;
import com.jf.wifilib.security.SecurityType;

import java.util.ArrayList;
import java.util.List;

public class WifiScanListLayout extends FrameLayout {
    private List<APInfoRecord> apInfos;
    private APInfoRecord currentAp;
    private OnApClickListener onApClickListener;

    private APListAdapter adapter;

    public WifiScanListLayout(Context context) {
        this(context, null);
    }

    public WifiScanListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        adapter = new APListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // listener
        if (onApClickListener != null) {
            adapter.setOnApClickListener(onApClickListener);
        }
    }

    /**
     * Only notifies the adapter again; it does not rebuild items from apInfos.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * apInfos must not be null, as the loop would throw; null entries are skipped.
     */
    public void setApInfos(List<APInfoRecord> apInfos) {
        this.apInfos = apInfos;
        List<APItem> scanItems, recItems, noPwdItems, pwdItems;
        recItems = new ArrayList<>();
        noPwdItems = new ArrayList<>();
        pwdItems = new ArrayList<>();

        for (APInfoRecord record : apInfos) {
            // distinguish rec item or no rec item

            if (record == null) {
                continue;
            }
            // Recommended wins: such an AP goes only to recItems, whatever its security.
            if (record.isRecommend()) {
                recItems.add(new APItem(APItem.APItemType.REC_TYPE, record));
                continue;
            }
            // Only SecurityType.NONE counts as open; any other type lands in pwdItems.
            if (record.getSecurity() == SecurityType.NONE) {
                noPwdItems.add(new APItem(APItem.APItemType.NO_PWD_TYPE, record));
            } else {
                pwdItems.add(new APItem(APItem.APItemType.PWD_TYPE, record));
            }
        }

        // Order: rec header, recs or a NO_REC item, tips, open header and opens, password header
        // and passwords. Example: 1 rec, 0 open and 2 password gives REC_SECTION_TYPE, REC_TYPE,
        // TIPS_TYPE, PWD_SECTION_TYPE, PWD_TYPE, PWD_TYPE.
        scanItems = new ArrayList<>();
        // 有recommend的ap
        if (recItems.size() > 0) {
            // add rec item
            APItem recSectionItem = new APItem(APItem.APItemType.REC_SECTION_TYPE);
            scanItems.add(recSectionItem);
            scanItems.addAll(recItems);

        } else {
            // The rec header appears even with no recs, so an empty scan yields just
            // REC_SECTION_TYPE and NO_REC_TYPE.
            APItem recSectionItem = new APItem(APItem.APItemType.REC_SECTION_TYPE);
            scanItems.add(recSectionItem);

            // add no rec item
            APItem noRecItem = new APItem(APItem.APItemType.NO_REC_TYPE);
            scanItems.add(noRecItem);

        }

        // Tips appear once when any non-recommended AP exists.
        if (noPwdItems.size() > 0 || pwdItems.size() > 0) {
            APItem tipsItem = new APItem(APItem.APItemType.TIPS_TYPE);
            scanItems.add(tipsItem);
        }

        if (noPwdItems.size() > 0) {
            APItem noPwdSectionItem = new APItem(APItem.APItemType.NO_PWD_SECTION_TYPE);
            scanItems.add(noPwdSectionItem);

            // add no pwd item
            scanItems.addAll(noPwdItems);
        }

        if (pwdItems.size() > 0) {
            APItem pwdSectionItem = new APItem(APItem.APItemType.PWD_SECTION_TYPE);
            scanItems.add(pwdSectionItem);

            scanItems.addAll(pwdItems);
        }

        // Replaces the whole list and redraws every row.
        adapter.setItems(scanItems);
        adapter.notifyDataSetChanged();
    }

    /**
     * A full notify, so every row can redraw against the new current AP.
     */
    public void setCurrentAp(APInfoRecord currentAp) {
        this.currentAp = currentAp;

        adapter.setCurrentAp(currentAp);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stored and passed straight to the adapter, which exists from construction.
     */
    public void setOnAPClickListener(OnApClickListener onApClickListener) {
        this.onApClickListener = onApClickListener;
        adapter.setOnApClickListener(onApClickListener);
    }
}
