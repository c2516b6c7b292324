/*
 * Lists addresses as text rows through BaseRecyclerAdapter, marking the default one and adding an
 * edit line in edit mode. The adapter registers itself as its own item click listener. It sends
 * each tap to onAddressEdit or onAddressClick according to the editMode flag.
 */
package com.jf.wifihelper.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jf.wifihelper.model.Address;

/** The member's addresses, the default one marked; a tap picks one, or edits it in edit mode. */
public class AddressAdapter extends BaseRecyclerAdapter<Address> implements BaseRecyclerAdapter.OnItemClickListener<Address> {
    private Address defaultAddress;
    private boolean editMode;
    private OnAddressItemListener itemListener;

    public interface OnAddressItemListener {
        void onAddressClick(Address address);

        void onAddressEdit(Address address);
    }

    public AddressAdapter() {
        // Because the adapter registers itself here, a later setOnItemClickListener call would
        // replace this routing.
        setOnItemClickListener(this);
    }

    public void setDefaultAddress(Address defaultAddress) {
        this.defaultAddress = defaultAddress;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setItemListener(OnAddressItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    protected void bindItem(View itemView, Address item, int position) {
        // The default is matched by id, not by identity, so a fresh copy of the same address still
        // counts as the default.
        boolean isDefault = defaultAddress != null && TextUtils.equals(defaultAddress.id, item.id);
        ((TextView) itemView).setText((isDefault ? "[默认] " : "") + item.consigneeName + "  "
                + item.consigneeMobphone + "\n" + item.getFullAddress() + (editMode ? "\n编辑" : ""));
    }

    @Override
    public void onItemClick(View view, Address item, int pos) {
        // With no listener set, taps are dropped.
        if (itemListener == null) {
            return;
        }
        if (editMode) {
            itemListener.onAddressEdit(item);
        } else {
            itemListener.onAddressClick(item);
        }
    }

    @Override
    public void onItemLongClick(View view, Address item, int pos) {
    }
}
