/*
 * Debug logging helpers. Only logD writes anything; the other methods have empty bodies, so
 * calling them has no effect.
 */
package company.coutloot.common;

import android.util.Log;

public class LogUtil {

    public static void logD(String... str) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // Each argument goes on its own line; a null element is appended as "null", and a null
            // array throws, which the catch below handles.
            for (String s : str) {
                stringBuilder.append(s).append("\n");
            }
            // The joined text is logged at info level under the tag "logged".
            Log.i("logged", stringBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void info(String label, String value) {
    }

    public static void printObject(Object object){
    }

    public static void printObject(String s,Object object){
    }

    public static void printException(Throwable throwable){
    }

    public static void printException(Exception throwable){
    }

    public static void toastObject(Object object) {
        try {
            // Calls printObject, whose body is empty.
            printObject(object);
        } catch (Exception e) {
        }
    }
}
