/*
 * Profile response wrapping a Data payload with success, session and message.
 */
package company.coutloot.webapi.response.newProfile;

public class NewUserProfileResp {

    public Integer success;
    public String session;
    public Data data;
    public String message;

}
