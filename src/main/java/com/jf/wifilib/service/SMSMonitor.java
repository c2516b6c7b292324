/*
 * Joins the bodies of all parts of a received SMS and posts the first standalone six-digit run to
 * the default EventBus as an SMSCodeEvent. A message without such a run posts nothing.
 */
package com.jf.wifilib.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import de.greenrobot.event.EventBus;

/**
 * Receives android.provider.Telephony.SMS_RECEIVED and posts the first 6-digit code of the message.
 */
public class SMSMonitor extends BroadcastReceiver {

    /**
     * The lookarounds reject runs with digits next to them: "code 123456." matches, while
     * "1234567" and "12345" do not.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");

    public static class SMSCodeEvent {
        private final String code;

        public SMSCodeEvent(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The parts are joined before matching, so a code split across two parts is still found.
        StringBuilder body = new StringBuilder();
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            body.append(message.getMessageBody());
        }
        Matcher matcher = CODE.matcher(body);
        if (matcher.find()) {
            EventBus.getDefault().post(new SMSCodeEvent(matcher.group()));
        }
    }
}
