/*
 * A two-button confirm dialog built in code. Either button closes the dialog, and the optional
 * OnButtonClickListener is then told which button was pressed.
 */
package com.jf.wifihelper.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A title, a message and two buttons; a button closes the dialog and is passed to the listener. */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private Button leftButton;
    private OnButtonClickListener onButtonClickListener;
    /**
     * Package-visible, so other classes in this package can add views or change the title after
     * construction.
     */
    final LinearLayout layout;
    final TextView titleText;

    /**
     * Callback for the two buttons: onLeftClick for the left button and onRightClick for the right
     * one.
     */
    public interface OnButtonClickListener {
        void onLeftClick();

        void onRightClick();
    }

    public ConfirmDialog(Context context, String title, String message, String leftText, String rightText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        titleText = new TextView(context);
        titleText.setText(title);
        layout.addView(titleText);
        TextView messageText = new TextView(context);
        messageText.setText(message);
        layout.addView(messageText);

        LinearLayout buttons = new LinearLayout(context);
        leftButton = new Button(context);
        leftButton.setText(leftText);
        leftButton.setOnClickListener(this);
        Button rightButton = new Button(context);
        rightButton.setText(rightText);
        rightButton.setOnClickListener(this);
        // A width of zero with weight 1 for each button splits the row into two equal halves,
        // whatever the button texts are.
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);
        setContentView(layout);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the callback runs, and even when no listener is set, so a
        // tap always closes it.
        dismiss();
        if (onButtonClickListener == null) {
            return;
        }
        // Compared by identity with the stored left button. The only other view that registers
        // this listener is the right button, so every other click goes to onRightClick.
        if (v == leftButton) {
            onButtonClickListener.onLeftClick();
        } else {
            onButtonClickListener.onRightClick();
        }
    }
}
