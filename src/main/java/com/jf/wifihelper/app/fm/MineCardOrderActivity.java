/*
 * Lists the logged-in member's card orders in a vertical RecyclerView and opens an order when a
 * row is tapped. onCreate wires the views, builds the adapter and loads once behind a spinner that
 * hides the list. onResume then loads again without the spinner, so a first start sends two
 * requests and each later return sends one. Both load paths read the member id from
 * SessionManager, replace the adapter's data, and show the empty view exactly when the returned
 * list is empty.
 */
package com.jf.wifihelper.app.fm;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jf.wifihelper.R;
import com.jf.wifihelper.adapter.BaseRecyclerAdapter;
import com.jf.wifihelper.adapter.CardOrderAdapter;
import com.jf.wifihelper.api.CardOrderApi;
import com.jf.wifihelper.app.BaseLayoutActivity;
import com.jf.wifihelper.core.LogisticsRouter;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.model.OrderCard;
import com.jf.wifihelper.widget.dialog.LoadingDialog;
import com.jf.wifihelper.widget.order.NoContentView;

import java.util.List;

public class MineCardOrderActivity extends BaseLayoutActivity {
    RecyclerView recyclerView;
    ProgressBar progressBar;
    CardOrderAdapter orderAdapter;
    private NoContentView emptyView;
    LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_order_card;
    }

    /**
     * Shows the no-content view with its fixed description when visible is true and hides it
     * otherwise; callers pass list.isEmpty(), so a list with one order hides it.
     */
    final void setEmptyVisible(boolean visible){
        if(visible){
            emptyView.setTextDes("暂无记录");
            emptyView.setVisibility(View.VISIBLE);
        }else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Quiet reload used by onResume: the spinner and list visibility are left as they are, and on
     * error nothing on screen changes, so the last loaded rows stay. It dereferences the session
     * member, so a member must be present.
     */
    final void fetchOrders(){
        CardOrderApi.getCardOrders(SessionManager.getInstance().getMember().id, new Response.Listener<List<OrderCard>>() {
            @Override
            public void onResponse(List<OrderCard> list) {
                setEmptyVisible(list.isEmpty());

                orderAdapter.setData(list);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Must run before setupRecycler and either load, since those read recyclerView and the load
     * callbacks touch emptyView and progressBar.
     */
    private void initViews(){
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        emptyView = (NoContentView) findViewById(R.id.empty_view);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    }

    /**
     * The adapter is created and attached only once; a later call only notifies it. The item click
     * listener is set on every call and replaces any earlier one.
     */
    private void setupRecycler() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        if (orderAdapter == null) {
            orderAdapter = new CardOrderAdapter();
            recyclerView.setAdapter(orderAdapter);
        } else {
            orderAdapter.notifyDataSetChanged();
        }

        orderAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OrderCard>() {
            @Override
            public void onItemClick(View view, OrderCard item, int pos) {
                LogisticsRouter.openOrder(MineCardOrderActivity.this, item);
            }

            @Override
            public void onItemLongClick(View view, OrderCard item, int pos) {

            }
        });
    }

    /**
     * Initial load: the spinner replaces the list until a response or an error arrives; a
     * successful response then goes through the same empty-view and adapter steps as fetchOrders.
     */
    private void fetchOrdersWithProgress(){
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        CardOrderApi.getCardOrders(SessionManager.getInstance().getMember().id, new Response.Listener<List<OrderCard>>() {
            @Override
            public void onResponse(List<OrderCard> list) {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                setEmptyVisible(list.isEmpty());

                orderAdapter.setData(list);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the spinner is removed and the list shown, so a later refresh shows its rows.
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initViews fills the view fields, setupRecycler needs recyclerView and
        // creates orderAdapter, and the load's callback calls orderAdapter.setData.
        super.onCreate(savedInstanceState);
        addBackButton();
        setTitle("获取记录");
        initViews();
        setupRecycler();
        fetchOrdersWithProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate on first start and on every return to the foreground, so orders
        // changed on another screen appear when the user comes back.
        fetchOrders();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
