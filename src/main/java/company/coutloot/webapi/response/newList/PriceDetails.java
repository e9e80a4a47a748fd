/*
 * Serializable price record with private label, listed and percent-off strings and a public user
 * earnings string.
 */
package company.coutloot.webapi.response.newList;

import java.io.Serializable;

public class PriceDetails implements Serializable{
    private static final long serialVersionUID = 5601258498186330456L;
    private String labelPrice;
    private String listedPrice;
    private String percentOff;
    public String userEarnings;
}
