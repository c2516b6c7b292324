package com.jf.wifihelper.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** An operator's hotline: logo, title, message, cancel and confirm; confirm is passed to the listener. */
public class HotlineDialog extends Dialog implements View.OnClickListener {
    private Button confirmButton;
    private OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public HotlineDialog(Context context, String title, String message, String cancelText, String confirmText,
                         int iconRes, int logoRes) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        ImageView logoView = new ImageView(context);
        logoView.setImageResource(logoRes);
        layout.addView(logoView);
        TextView titleText = new TextView(context);
        titleText.setText(title);
        titleText.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        layout.addView(titleText);
        TextView messageText = new TextView(context);
        messageText.setText(message);
        layout.addView(messageText);

        LinearLayout buttons = new LinearLayout(context);
        Button cancelButton = new Button(context);
        cancelButton.setText(cancelText);
        cancelButton.setOnClickListener(this);
        confirmButton = new Button(context);
        confirmButton.setText(confirmText);
        confirmButton.setOnClickListener(this);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);
        setContentView(layout);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v == confirmButton && onConfirmListener != null) {
            onConfirmListener.onConfirm();
        }
    }
}
