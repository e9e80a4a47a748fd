/*
 * Builds the HTTP header map sent with app API requests. Identity values for the device, user,
 * session and login come from HelperMethods, alongside fixed app version and OS values. The
 * encrypted header text is sent as AppDevice-Token and also feeds the checksum, so both headers
 * come from the same value within one call. Each call returns a new HashMap.
 */
package company.coutloot.network;

import company.coutloot.common.LogUtil;
import company.coutloot.utils.HelperMethods;

import java.util.HashMap;
import java.util.Map;

/**
 * Header and parameter for common api request.
 */

public class HeadersAndBodyParameter {

  public Map<String, String> getHeadersForApp() {
    Map<String, String> headers = new HashMap<>();
    String encryptHeaderText = HelperMethods.getEncryptedHeaderText();
    String encryptRequestToken = HelperMethods.getEncryptedRequestToken();
    String checkSumString = HelperMethods.getStringForCheckSum(encryptHeaderText);
    String checkSum = HelperMethods.getCheckSumForString(checkSumString);
    String track = HelperMethods.getTrackHeaders();
    headers.put("Appapi-Id", "YOUR_APPAPI_ID");
    headers.put("Device-Id", HelperMethods.getUserDeviceId());
    headers.put("Unique-Device-Id", HelperMethods.getUniqueDeviceId());
    headers.put("User-Id", HelperMethods.get_user_id());
    headers.put("Session-Id", HelperMethods.getUserSessionId());
    headers.put("Login-Token", HelperMethods.getUserLoginToken());
    headers.put("App-Version-Code", "1329");
    headers.put("App-Version-Name", "5.13.29");
    headers.put("Device-Os", "Android");
    headers.put("Device-Name", HelperMethods.getDeviceName());
    headers.put("AppDevice-Token", encryptHeaderText);
    headers.put("appRequestToken", encryptRequestToken);
    headers.put("Checksum-Hash", checkSum);

    // clearTrack runs right after the value is added, so the tracked data goes out with this
    // request before it is cleared.
    if (track != null && !track.isEmpty()) {
      LogUtil.info("H9090:", track);
      headers.put("X-User-Data", track);
      HelperMethods.clearTrack();
    }

    return headers;
  }
}
