/*
 * Serializable label and amount pair; amount is a boxed Integer that can be null.
 */
package company.coutloot.webapi.response.newsell;

import java.io.Serializable;

public class Incentive implements Serializable {
    public String label;
    public Integer amount;
}
