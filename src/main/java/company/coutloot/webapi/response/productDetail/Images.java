/*
 * Holds a product's thumbnail image, main image, video and video thumbnail strings as four lists
 * in a Serializable object. Each list is null until it is filled in.
 */
package company.coutloot.webapi.response.productDetail;

import java.io.Serializable;
import java.util.List;

public class Images implements Serializable {

    private final static long serialVersionUID = -6876204486495129478L;
    private List<String> thumbImages = null;
    private List<String> mainImages = null;
    private List<String> videos = null;
    private List<String> videoThumbs = null;

}
