/*
 * Shows one page of the user's flow orders; the list type (1 or 2, as set by the caller) is read
 * from the fragment arguments. Each resume calls loadOrderList, which cancels the previous
 * request, fetches the orders for the session member, fills the adapter and shows the empty or
 * error view as needed. After the first successful load, a CountDownTimer is started whose finish
 * triggers one more load; onDestroy cancels it.
 */
package com.jf.wifihelper.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jf.wifihelper.R;
import com.jf.wifihelper.adapter.BaseRecyclerAdapter;
import com.jf.wifihelper.adapter.FlowOrderAdapter;
import com.jf.wifihelper.api.FlowOrderApi;
import com.jf.wifihelper.core.LogisticsRouter;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.model.NewOrder;
import com.jf.wifihelper.widget.dialog.LoadingDialog;
import com.jf.wifihelper.widget.order.NoContentView;

import java.util.List;

public class OrderListFragment extends BaseFragment {
    FlowOrderAdapter orderAdapter;

    ProgressBar progressBar;
    NoContentView emptyView;

    LoadingDialog loadingDialog;

    /**
     * The last request sent, kept so a new load can cancel it and only the newest response updates
     * the list.
     */
    private Request request;

    /**
     * Created on the first successful load and never reset, so the automatic reload happens once
     * per fragment instance, ten minutes after that load.
     */
    CountDownTimer refreshTimer;//刷新订单状态

    /**
     * Used when no arguments are set; a bundle without the key gives 0 through Bundle.getInt.
     */
    int orderListType = 1;

    private void setupAdapterListener() {
        orderAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<NewOrder>() {
            @Override
            public void onItemClick(View view, NewOrder item, int pos) {
                LogisticsRouter.openOrder(getActivity(), item);
            }

            @Override
            public void onItemLongClick(View view, NewOrder item, int pos) {

            }
        });
    }

    private void initViews(View view) {
        orderAdapter = new FlowOrderAdapter();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.order_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(orderAdapter);

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        emptyView = (NoContentView) view.findViewById(R.id.empty_view);

        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    }

    /**
     * Runs in onViewCreated, which comes before onResume, so the first loadOrderList already sees
     * the type passed in.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            orderListType = args.getInt("order_list_type");
        }
    }

    public static OrderListFragment newInstance(Bundle args) {
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_order_flow, container, false);
        initViews(view);
        setupAdapterListener();

        return view;
    }

    public void loadOrderList() {
        // The type is captured once and sent as a string; for example, 2 becomes "2".
        final int type = orderListType;
        progressBar.setVisibility(View.VISIBLE);

        if (request != null) {
            request.cancel();
        }

        request = FlowOrderApi
                .getOrders(SessionManager.getInstance().getMember().id, type + "",
                        new Response.Listener<List<NewOrder>>() {
                            @Override
                            public void onResponse(List<NewOrder> response) {
                                progressBar.setVisibility(View.GONE);
                                // A null response only hides the spinner; the empty view and the
                                // rows keep their earlier state.
                                if (response != null) {
                                    if (!response.isEmpty()) {
                                        emptyView.setVisibility(View.GONE);
                                    } else {
                                        emptyView.setTextDes("暂无记录");
                                        emptyView.setVisibility(View.VISIBLE);
                                    }

                                    orderAdapter.setData(response);
                                }

                                if (refreshTimer == null) {
                                    // 10 * 60 * 1000 = 600000 ms in total, with a 5000 ms tick;
                                    // ticks do nothing, and only onFinish acts.
                                    refreshTimer = new CountDownTimer(10 * 60 * 1000, 1000 * 5) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            loadOrderList();
                                        }
                                    };

                                    refreshTimer.start();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On error, the empty view shows an error text instead of the
                                // no-records text; existing rows stay in the adapter.
                                progressBar.setVisibility(View.GONE);
                                emptyView.setTextDes("出错了");
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readArguments();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOrderList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending reload from running after the fragment is gone.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }
}
