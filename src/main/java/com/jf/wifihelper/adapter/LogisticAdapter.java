package com.jf.wifihelper.adapter;

import android.view.View;
import android.widget.TextView;

import com.jf.wifihelper.model.Logistic;
import com.jf.wifihelper.model.Trace;

/** The traces of one shipment: place and time, one row each. */
public class LogisticAdapter extends BaseRecyclerAdapter<Trace> {

    public void setLogistic(Logistic logistic) {
        setData(logistic.Traces);
    }

    @Override
    protected void bindItem(View itemView, Trace item, int position) {
        ((TextView) itemView).setText(item.AcceptStation + "\n" + item.AcceptTime);
    }
}
