/*
 * A dialog built in code with a title and a scrolling column of rows. It serves as both the
 * success listener and the error listener of a request for a list. onResponse fills the rows using
 * the subclass's getLabel. Tapping a row closes the dialog and passes that row's item to
 * onItemChosen, and a failed request closes the dialog and shows a short toast.
 */
package com.jf.wifihelper.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jf.wifihelper.util.ToastUtils;

import java.util.List;

/** A titled list of choices from the server; tapping one closes the dialog and hands its item to onItemChosen. */
public abstract class ChoiceDialog<T> extends Dialog implements View.OnClickListener, Response.Listener<List<T>>, Response.ErrorListener {
    private LinearLayout listLayout;

    public ChoiceDialog(Context context, String title) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleText = new TextView(context);
        // 16 dp converted to pixels with the screen density, so density 3 gives 48 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        titleText.setPadding(padding, padding, padding, padding);
        titleText.setText(title);
        layout.addView(titleText);
        ScrollView scrollView = new ScrollView(context);
        listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listLayout);
        layout.addView(scrollView);
        setContentView(layout);
    }

    protected abstract String getLabel(T item);

    protected abstract void onItemChosen(T item);

    @Override
    public void onResponse(List<T> items) {
        // Clearing first makes a second response replace the rows instead of adding to them. An
        // empty list leaves only the title.
        listLayout.removeAllViews();
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        for (T item : items) {
            TextView row = new TextView(getContext());
            row.setPadding(padding, padding, padding, padding);
            row.setText(getLabel(item));
            // The tag carries the item itself, so onClick gets it back without looking up an
            // index.
            row.setTag(item);
            row.setOnClickListener(this);
            listLayout.addView(row);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View v) {
        // Only the rows register this listener, and each row carries its item in its tag, which is
        // why the unchecked cast holds.
        dismiss();
        onItemChosen((T) v.getTag());
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dismiss();
        ToastUtils.showShortToast(getContext(), "加载失败,请重试");
    }
}
