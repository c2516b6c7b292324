/*
 * Shows a scan result list built from APItem entries. Each entry is a plain TextView row whose
 * type picks either fixed header text or an access point line. The caller supplies the items and
 * the current AP through setters that do not notify the adapter, so a notifyDataSetChanged call
 * must follow them. Tapping a row forwards its record to the OnApClickListener.
 */
package com.jf.wifihelper.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jf.wifihelper.R;
import com.jf.wifihelper.listener.OnApClickListener;
import com.jf.wifihelper.model.APItem;
import com.jf.wifilib.db.APInfoRecord;

import java.util.ArrayList;
import java.util.List;

/** The grouped scan list: section headers, tips and AP rows (name, lock, the current AP's state). */
public class APListAdapter extends RecyclerView.Adapter<APListAdapter.RowHolder> {
    private List<APItem> items = new ArrayList<>();
    private APInfoRecord currentAp;
    OnApClickListener onApClickListener;

    /**
     * Holds the record bound last. Rows without a record ignore taps, so header rows stay inert as
     * long as their item carries no record.
     */
    public class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        APInfoRecord record;

        public RowHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (record != null && onApClickListener != null) {
                onApClickListener.onApClick(record);
            }
        }
    }

    public void setItems(List<APItem> items) {
        this.items = items;
    }

    public void setCurrentAp(APInfoRecord currentAp) {
        this.currentAp = currentAp;
    }

    public void setOnApClickListener(OnApClickListener onApClickListener) {
        this.onApClickListener = onApClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The enum ordinal is the view type, though every type gets the same kind of row from
        // createItemView.
        return items.get(position).type.ordinal();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(BaseRecyclerAdapter.createItemView(parent));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        APItem item = items.get(position);
        TextView row = (TextView) holder.itemView;
        holder.record = item.record;
        // Rows are recycled across types, so the lock icon from an earlier AP row is cleared
        // before binding.
        row.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        switch (item.type) {
            case REC_SECTION_TYPE:
                row.setText("推荐WiFi");
                break;
            case NO_REC_TYPE:
                row.setText("附近暂无推荐WiFi");
                break;
            case TIPS_TYPE:
                row.setText("以下WiFi未经认证，请谨慎连接");
                break;
            case NO_PWD_SECTION_TYPE:
                row.setText("免密码WiFi");
                break;
            case PWD_SECTION_TYPE:
                row.setText("加密WiFi");
                break;
            default:
                String text = item.record.getName();
                // The current AP is matched by bssid, and its state text is appended after two
                // spaces.
                if (currentAp != null && TextUtils.equals(currentAp.bssid, item.record.bssid)) {
                    text += "  " + currentAp.getStateText();
                }
                row.setText(text);
                // A security level above 1 shows the lock icon. Level 2 shows the lock, and levels
                // 0 and 1 show the open icon.
                int lock = item.record.getSecurityLevel() > 1 ? R.mipmap.icon_lock : R.mipmap.icon_no_lock;
                row.setCompoundDrawablesWithIntrinsicBounds(0, 0, lock, 0);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
