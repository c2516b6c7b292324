package com.jf.wifihelper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jf.wifihelper.R;
import com.jf.wifihelper.api.CardApi;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.model.Card;

/**
 * Home tab that holds the card section and the flow section in two separate containers.
 */
public class HomeMallFragment extends BaseFragment {

    public static HomeMallFragment newInstance() {
        return new HomeMallFragment();
    }

    /**
     * Does nothing when no member is logged in. CardApi keeps the card's balance in
     * the session; the card itself and any error are not used here.
     */
    private void loadCardBalance() {
        if (SessionManager.getInstance().getMember() != null) {
            CardApi.getCard(SessionManager.getInstance().getMember().id, new Response.Listener<Card>() {
                @Override
                public void onResponse(Card response) {

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mall_home, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadCardBalance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each child goes into its own container id. Children restored with this fragment are kept
        // and not added again.
        if (getChildFragmentManager().findFragmentById(R.id.home_fragment_tab1) != null) {
            return;
        }
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.home_fragment_tab1, MallCardFragment.newInstance())
                .add(R.id.home_fragment_tab2, MallFlowFragment.newInstance())
                .commit();
    }
}
