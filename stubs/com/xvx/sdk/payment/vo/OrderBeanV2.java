/*
 * Stand-in for the xvx payment SDK's order state (a billing service, not served by any registry):
 * it always answers that the user has not paid. Only tests may set the private flag to paid.
 */
package com.xvx.sdk.payment.vo;

public class OrderBeanV2 {

    private static boolean paid;

    /**
     * True while buying is required and the user holds no membership.
     */
    public static boolean hasPayNoViP() {
        return !paid;
    }
}
