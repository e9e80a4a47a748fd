/*
 * Reply holder for pending orders, bundling the order list with cancel reasons, the user's
 * addresses, packaging data and delivery services; the order list and services default to null.
 */
package company.coutloot.webapi.response.newConfirmation.pojo;

import company.coutloot.webapi.response.newOrders.ReturnReason;
import company.coutloot.webapi.response.newsell.Address;

import java.util.ArrayList;

public class PendingOrdersResponse {
    public Integer success;

    public String session;

    public String message;

    public ArrayList<OrderDetail> Order_Detail = null;

    public ArrayList<ReturnReason> cancelReasons;

    public ArrayList<Address> userAddress;

    public PackegingData packegingData;

    public ArrayList<DeliveryServices> services = null;



}
