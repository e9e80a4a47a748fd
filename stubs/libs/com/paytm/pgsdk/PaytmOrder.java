// Stand-in for com.paytm.pgsdk.PaytmOrder of Paytm's All-in-One SDK (not served): the order a
// transaction is started for. The merchant id, token and callback URL only matter to Paytm's servers.
package com.paytm.pgsdk;

public class PaytmOrder {
    final String orderId;
    final String amount;

    public PaytmOrder(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        this.orderId = orderId;
        this.amount = amount;
    }
}
