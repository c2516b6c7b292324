/*
 * Generic RecyclerView adapter over a list of one item type. Each row is a padded, full-width
 * TextView, and subclasses only fill it in bindItem. ItemHolder turns taps and long presses into
 * callbacks that carry the item and its current adapter position, read from the data list at the
 * moment of the click.
 */
package com.jf.wifihelper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over items of one type; subclasses make and fill the row views. */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<T> data = new ArrayList<>();
    OnItemClickListener<T> onItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int pos);

        void onItemLongClick(View view, T item, int pos);
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ItemHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, not bind time, so it reflects any inserts and
            // removals made since the row was bound.
            int pos = getAdapterPosition();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, data.get(pos), pos);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            int pos = getAdapterPosition();
            if (onItemClickListener != null) {
                onItemClickListener.onItemLongClick(v, data.get(pos), pos);
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    }

    static View createItemView(ViewGroup parent) {
        TextView row = new TextView(parent.getContext());
        // The 12dp padding is converted by truncation, so density 2.0 gives 24px on each side.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return row;
    }

    protected abstract void bindItem(View itemView, T item, int position);

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show up
     * only after another notify.
     */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(createItemView(parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder.itemView, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
