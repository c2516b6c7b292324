/*
 * Static helpers that turn prices and order statuses into display text; none of them keeps any
 * state.
 */
package com.jf.wifihelper.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Prices as shown (two decimals at most, no trailing zeros) and the order statuses' texts. */
public class PriceFormatter {

    public static String format(double price) {
        // Rounds half up to two places, then drops trailing zeros. 12.5 gives "12.5" and 2.345
        // gives "2.35". 10.0 gives "10", because toPlainString writes the stripped 1E+1 without an
        // exponent.
        return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String formatPrice(double price) {
        return format(price);
    }

    public static String formatAmount(String amount) {
        // Without a decimal point nothing is stripped, so "100" stays "100". With a point, "12.50"
        // becomes "12.5" and "10.00" becomes "10".
        if (amount.indexOf('.') < 0) {
            return amount;
        }
        return amount.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    public static String formatOrderStatus(String status) {
        // Keeps the part before the first hyphen, so "3-x" gives "3". Null, empty or hyphen-free
        // input comes back unchanged.
        if (TextUtils.isEmpty(status) || status.indexOf('-') < 0) {
            return status;
        }
        return status.substring(0, status.indexOf('-'));
    }

    public static String getReceiveStatusText(String receiveStatus) {
        if ("1".equals(receiveStatus)) {
            return "待支付";
        } else if ("2".equals(receiveStatus)) {
            return "待发货";
        } else if ("3".equals(receiveStatus)) {
            return "待收货";
        } else if ("4".equals(receiveStatus)) {
            return "已发货";
        } else if ("5".equals(receiveStatus)) {
            return "已完成";
        } else if ("6".equals(receiveStatus)) {
            return "已取消";
        } else if ("7".equals(receiveStatus)) {
            return "已退款";
        } else if ("8".equals(receiveStatus)) {
            return "已过期";
        }
        // Any code outside "1" to "8", null included, maps to an empty string.
        return "";
    }
}
