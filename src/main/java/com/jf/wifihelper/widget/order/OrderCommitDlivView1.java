/*
 * Lets the user pick one of two delivery modes on an order form and shows the matching panel under
 * the tabs. A click on a tab or its surrounding area sets firstModeSelected. switchMode then
 * updates the tab selection, redraws through showAddress and tells the OrderCommitListener whether
 * the mail mode or the self-pick mode was chosen. showAddress alone decides which panels are
 * visible: in mode one it shows the saved address or an add-address prompt, and in mode two the
 * self-pick panel. Clicks do nothing until setOrderListener is called, and getDeliverMode reads
 * the mode back from the tab selection.
 */
package com.jf.wifihelper.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jf.wifihelper.R;
import com.jf.wifihelper.listener.OrderCommitListener;
import com.jf.wifihelper.model.Address;

public class OrderCommitDlivView1 extends FrameLayout implements View.OnClickListener{

    private TextView tabOne;
    private TextView tabTwo;
    private View tabOneClickArea;
    private View tabTwoClickArea;

    private LinearLayout addressInfoLayout;
    private TextView consigneeNameView;
    private TextView consigneeMobileView;
    private TextView fullAddressView;
    private RelativeLayout addAddressLayout;
    private View selfPickLayout;
    private View modeOneIndicator;
    private View modeTwoIndicator;

    OrderCommitListener orderListener;
    Address address;

    /**
     * Decides which panel showAddress displays; it starts true so the form opens in mode one,
     * matching tabOne being selected in bindListeners.
     */
    boolean firstModeSelected=true;

    public OrderCommitDlivView1(Context context) {
        this(context, null);
    }

    public OrderCommitDlivView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
        findViews();
        bindListeners();
        // address is still null at this point, so the initial screen shows the add-address prompt
        // and the mode-one indicator.
        showAddress(address);
    }

    private void bindListeners() {
        tabOne.setOnClickListener(this);
        tabTwo.setOnClickListener(this);
        // The initial tab state must agree with firstModeSelected being true, because
        // getDeliverMode reads the tabs rather than the flag.
        tabOne.setSelected(true);
        tabTwo.setSelected(false);
        tabOneClickArea.setOnClickListener(this);
        tabTwoClickArea.setOnClickListener(this);

        addressInfoLayout.setOnClickListener(this);
        addAddressLayout.setOnClickListener(this);
        selfPickLayout.setOnClickListener(this);
    }

    /**
     * Resets all three option panels so that showAddress can turn on exactly one of them.
     */
    private void hideOptionViews() {
        addressInfoLayout.setVisibility(GONE);
        addAddressLayout.setVisibility(GONE);
        selfPickLayout.setVisibility(GONE);
    }

    /**
     * Only reached from onClick after the listener null check, since both branches call
     * orderListener directly. Passing the cached address makes the same address reappear when the
     * user returns to mode one.
     */
    private void switchMode(){
        if(firstModeSelected){
            tabOne.setSelected(true);
            tabTwo.setSelected(false);
            showAddress(address);
            orderListener.onMailModeSelected();
        }else{
            tabOne.setSelected(false);
            tabTwo.setSelected(true);
            showAddress(address);
            orderListener.onSelfPickModeSelected();
        }
    }


    public void findViews() {
        tabOne = (TextView) findViewById(R.id.textview_mode_one);
        tabTwo = (TextView) findViewById(R.id.textview_mode_two);
        tabOneClickArea = findViewById(R.id.layout_mode_one);
        tabTwoClickArea = findViewById(R.id.layout_mode_two);

        addressInfoLayout = (LinearLayout)findViewById(R.id.layout_address_info);
        consigneeNameView = (TextView)findViewById(R.id.textview_consignee_name);
        consigneeMobileView = (TextView)findViewById(R.id.textview_consignee_mobile);
        fullAddressView = (TextView)findViewById(R.id.textview_fulladdress);

        modeOneIndicator = findViewById(R.id.view_delivery_mode_one);
        modeTwoIndicator = findViewById(R.id.view_delivery_mode_two);
        selfPickLayout = findViewById(R.id.layout_self_pick);
        addAddressLayout = (RelativeLayout)findViewById(R.id.layout_address_add);
    }

    public void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_ordercommit_dliv, null);
        addView(view);
    }

    public void showAddress(Address address) {
        // Hiding first makes sure a panel left visible by the other mode does not stay on screen.
        hideOptionViews();
        // The address is cached even in mode two, so switching back to mode one shows it; null
        // means there is no address yet and selects the add prompt.
        this.address = address;
        if(firstModeSelected){
            if (address == null) {
                addAddressLayout.setVisibility(VISIBLE);
            } else {
                addressInfoLayout.setVisibility(VISIBLE);
                consigneeNameView.setText(address.consigneeName);
                consigneeMobileView.setText(address.consigneeMobphone);
                fullAddressView.setText(address.getFullAddress());
            }
            modeTwoIndicator.setVisibility(GONE);
            modeOneIndicator.setVisibility(VISIBLE);
        }else{
            selfPickLayout.setVisibility(VISIBLE);
            modeTwoIndicator.setVisibility(VISIBLE);
            modeOneIndicator.setVisibility(GONE);
        }
    }

    public Address getAddress() {
        return address;
    }

    public int getDeliverMode(){
        // Yields 1 for the first mode and 2 for the second; for example, after a click on
        // layout_mode_two, tabTwo is selected and this returns 2.
        return tabOne.isSelected()? 1 : 2;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, every click is ignored, tab clicks included, so the mode cannot
        // change before setOrderListener.
        if(orderListener != null){
            if(v.getId() == R.id.textview_mode_one){
                firstModeSelected = true;
                switchMode();
            }else if(v.getId() == R.id.layout_mode_one){
                firstModeSelected = true;
                switchMode();
            }else if(v.getId() == R.id.layout_mode_two){
                firstModeSelected = false;
                switchMode();
            }else if(v.getId() == R.id.textview_mode_two){
                firstModeSelected = false;
                switchMode();
            }else if(v == addAddressLayout || v == addressInfoLayout){
                orderListener.onAddressClick();
            }else if(v.getId() == R.id.layout_self_pick){
                orderListener.onSelfPickClick();
            }
        }
    }

    public void setOrderListener(OrderCommitListener listener) {
        this.orderListener = listener;
    }
}
