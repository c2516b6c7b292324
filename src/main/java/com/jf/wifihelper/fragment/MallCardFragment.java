/*
 * Card section of the mall home: shows the card balance cached in SessionManager and routes five
 * buttons to their screens or to the hotline. Every button shares onClick, which switches on the
 * view id, opens the target and logs a MobclickAgent event. The balance is read again whenever the
 * session reports an auth change. That listener is added when the view is created and removed when
 * it is destroyed, so updates only reach a live balanceText.
 */
package com.jf.wifihelper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jf.wifihelper.R;
import com.jf.wifihelper.common.AuthChangeListener;
import com.jf.wifihelper.core.LogisticsRouter;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.helper.OrderActionHelper;
import com.jf.wifihelper.model.Auth;
import com.umeng.analytics.MobclickAgent;

public class MallCardFragment extends BaseFragment implements View.OnClickListener, AuthChangeListener {
    private TextView balanceText;

    public static MallCardFragment newInstance() {
        return new MallCardFragment();
    }

    /**
     * All five clickable views use this fragment as their listener. The balance is filled in at
     * once, so the text does not wait for the first auth change.
     */
    private void initViews(View view) {
        TextView bindCardBtn = (TextView) view.findViewById(R.id.bind_card);
        TextView applyNewBtn = (TextView) view.findViewById(R.id.new_card_sell);
        TextView searchPhoneBtn = (TextView) view.findViewById(R.id.find_phone);
        TextView quaryWayBtn = (TextView) view.findViewById(R.id.way_quary);

        balanceText = (TextView) view.findViewById(R.id.remain_text);
        TextView hotlineBtn = (TextView) view.findViewById(R.id.hotline);

        bindCardBtn.setOnClickListener(this);
        applyNewBtn.setOnClickListener(this);
        searchPhoneBtn.setOnClickListener(this);
        quaryWayBtn.setOnClickListener(this);
        hotlineBtn.setOnClickListener(this);

        showBalance();
    }

    /**
     * Reads the string kept in the session and makes no request, so the text is only as fresh as
     * the session's value.
     */
    private void showBalance() {
        String remain = SessionManager.getInstance().getCardBalance();
        balanceText.setText(remain);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_card, container, false);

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
        SessionManager.getInstance().addAuthChangeListener(this);
    }

    @Override
    public void onAuthChanged(Auth auth) {
        showBalance();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SessionManager.getInstance().removeAuthChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case opens its screen first and logs its event after; ids without a case are
        // ignored.
        switch (v.getId()) {
            case R.id.bind_card://bindCard
                LogisticsRouter.openBindCard(getActivity());
                MobclickAgent.onEvent(getActivity(), "click_bind_card_fmhomepage");
                break;
            case R.id.new_card_sell://购买新卡
                LogisticsRouter.openApplyNewCard(getActivity());
                MobclickAgent.onEvent(v.getContext(), "click_apply_new_card_fmhomepage");
                break;
            case R.id.find_phone://手机号查询
                LogisticsRouter.openPhoneSearch(getActivity());
                MobclickAgent.onEvent(getActivity(), "click_sousouphone");
                break;
            case R.id.way_quary://出行记录查询
                LogisticsRouter.openItinerary(getActivity());
                MobclickAgent.onEvent(getActivity(), "clike_my_itinerary");
                break;
            case R.id.hotline://咨询热线
                OrderActionHelper.callHotline(getActivity());
                MobclickAgent.onEvent(getActivity(), "homepg_click_hotline");
                break;
        }
    }
}
