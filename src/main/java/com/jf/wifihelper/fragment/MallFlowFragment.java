/*
 * Order form for mobile data. The user picks a destination (Goods), then, depending on its
 * goodsSaleType, either a day pass (type 1) or a flow package (type 2); the price, duration and
 * validity texts follow each choice. A bottom bar with the pay button slides in once a destination
 * and one package are chosen. Paying runs submitOrder, which builds a NewOrder, then pay, which
 * checks for a bound card, then placeOrder, which either opens the order screen or requests a free
 * order.
 */
package com.jf.wifihelper.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jf.wifihelper.R;
import com.jf.wifihelper.api.CardApi;
import com.jf.wifihelper.api.FlowOrderApi;
import com.jf.wifihelper.core.LogisticsRouter;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.util.PriceFormatter;
import com.jf.wifihelper.util.ToastUtils;
import com.jf.wifihelper.model.Card;
import com.jf.wifihelper.model.DayPassPackage;
import com.jf.wifihelper.model.Goods;
import com.jf.wifihelper.model.Member;
import com.jf.wifihelper.model.NewOrder;
import com.jf.wifihelper.model.OrderFlowPackage;
import com.jf.wifihelper.widget.dialog.ConfirmDialog;
import com.jf.wifihelper.widget.dialog.DayPassDialog;
import com.jf.wifihelper.widget.dialog.DestinationDialog;
import com.jf.wifihelper.widget.dialog.DialogType;
import com.jf.wifihelper.widget.dialog.FlowPackageDialog;
import com.jf.wifihelper.widget.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public class MallFlowFragment extends BaseFragment implements View.OnClickListener {
    LoadingDialog loadingDialog;

    /**
     * Choosing new goods clears both package fields, and choosing one package clears the other, so
     * at most one of selectedFlowPackage and selectedDayPass is non-null.
     */
    Goods selectedGoods;//当前选中的地点.
    OrderFlowPackage selectedFlowPackage;
    DayPassPackage selectedDayPass;

    View flowPanel;
    TextView destinationText;
    TextView priceText;
    TextView validityText;//有效期
    public TextView durationText;//时长
    public TextView payButton;

    /**
     * Shows the bar when goods and a package are both chosen and the bar is not yet on screen; the
     * isShown check keeps the slide-in from replaying on each new package pick. The hide branch
     * reads as goods == null || (both packages null), since && binds tighter than ||. Example:
     * goods chosen plus a day pass shows the bar; choosing new goods clears both packages and
     * hides it. A complete selection with the bar already shown does nothing.
     */
    final void updateBottomBar() {
        if (selectedGoods != null && (selectedDayPass != null || selectedFlowPackage != null) && !flowPanel.isShown()) {
            flowPanel.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            flowPanel.startAnimation(animation);
        } else if (selectedGoods == null || selectedDayPass == null && selectedFlowPackage == null) {
            flowPanel.setVisibility(View.GONE);
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            flowPanel.startAnimation(animation);
        }
    }

    public static MallFlowFragment newInstance() {
        return new MallFlowFragment();
    }

    /**
     * Only three areas take clicks: the data picker row, the destination row and the pay button,
     * and onClick handles all of them.
     */
    private void initViews(View view) {
        destinationText = (TextView) view.findViewById(R.id.tv_destination);
        priceText = (TextView) view.findViewById(R.id.price_text);
        flowPanel = view.findViewById(R.id.flow_panel);
        validityText = (TextView) view.findViewById(R.id.validity);
        durationText = (TextView) view.findViewById(R.id.duration);
        payButton = (TextView) view.findViewById(R.id.tv_order_button);
        view.findViewById(R.id.rl_traffic).setOnClickListener(this);
        view.findViewById(R.id.rl_destination).setOnClickListener(this);
        payButton.setOnClickListener(this);

        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    }

    /**
     * A non-empty cached card balance counts as a bound card and goes straight to placeOrder.
     * Without a logged-in member, or with an empty member id, the bind-card dialog opens.
     * Otherwise the member's card is fetched behind the loading dialog: a non-empty
     * whiteListCardId leads to placeOrder, and an empty one leads to the dialog.
     */
    private void pay(final NewOrder order) {
        if (!TextUtils.isEmpty(SessionManager.getInstance().getCardBalance())) {//已绑定白名单卡
            placeOrder(order);
        } else {
            Member member = SessionManager.getInstance().getMember();
            if (member == null || TextUtils.isEmpty(member.id)) {//未登录
                showBindCardDialog(order);
            } else {
                loadingDialog.show(DialogType.LOADING, R.string.order_processing);
                CardApi
                        .getCard(member.id, new Response.Listener<Card>() {
                            @Override
                            public void onResponse(Card response) {
                                if (!TextUtils.isEmpty(response.whiteListCardId)) {
                                    placeOrder(order);
                                } else {
                                    showBindCardDialog(order);
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // The failure message reuses the same dialog that showed the
                                // loading state.
                                loadingDialog.show(DialogType.PROMPT, "未知错误,请重试");
                            }
                        })
                        .attachDialog(loadingDialog);
            }
        }
    }

    /**
     * The goods' sale type decides which package goes into the order: type 2 takes the flow
     * package, and every other type takes the day pass. Example: a type 2 destination with a flow
     * package chosen yields an order with orderFlowPackage set and dayPassPackage unset. Without
     * goods, or without either package, a prompt is shown and nothing is ordered.
     */
    private void submitOrder() {
        if (selectedGoods == null) {
            loadingDialog.show(DialogType.PROMPT, "请选择目的地");
        } else if (selectedFlowPackage != null || selectedDayPass != null) {
            final NewOrder order = new NewOrder();
            if (selectedGoods.goodsSaleType == 2) {
                order.orderFlowPackage = selectedFlowPackage;
            } else {
                order.dayPassPackage = selectedDayPass;
            }
            pay(order);
        } else {
            loadingDialog.show(DialogType.PROMPT, "请选择流量");
        }
    }

    private void placeOrder(NewOrder order) {
        // activityType 3 creates a free order on the server instead of opening the order screen.
        // A visitor is sent to log in first.
        if (order.orderFlowPackage != null && order.orderFlowPackage.activityType == 3) {
            if (LogisticsRouter.loginFirst()) {
                return;
            }
            // The package id, the member id and the fixed "102" are sent as they stand. Success
            // and failure each only show a message, and no order screen opens on this path.
            FlowOrderApi.createFreeOrder(order.getPackageId(),
                    SessionManager.getInstance().getMember().id,
                    "102",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            loadingDialog
                                    .show(DialogType.PROMPT,
                                            "手机号已用完");
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtils.show(getActivity(), "提交订单失败,请重试");
                        }
                    });
        } else {
            LogisticsRouter.openOrder(getActivity(), order);
        }
    }

    /**
     * The left button opens the get-card screen. The right button continues with placeOrder for
     * the same order, so a user without a card can still buy.
     */
    private void showBindCardDialog(final NewOrder order) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "提示", "蓝鲸流量需要绑定卡片才能使用,您当前没有绑定任何卡片,是否现在就去购买?", "获取卡片", "继续购买流量");
        confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {//选择卡
                LogisticsRouter.openGetCard(getActivity());
            }

            @Override
            public void onRightClick() {//继续购买流量
                placeOrder(order);
            }
        });
        confirmDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_flow, container, false);
        initViews(view);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields outlive the view, so if this fragment's view is recreated while a selection is
        // held, the bar is shown again; with no selection it stays hidden.
        updateBottomBar();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_destination:
                DestinationDialog changeDestinationDialog = new DestinationDialog(getActivity());
                changeDestinationDialog.setOnGoodsSelectedListener(new DestinationDialog.OnGoodsSelectedListener() {
                    @Override
                    public void onGoodsSelected(Goods goods) {
                        selectedGoods = goods;
                        selectedDayPass = null;
                        selectedFlowPackage = null;

                        // A new destination resets the price to "0" and clears the duration, since
                        // the packages that set them were just cleared. The validity line shows
                        // only when goods.validTime is positive.
                        priceText.setText("0");
                        durationText.setText("");
                        destinationText.setText(goods.goodsDisplayName);
                        validityText.setVisibility(goods.validTime > 0 ? View.VISIBLE : View.GONE);
                        if (goods.validTime > 0) {
                            validityText.setText(goods.getDisplayValidText(goods.validTime));
                        }

                        updateBottomBar();
                    }
                });
                changeDestinationDialog.show();
                MobclickAgent.onEvent(getActivity(), "reserve_click_destination");
                break;
            case R.id.rl_traffic:
                // Packages depend on the destination, so without one only a toast is shown.
                if (selectedGoods == null) {
                    ToastUtils.show(getActivity(), "请选择目的地");
                    return;
                }

                // Type 1 opens the day pass picker and type 2 the flow package picker; any other
                // type opens nothing, though the event is still logged.
                if (selectedGoods.goodsSaleType == 1) {
                    DayPassDialog changeDayPassDialog = new DayPassDialog(getActivity(), selectedGoods);
                    changeDayPassDialog.setOnDayPassSelectedListener(new DayPassDialog.OnDayPassSelectedListener() {
                        @Override
                        public void onDayPassSelected(DayPassPackage dayPassPackage) {
                            selectedDayPass = dayPassPackage;
                            selectedFlowPackage = null;
                            priceText.setText(PriceFormatter.format(dayPassPackage.price));

                            // The validity text comes from the pass's expiresTime; its visibility
                            // stays as the destination choice left it.
                            validityText.setText(selectedGoods.getDisplayValidText(dayPassPackage.expiresTime));

                            updateBottomBar();
                        }
                    });
                    changeDayPassDialog.show();
                } else if (selectedGoods.goodsSaleType == 2) {
                    FlowPackageDialog changeFlowDialog = new FlowPackageDialog(getActivity(), selectedGoods);
                    changeFlowDialog.setOnPackageSelectedListener(new FlowPackageDialog.OnPackageSelectedListener() {
                        @Override
                        public void onPackageSelected(OrderFlowPackage flowPackage) {
                            selectedFlowPackage = flowPackage;
                            selectedDayPass = null;
                            priceText.setText(PriceFormatter.format(flowPackage.totalAmount));

                            // packageUse is divided by 1024 * 1024 and rounded to a whole number;
                            // for example, 3145728 gives "3M".
                            durationText.setText(String.format("%.0fM",
                                    flowPackage.packageUse / (double) (1024 * 1024)));

                            // Flow packages hide the validity line.
                            validityText.setVisibility(View.GONE);
                            updateBottomBar();
                        }
                    });
                    changeFlowDialog.show();
                }
                MobclickAgent.onEvent(getActivity(), "reserve_click_data_plan");
                break;
            case R.id.tv_order_button:
                submitOrder();
                MobclickAgent.onEvent(getActivity(), "click_pay_fmhomepage");
                break;
        }
    }
}
