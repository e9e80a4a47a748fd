package company.coutloot.ezphotopicker.api.models;

import java.io.Serializable;

/**
 * What one photo pick does: where the photo comes from and how the copy kept in app storage is
 * made. Sizes are the longest side in pixels; 0 keeps the photo's own size.
 */
public class EZPhotoPickConfig implements Serializable {

    public PhotoSource photoSource;
    public boolean isAllowMultipleSelect;
    /** The folder, inside the app's private files, that keeps the copies. */
    public String storageDir;
    public int exportingSize;
    public int exportingThumbSize;
    public boolean needToExportThumbnail;
    /** A camera photo is also added to the phone's gallery, so gallery apps list it. */
    public boolean needToAddToGallery;
    public boolean needToRotateByExif;
    /** Each copy gets a new name; otherwise every pick replaces the last one. */
    public boolean isGenerateUniqueName;
    /** Android 13 and above: ask for READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE. */
    public boolean isAndroid13andAbove;
}
