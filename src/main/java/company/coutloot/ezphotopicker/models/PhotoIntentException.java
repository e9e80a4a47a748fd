/*
 * Checked exception thrown by the presenter's onCreate; the screen catches it and finishes with no
 * result.
 */
package company.coutloot.ezphotopicker.models;

/**
 * The photo picker was started without what it needs, e.g. without its config.
 */
public class PhotoIntentException extends Exception {

    public PhotoIntentException(String message) {
        super(message);
    }
}
