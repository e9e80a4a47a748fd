/*
 * Serializable pair of string lists, thumbnails and main images, both private and null by default.
 */
package company.coutloot.webapi.response.newList;

import java.io.Serializable;
import java.util.List;

public class Images implements Serializable{
    private static final long serialVersionUID = -672155456198792836L;
    private List<String> thumbImages = null;
    private List<String> mainImages = null;
}
