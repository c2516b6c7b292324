/*
 * Holds the session's user, member and card balance in one lazily built instance. The values are
 * loaded from preferences on first use and written back on every set. setUser tells the
 * UserChangeListeners and then the AuthChangeListeners, while setMember and setCardBalance tell
 * only the auth listeners.
 */
package com.jf.wifihelper.core;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jf.common.util.PreferenceUtils;
import com.jf.wifihelper.common.AuthChangeListener;
import com.jf.wifihelper.model.Auth;
import com.jf.wifihelper.model.Member;
import com.jf.wifihelper.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user, the member and the card balance, kept in the stored preferences.
 */
public class SessionManager {

    private static SessionManager instance;
    private static final Gson gson = new Gson();

    private User user;
    private Member member;
    private String cardBalance;
    private final List<UserChangeListener> listeners = new ArrayList<>();
    private final List<AuthChangeListener> authListeners = new ArrayList<>();

    /**
     * Synchronized so two first calls cannot build two instances. Missing keys leave the user and
     * member null and the balance empty.
     */
    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
            instance.user = gson.fromJson(PreferenceUtils.getString("session_user", null), User.class);
            instance.member = gson.fromJson(PreferenceUtils.getString("session_member", null), Member.class);
            instance.cardBalance = PreferenceUtils.getString("session_balance", "");
        }
        return instance;
    }

    public User getUser() {
        return user;
    }

    public User getLoginInfo() {
        // Never returns null: with no user it returns a new empty User, which is neither kept nor
        // stored.
        return user != null ? user : new User();
    }

    public boolean isLoggedIn() {
        // Only the user counts here, so a stored member without a user still reads as logged out.
        return user != null;
    }

    public Member getMember() {
        return member;
    }

    public String getCardBalance() {
        return cardBalance;
    }

    public void setUser(User user) {
        this.user = user;
        // A null user is saved as "null", which Gson reads back as null, so a logout survives a
        // restart.
        PreferenceUtils.putString("session_user", gson.toJson(user));
        // Iterating over a copy lets a listener add or remove listeners while it is being told.
        for (UserChangeListener listener : new ArrayList<>(listeners)) {
            listener.onUserChanged(user);
        }
        notifyAuthChanged();
    }

    public void setMember(Member member) {
        // If the current id is "7" and the new id is "7", the balance is kept. A new id of "8", or
        // either member being null, clears it.
        if (member == null || this.member == null || !TextUtils.equals(member.id, this.member.id)) {
            // The balance is the member's own: another member starts without it.
            cardBalance = "";
            PreferenceUtils.putString("session_balance", cardBalance);
        }
        this.member = member;
        PreferenceUtils.putString("session_member", gson.toJson(member));
        notifyAuthChanged();
    }

    public void setCardBalance(String cardBalance) {
        this.cardBalance = cardBalance;
        PreferenceUtils.putString("session_balance", cardBalance);
        notifyAuthChanged();
    }

    private void notifyAuthChanged() {
        // The Auth carries only the user and member, not the balance, so a balance change just
        // signals that something changed.
        Auth auth = new Auth();
        auth.user = user;
        auth.member = member;
        for (AuthChangeListener listener : new ArrayList<>(authListeners)) {
            listener.onAuthChanged(auth);
        }
    }

    public void addListener(UserChangeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(UserChangeListener listener) {
        listeners.remove(listener);
    }

    public void addAuthChangeListener(AuthChangeListener listener) {
        authListeners.add(listener);
    }

    public void removeAuthChangeListener(AuthChangeListener listener) {
        authListeners.remove(listener);
    }
}
