/*
 * Tells where a photo comes from: camera or gallery.
 */
package company.coutloot.ezphotopicker.api.models;

import java.io.Serializable;

public enum PhotoSource implements Serializable {
    CAMERA,
    GALLERY
}
