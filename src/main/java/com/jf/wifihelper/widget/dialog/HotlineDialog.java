/*
 * Extends ConfirmDialog by putting an operator logo first in the inherited layout and an icon to
 * the left of the inherited title. The dialog registers itself as its own button listener: the
 * left (cancel) button does nothing here, and the right (confirm) button calls the confirm
 * listener when one is set.
 */
package com.jf.wifihelper.widget.dialog;

import android.content.Context;
import android.widget.ImageView;

/** An operator's hotline: logo, title, message, cancel and confirm; confirm is passed to the listener. */
public class HotlineDialog extends ConfirmDialog implements ConfirmDialog.OnButtonClickListener {
    private OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public HotlineDialog(Context context, String title, String message, String cancelText, String confirmText,
                         int iconRes, int logoRes) {
        super(context, title, message, cancelText, confirmText);
        ImageView logoView = new ImageView(context);
        logoView.setImageResource(logoRes);
        // Index 0 puts the logo ahead of every view the base constructor has already added.
        layout.addView(logoView, 0);
        // The zeros leave the top, right and bottom of the title without a drawable.
        titleText.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        setOnButtonClickListener(this);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm();
        }
    }
}
