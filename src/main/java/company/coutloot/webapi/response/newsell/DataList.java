package company.coutloot.webapi.response.newsell;

/**
 * An entry of an attribute's, brand's or search result's list; nothing reads its fields.
 */
public class DataList {
}
