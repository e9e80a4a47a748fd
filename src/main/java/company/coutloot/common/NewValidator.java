package company.coutloot.common;

/**
 * Returns the input string unless it is null or empty, in which case the default is returned; a
 * string of only spaces counts as non-empty.
 */
public class NewValidator {
    public static String checkString(String input, String defaultString) {
        try {
            if (input != null && !input.isEmpty()) {
                return input;
            } else {
                return defaultString;
            }
        } catch (NullPointerException n) {
            return defaultString;
        }
    }
}
