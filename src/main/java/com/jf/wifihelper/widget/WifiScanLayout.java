/*
 * Shows scanned access points as either a disk or a list from one inflated layout, one at a time.
 * A switch button's tag ("disk" or "list") and icon mark which view is shown. Data and AP click
 * listeners set here are kept and forwarded to the children, and the scan-button listener goes to
 * the disk only. refresh stops the disk scan, notifies the list again and picks the view from the
 * stored APs. A top progress view is public, and the hint can be hidden.
 */
package com.jf.wifihelper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jf.wifihelper.R;
import com.jf.wifihelper.listener.OnApClickListener;
import com.jf.wifilib.db.APInfoRecord;

import java.util.List;

/**
 * 中间的wifi disk 或者 wifi list钟的切换
 */
public class WifiScanLayout extends FrameLayout {
    public View progressView;
    private View hintView;
    private WifiScanDiskLayout diskLayout;
    private WifiScanListLayout listLayout;
    private ImageView switchButton;

    private List<APInfoRecord> apInfos;
    private APInfoRecord currentAp;
    private OnApClickListener onDiskApClickListener;
    private OnApClickListener onListApClickListener;
    private OnClickListener scanBtnClickListener;

    public WifiScanLayout(Context context) {
        this(context, null);
    }

    public WifiScanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.wifi_scan_layout, null);
        addView(view);

        // The casts assume the layout's ids hold these widget classes.
        diskLayout = (WifiScanDiskLayout) view.findViewById(R.id.wifi_scan_layout_disk);
        listLayout = (WifiScanListLayout) view.findViewById(R.id.wifi_scan_layout_list);
        // These lookups run on this layout after addView, so they search the inflated tree too.
        switchButton = (ImageView) findViewById(R.id.wifi_scan_layout_switch_btn);
        hintView = findViewById(R.id.wifi_scan_layout_hint_view);
        progressView = findViewById(R.id.wifi_scan_list_layout_top_progress_bar);

        // The disk is the starting view.
        showDiskView();

        // listener 设置
        if (onDiskApClickListener != null) {
            diskLayout.setOnAPClickListener(onDiskApClickListener);
        }
        if (onListApClickListener != null) {
            listLayout.setOnAPClickListener(onListApClickListener);
        }
        if (scanBtnClickListener != null) {
            diskLayout.setScanBtnClickListener(scanBtnClickListener);
        }
        switchButton.setOnClickListener(new SwitchClickListener(this));
    }

    public void refresh() {
        diskLayout.stopScanning();
        // 刷新列表
        listLayout.refresh();

        // Uses the list kept by setApInfos: null or empty shows the disk, and one or more APs show
        // the list.
        if (apInfos == null || apInfos.size() == 0) {
            showDiskView();
        } else {
            showListView();
        }
    }

    /**
     * Does not switch views; that choice is made in refresh.
     */
    public void startScan() {
        diskLayout.startScanning();
        listLayout.refresh();
    }

    public void showDiskView() {
        // The tag records the shown view for code that reads the button.
        switchButton.setTag("disk");
        switchButton.setImageResource(R.mipmap.icon_switch_list);

        diskLayout.setVisibility(VISIBLE);
        listLayout.setVisibility(GONE);
    }

    public void showListView() {
        switchButton.setTag("list");
        switchButton.setImageResource(R.mipmap.icon_switch_disk);

        diskLayout.setVisibility(GONE);
        listLayout.setVisibility(VISIBLE);
    }

    public void hideHint() {
        hintView.setVisibility(GONE);
    }

    public void restartDiskScan() {
        diskLayout.restartScan();
    }

    /**
     * Both children get the same list. The list child rebuilds its sections at once, but which
     * view shows changes only on refresh.
     */
    public void setApInfos(List<APInfoRecord> apInfos) {
        this.apInfos = apInfos;
        // 设置完ap info后，刷新列表
        diskLayout.setApInfos(this.apInfos);
        listLayout.setApInfos(this.apInfos);
    }

    public void setCurrentAp(APInfoRecord currentAp) {
        this.currentAp = currentAp;
        // The list child notifies its adapter again; the disk child only stores the value.
        diskLayout.setCurrentAp(this.currentAp);
        listLayout.setCurrentAp(this.currentAp);
    }

    /**
     * AP信息项点击监听
     */
    public void setOnDiskAPClickListener(OnApClickListener onApClickListener) {
        this.onDiskApClickListener = onApClickListener;
        diskLayout.setOnAPClickListener(this.onDiskApClickListener);
    }
    public void setOnListAPClickListener(OnApClickListener onApClickListener) {
        this.onListApClickListener = onApClickListener;
        listLayout.setOnAPClickListener(this.onListApClickListener);
    }

    /**
     * Goes to the disk child only.
     */
    public void setScanBtnClickListener(OnClickListener scanBtnClickListener) {
        this.scanBtnClickListener = scanBtnClickListener;

        diskLayout.setScanBtnClickListener(this.scanBtnClickListener);

    }
}
