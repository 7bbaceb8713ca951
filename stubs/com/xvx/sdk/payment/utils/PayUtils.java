/*
 * Stand-in for the xvx payment SDK's purchase screen (a billing service, not served by any
 * registry): it only shows that buying isn't available here.
 */
package com.xvx.sdk.payment.utils;

import android.app.Activity;
import android.app.AlertDialog;

public class PayUtils {

    public static void gotoBuyViPUI(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("开通会员")
                .setMessage("此版本无法购买会员").setPositiveButton("确定", null).show();
    }
}
