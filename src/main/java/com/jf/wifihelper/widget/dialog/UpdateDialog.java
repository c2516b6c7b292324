/*
 * Builds its layout in code: a title showing the offered version, above a row of two equal
 * buttons. Both buttons share one click handler, which closes the dialog and then tells the
 * listener, if there is one, which button was pressed.
 */
package com.jf.wifihelper.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.update.UpdateResponse;

/** Offers the new version: update now, or ignore this version; the choice goes to the listener. */
public class UpdateDialog extends Dialog implements View.OnClickListener {
    private Button updateButton;
    private OnUpdateListener listener;

    public interface OnUpdateListener {
        void onUpdate();

        void onIgnore();
    }

    public UpdateDialog(Context context, UpdateResponse updateInfo) {
        super(context);
        // Dropping the title bar must happen before setContentView, because a window feature
        // cannot be requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleText = new TextView(context);
        titleText.setText("发现新版本 " + updateInfo.version);
        layout.addView(titleText);
        LinearLayout buttons = new LinearLayout(context);
        updateButton = new Button(context);
        updateButton.setText("立即更新");
        updateButton.setOnClickListener(this);
        Button ignoreButton = new Button(context);
        ignoreButton.setText("忽略此版本");
        ignoreButton.setOnClickListener(this);
        // Zero width with weight 1 on both buttons gives each of them half the row.
        buttons.addView(updateButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ignoreButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);
        setContentView(layout);
    }

    public void setListener(OnUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog closes even when no listener is set.
        dismiss();
        if (listener == null) {
            return;
        }
        // Any view other than updateButton counts as ignore; only these two buttons are wired to
        // this handler.
        if (v == updateButton) {
            listener.onUpdate();
        } else {
            listener.onIgnore();
        }
    }
}
