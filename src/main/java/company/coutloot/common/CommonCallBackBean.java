/*
 * Mutable result holder defaulting to request code 240, failure, empty message, disabled.
 */
package company.coutloot.common;

public class CommonCallBackBean {
    public int requestCode=240;
    public int type=0;
    public boolean isSuccess=false;
    public String msg="";
    public boolean enabled=false;
}
