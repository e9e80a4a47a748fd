/*
 * Immutable holder for one gallery image's file path, read by GalleryAdapter.
 */
package company.coutloot.Sell.imageprocess.gallery;

public class GalleryList {
    private String image_path;

    public GalleryList(String image_path) {
        this.image_path = image_path;
    }

    public String getImage_path() {
        return image_path;

    }

}
