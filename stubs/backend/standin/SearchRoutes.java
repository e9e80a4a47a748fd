// Part of the stand-in backend: search and browse. The search landing (the user's recent searches,
// trending categories and searches, top deals), suggestions while typing, search results and
// product lists over the shared "products" collection (text match, filters, sort, pages), the
// filter options, the sellers found by a search (the "users" collection; following them is the
// profile part's follow/followUser), and the search by photo.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

final class SearchRoutes implements Backend.Routes {

    /** Products a page of results holds. */
    static final int PAGE = 4;
    /** Users a page of a user list holds. */
    static final int USER_PAGE = 10;
    /** The filters a search or product list offers, in the order shown. */
    static final List<String> FILTERS = List.of("Price", "Category", "Brand", "Size", "Condition");

    @Override
    public void register(Backend b) {
        b.route("search/getSearchData", req -> landing(b, req));
        b.route("search/getSearchSuggestions", req -> suggestions(b, req));
        b.route("search/getSearchResults", req -> results(b, req, true));
        // the search screen's product lists (JSON) and the older lists (form); a seller's own list
        // ("looter") stays with the profile part's handler
        Backend.Handler sellerList = b.handler("product/productList");
        b.route("product/productList", req -> req.json != null ? results(b, req, false)
                : sellerList != null && "looter".equals(req.param("productType")) ? filtered(b, sellerList.handle(req), req) : legacyList(b, req));
        b.route("search/getFilterParams", req -> filterOptions(b, req));
        b.route("product/getFilterParams", req -> filterOptions(b, req));
        b.route("search/getProfileSearchResults", req -> profileResults(b, req));
        b.route("search/uploadSearchImage", req -> imageSearch(b, req));
        b.route("profile/getUsers", req -> userList(b, req));
        b.route("product/filters/keys", req -> legacyFilterKeys());
        b.route("product/filters/data", req -> legacyFilterValues(b, req));
    }

    // ---- the landing screen ----

    private Object landing(Backend b, Backend.Req req) {
        JsonObject data = new JsonObject();
        JsonArray recent = new JsonArray();
        for (String text : recentSearches(b, req.userId(), 8)) recent.add(Backend.obj("displayText", text, "keywords", List.of(text)));
        if (recent.size() > 0) data.add("pastSearches", Backend.obj("displayTitle", "Recent searches", "data", recent, "dataType", "TEXT"));
        JsonArray categories = new JsonArray();
        for (JsonObject c : b.records("categories")) {
            categories.add(Backend.obj("displayText", str(c, "name"), "displayId", str(c, "categoryId"),
                    "displayIcon", b.media("category-" + str(c, "categoryId") + ".png"), "keywords", List.of(str(c, "name"))));
        }
        data.add("categories", Backend.obj("displayTitle", "Trending categories", "data", categories, "dataType", "TAG"));
        JsonArray tags = new JsonArray();
        for (String text : trendingSearches(b, 8)) tags.add(Backend.obj("displayText", text, "keywords", List.of(text)));
        if (tags.size() > 0) data.add("tags", Backend.obj("displayTitle", "Trending searches", "data", tags, "dataType", "TAG"));
        JsonObject viewer = req.user();
        JsonArray deals = new JsonArray();
        for (JsonObject p : list(b, "deals", "")) deals.add(product(b, viewer, p));
        if (deals.size() > 0) {
            data.add("products", Backend.obj("displayTitle", "Top deals", "data", deals, "dataType", "PRODUCT",
                    "seeAll", Backend.obj("apiRequest", Backend.obj("url", b.host() + "x38/v-0-3/apis/product/productList", "method", "POST"),
                            "apiRequestData", Backend.obj("productType", "deals", "extraParam", ""))));
        }
        data.addProperty("imageSearch", 1);
        return Backend.ok("", "data", data);
    }

    /** The user's searches, newest first, each once. */
    static List<String> recentSearches(Backend b, String userId, int max) {
        List<JsonObject> history = new ArrayList<>(b.records("searchHistory"));
        Set<String> out = new LinkedHashSet<>();
        for (int i = history.size() - 1; i >= 0 && out.size() < max; i--) {
            if (str(history.get(i), "userId").equals(userId)) out.add(str(history.get(i), "searchText"));
        }
        return new ArrayList<>(out);
    }

    /** What everyone searched for most and found something (ties: the latest first). */
    static List<String> trendingSearches(Backend b, int max) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        List<JsonObject> history = new ArrayList<>(b.records("searchHistory"));
        for (int i = history.size() - 1; i >= 0; i--) {
            if (history.get(i).get("found").getAsInt() > 0) counts.merge(str(history.get(i), "searchText").toLowerCase(Locale.ROOT), 1, Integer::sum);
        }
        List<String> texts = new ArrayList<>(counts.keySet());
        texts.sort(Comparator.comparing(t -> -counts.get(t)));
        return texts.subList(0, Math.min(max, texts.size()));
    }

    // ---- suggestions ----

    private Object suggestions(Backend b, Backend.Req req) {
        String q = req.param("searchText").trim().toLowerCase(Locale.ROOT);
        JsonArray data = new JsonArray();
        if (q.isEmpty()) return Backend.ok("", "data", data);
        for (String past : recentSearches(b, req.userId(), 20)) {
            if (past.toLowerCase(Locale.ROOT).startsWith(q)) data.add(suggestion("Recent searches", bold(past, q), "pastSearch", 1));
        }
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject p : live(b)) {
            for (String text : new String[] {str(p, "title"), str(p, "brand"), categoryName(b, str(p, "categoryId"))}) {
                if (text.toLowerCase(Locale.ROOT).contains(q) && seen.add(text.toLowerCase(Locale.ROOT)) && seen.size() <= 8) {
                    data.add(suggestion("Products", bold(text, q), "search", 1));
                }
            }
        }
        List<JsonObject> sellers = users(b, q, req.userId());
        if (!sellers.isEmpty()) {
            JsonArray icons = new JsonArray();
            for (JsonObject u : sellers.subList(0, Math.min(3, sellers.size()))) icons.add(profilePic(b, u));
            JsonObject s = suggestion("Sellers", req.param("searchText").trim(), "search", 2);
            s.addProperty("viewType", 1);
            s.addProperty("searchIn", sellers.size() == 1 ? "1 seller" : sellers.size() + " sellers");
            s.add("displayIcons", icons);
            if (sellers.size() > 3) s.addProperty("extraCount", sellers.size() - 3);
            data.add(s);
        }
        return Backend.ok("", "data", data);
    }

    private static JsonObject suggestion(String type, String text, String icon, int clickType) {
        return Backend.obj("suggestionType", type, "searchText", text, "iconType", icon, "viewType", 2, "searchIn", "", "clickType", clickType);
    }

    /** The text with the typed part between stars, which the app shows in bold. */
    private static String bold(String text, String q) {
        int i = text.toLowerCase(Locale.ROOT).indexOf(q);
        return i < 0 ? text : text.substring(0, i) + "*" + text.substring(i, i + q.length()) + "*" + text.substring(i + q.length());
    }

    // ---- results and product lists (the search screen's JSON request) ----

    private Object results(Backend b, Backend.Req req, boolean search) {
        JsonObject r = req.jsonObject();
        String text = clean(str(r, "searchText"));
        String type = str(r, "searchType");
        int page = Math.max(0, r.has("pageNo") ? r.get("pageNo").getAsInt() : 0);
        List<JsonObject> found = search ? textMatch(b, text, type, keywords(r)) : list(b, str(r, "productType"), str(r, "extraParam"));
        found = filter(b, found, filterList(r.get("filterData")), "");
        sort(found, str(r, "sortCondition"));
        JsonObject viewer = req.user();
        List<JsonObject> sellers = search && page == 0 && !text.isEmpty() ? users(b, text.toLowerCase(Locale.ROOT), viewer == null ? "-1" : str(viewer, "userId")) : List.of();
        if (search && page == 0 && viewer != null && !text.isEmpty() && !"IMAGE".equals(type)) {
            b.records("searchHistory").add(Backend.obj("userId", str(viewer, "userId"), "searchText", text,
                    "found", found.size() + sellers.size(), "at", System.currentTimeMillis()));
        }
        if (found.isEmpty() && sellers.isEmpty()) {
            JsonArray tags = new JsonArray();
            for (JsonObject c : b.records("categories")) tags.add(Backend.obj("displayText", str(c, "name"), "keywords", List.of(str(c, "name"))));
            Map<String, Object> answer = Backend.fail(search ? "No products found for \"" + text + "\"" : "No products found");
            answer.put("searchText", search ? text : listName(b, str(r, "productType"), str(r, "extraParam")));
            answer.put("data", List.of(Backend.obj("viewType", "RECOMMENDED_TAGS_VIEW", "data", tags)));
            return answer;
        }
        JsonArray sections = new JsonArray();
        if (!sellers.isEmpty()) sections.add(sellersView(b, sellers, text));
        JsonArray items = new JsonArray();
        for (JsonObject p : found.subList(Math.min(found.size(), page * PAGE), Math.min(found.size(), (page + 1) * PAGE))) {
            items.add(product(b, viewer, p));
        }
        sections.add(Backend.obj("viewType", "PRODUCT_LIST", "data", items));
        boolean more = (page + 1) * PAGE < found.size();
        return Backend.ok("", "searchText", search ? text : listName(b, str(r, "productType"), str(r, "extraParam")), "data", sections, "filterParams", FILTERS, "sortParams", sortParams(),
                "currentPage", page, "nextPage", more ? 1 : 0);
    }

    /** The sellers a search found, as a row that leads to the whole list (where they can be followed). */
    private static JsonObject sellersView(Backend b, List<JsonObject> sellers, String text) {
        JsonArray users = new JsonArray();
        for (JsonObject u : sellers) {
            users.add(viewData(b, "displayText", str(u, "name"), "displayName", str(u, "name"), "displayUserName", str(u, "userCode"),
                    "displayImage", profilePic(b, u), "isSeller", "1", "extraParam", str(u, "userId"),
                    "clickDetails", Backend.obj("clickType", "6", "requestedUserProfile", str(u, "userId"), "callBackUrl", "")));
        }
        JsonObject seeAll = seeAll(b, "profile/getUsers", "", text, "search");
        return Backend.obj("viewType", "USERS_1",
                "viewTag", Backend.obj("displayText", "Sellers", "displayTextColor", "#242C37", "displayIcon", "NA", "isGradient", 0,
                        "startColor", "", "endColor", "", "bgImage", "", "headerImage", ""),
                "viewData", List.of(viewData(b, "displayText", "Sellers", "extraParam", text, "usersList", users, "seeAll", seeAll)));
    }

    /**
     * One view's data (home.ViewData) with every field it has, as the real answer carries them (the
     * app's result list compares old and new rows field by field); the given fields over blanks.
     */
    static JsonObject viewData(Backend b, Object... fields) {
        JsonObject button = Backend.obj("displayTitle", "", "clickCallBackUrl", "", "color", "", "displayBackgroundColor", "");
        JsonObject v = Backend.obj("imageRatio", "", "clickDetails", Backend.obj("clickType", "0", "callBackUrl", ""),
                "productListApiCall", Backend.obj("apiRequest", Backend.obj("url", b.host() + "x38/v-0-3/apis/product/productList", "method", "POST"),
                        "apiRequestData", Backend.obj("sortCondition", "NA", "limit", String.valueOf(PAGE), "pageNo", "0", "productType", "", "extraParam", "", "filterData", "")),
                "seeAll", seeAll(b, "product/productList", "", "", ""), "productsList", List.of(), "sellerStoriesList", List.of(),
                "usersList", List.of(), "cartWishListProductList", List.of(), "displayButtons", List.of(), "skipButton", button, "saveButton", button,
                "displayMoreChats", 0, "quiz", new JsonObject(), "isGradient", 0);
        for (String field : new String[] {"displayText", "displayImage", "displayIcon", "displayName", "displayUserName", "displayOffer",
                "displayOfferColor", "displayBackground", "displayBackgroundImage", "displayBackgroundColor", "fetchProductsFromApi", "extraParam",
                "infoText", "totalAmount", "displayExpiryTime", "isSeller", "canUploadVideo", "borderColor", "inputType", "displayTitle", "inputValue",
                "placeHolderIcon", "placeHolderText", "displayProfileName", "displayProfileImage", "displayConversationId", "displayChatToken",
                "startColor", "endColor", "headerImage"}) {
            v.addProperty(field, field.equals("displayOffer") || field.equals("displayIcon") ? "NA" : "");
        }
        Backend.obj(fields).entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
        return v;
    }

    /** A "see all" that asks the path for a list (home.SeeAll). */
    static JsonObject seeAll(Backend b, String path, String productType, String extraParam, String userType) {
        return Backend.obj("seeAllTextColor", "#242C37", "apiRequest", Backend.obj("url", b.host() + "x38/v-0-3/apis/" + path, "method", "POST"),
                "apiRequestData", Backend.obj("sortCondition", "NA", "limit", String.valueOf(USER_PAGE), "pageNo", "0", "productType", productType,
                        "extraParam", extraParam, "userType", userType, "filterData", Backend.obj("filterData", List.of())));
    }

    static JsonArray sortParams() {
        JsonArray out = new JsonArray();
        out.add(Backend.obj("displayId", "NA", "displayTitle", "Relevance", "displayText", "Best match", "displayIcon", ""));
        out.add(Backend.obj("displayId", "PRICE_LOW_HIGH", "displayTitle", "Price", "displayText", "Low to high", "displayIcon", ""));
        out.add(Backend.obj("displayId", "PRICE_HIGH_LOW", "displayTitle", "Price", "displayText", "High to low", "displayIcon", ""));
        out.add(Backend.obj("displayId", "NEWEST", "displayTitle", "Newest", "displayText", "First", "displayIcon", ""));
        return out;
    }

    /** A product as the search screen shows it. */
    static JsonObject product(Backend b, JsonObject viewer, JsonObject p) {
        int price = p.get("price").getAsInt();
        int label = p.has("listedPrice") ? p.get("listedPrice").getAsInt() : price;
        int off = label > 0 ? Math.round(100f * (label - price) / label) : 0;
        JsonObject priceDetails = Backend.obj("labelPrice", label, "listedPrice", price, "percentOff", off);
        JsonObject variant = Backend.obj("sku", str(p, "productId") + "-1", "variantName", str(p, "size").isEmpty() ? "One size" : str(p, "size"),
                "default", 1, "quantity", p.get("quantity").getAsInt(), "priceDetails", priceDetails);
        JsonObject wished = viewerRecord(b, "wishlist", viewer, p);
        JsonArray images = p.getAsJsonArray("images");
        return Backend.obj("displayType", "PRODUCT", "displayId", str(p, "productId"), "displayText", str(p, "title"),
                "displayImage", images != null && images.size() > 0 ? b.media(images.get(0).getAsString()) : "",
                "listedPrice", price, "labelPrice", label, "discountPercent", off + "%",
                "isWishInList", wished != null ? 1 : 0, "wishListId", wished != null ? wished.get("wishlistId").getAsInt() : 0,
                "isPromoted", 0, "isStoreOnSale", 0, "variantAttribute", "Size", "variants", List.of(variant),
                "shareUrl", "", "negotiationCap", 0);
    }

    // ---- matching, filters and sort ----

    static List<JsonObject> live(Backend b) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : new ArrayList<>(b.records("products"))) if ("live".equals(str(p, "status"))) out.add(p);
        return out;
    }

    /** Live products whose title, brand, description or category hold every word of the text (TAG: any keyword). */
    static List<JsonObject> textMatch(Backend b, String text, String type, List<String> keywords) {
        List<String> phrases = "TAG".equals(type) && !keywords.isEmpty() ? keywords : List.of(text);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : live(b)) {
            String hay = (str(p, "title") + " " + str(p, "brand") + " " + str(p, "description") + " "
                    + categoryName(b, str(p, "categoryId")) + " " + subCategoryName(b, str(p, "subCategoryId"))).toLowerCase(Locale.ROOT);
            for (String phrase : phrases) {
                // each word begins a word of the product ("men" finds Men, not Women)
                String words = clean(phrase).toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
                boolean all = !words.isEmpty();
                for (String w : words.split(" ")) all &= (" " + hay.replaceAll("[^\\p{L}\\p{N}]+", " ")).contains(" " + w);
                if (all) {
                    out.add(p);
                    break;
                }
            }
        }
        return out;
    }

    /** The live products of a product list: by category, sub-category, seller, several sellers, or the top deals. */
    static List<JsonObject> list(Backend b, String productType, String extraParam) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : live(b)) {
            boolean in;
            switch (productType) {
                case "category":
                case "subCat":
                    in = str(p, "categoryId").equals(extraParam) || str(p, "subCategoryId").equals(extraParam);
                    break;
                case "seller":
                case "looter":
                    in = str(p, "sellerId").equals(extraParam);
                    break;
                case "more":
                    in = List.of(extraParam.split(",")).contains(str(p, "sellerId"));
                    break;
                case "deals":
                case "promoted":
                    int label = p.has("listedPrice") ? p.get("listedPrice").getAsInt() : 0;
                    in = label > 0 && p.get("price").getAsInt() * 10 <= label * 6;
                    break;
                default:
                    in = true;
            }
            if (in) out.add(p);
        }
        return out;
    }

    /** A product list's name, which its screen shows as its title. */
    static String listName(Backend b, String productType, String extraParam) {
        switch (productType) {
            case "category":
            case "subCat":
                return categoryName(b, extraParam).isEmpty() ? subCategoryName(b, extraParam) : categoryName(b, extraParam);
            case "seller":
            case "looter":
            case "more":
                List<String> names = new ArrayList<>();
                for (String id : extraParam.split(",")) names.add(str(b.find("users", "userId", id.trim()), "name"));
                return String.join(", ", names);
            case "deals":
                return "Top deals";
            case "promoted":
                return "Promoted";
            default:
                return "All products";
        }
    }

    /**
     * The products that pass every filter ({filterParameter, filters}) but the one named except:
     * price (a [min, max] pair or "min-max" ranges), category, subCat, brand, size, condition, city.
     */
    static List<JsonObject> filter(Backend b, List<JsonObject> products, JsonArray filters, String except) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products) {
            boolean keep = true;
            for (JsonElement e : filters) {
                JsonObject f = e.getAsJsonObject();
                String param = str(f, "filterParameter").toLowerCase(Locale.ROOT);
                List<String> values = new ArrayList<>();
                if (f.has("filters")) for (JsonElement v : f.getAsJsonArray("filters")) if (!v.isJsonNull()) values.add(v.getAsString());
                if (values.isEmpty() || param.equalsIgnoreCase(except)) continue;
                switch (param) {
                    case "price":
                        keep &= inPrice(p.get("price").getAsInt(), values);
                        break;
                    case "category":
                        keep &= values.contains(str(p, "categoryId"));
                        break;
                    case "subcat":
                        keep &= values.contains(str(p, "subCategoryId"));
                        break;
                    case "brand":
                    case "size":
                    case "condition":
                    case "city":
                        boolean any = false;
                        for (String v : values) any |= v.equalsIgnoreCase(str(p, param));
                        keep &= any;
                        break;
                    default:
                        break;
                }
            }
            if (keep) out.add(p);
        }
        return out;
    }

    private static boolean inPrice(int price, List<String> values) {
        if (values.size() == 2 && !values.get(0).contains("-") && !values.get(1).contains("-")) {
            return price >= Double.parseDouble(values.get(0)) && price <= Double.parseDouble(values.get(1));
        }
        for (String range : values) {
            String[] ends = range.split("-");
            if (ends.length == 2 && price >= Integer.parseInt(ends[0].trim()) && price <= Integer.parseInt(ends[1].trim())) return true;
        }
        return false;
    }

    /** Relevance (as found), price either way, or the newest listing first; "1"/"2" are the old list's price sorts. */
    static void sort(List<JsonObject> products, String sortCondition) {
        switch (sortCondition) {
            case "PRICE_LOW_HIGH":
            case "1":
                products.sort(Comparator.comparingInt(p -> p.get("price").getAsInt()));
                break;
            case "PRICE_HIGH_LOW":
            case "2":
                products.sort(Comparator.comparingInt(p -> -p.get("price").getAsInt()));
                break;
            case "NEWEST":
                products.sort(Comparator.comparingLong(p -> -Long.parseLong(str(p, "productId").replaceAll("\\D", "0"))));
                break;
            default:
                break;
        }
    }

    /** A filter list sent as a JSON array, a JSON string of one, or {"filterData": [...]}; "NA" or nothing is none. */
    static JsonArray filterList(JsonElement e) {
        if (e == null || e.isJsonNull()) return new JsonArray();
        if (e.isJsonPrimitive()) {
            String s = e.getAsString().trim();
            if (!s.startsWith("[") && !s.startsWith("{")) return new JsonArray();
            e = JsonParser.parseString(s);
        }
        if (e.isJsonObject()) return filterList(e.getAsJsonObject().get("filterData"));
        return e.getAsJsonArray();
    }

    // ---- filter options ----

    private Object filterOptions(Backend b, Backend.Req req) {
        JsonObject r = req.jsonObject();
        String param = str(r, "filterParam");
        boolean search = req.path.startsWith("search/");
        List<JsonObject> base = search ? textMatch(b, clean(str(r, "searchText")), str(r, "searchType"), List.of())
                : list(b, str(r, "productType"), str(r, "extraParam"));
        List<JsonObject> products = filter(b, base, filterList(r.get("filterData")), param);
        JsonArray options = new JsonArray();
        String selection = "multi_select";
        if (param.equalsIgnoreCase("price")) {
            selection = "range_slider";
            int min = products.stream().mapToInt(p -> p.get("price").getAsInt()).min().orElse(0);
            int max = products.stream().mapToInt(p -> p.get("price").getAsInt()).max().orElse(0);
            options.add(Backend.obj("displayText", String.valueOf(min), "displayId", "min"));
            options.add(Backend.obj("displayText", String.valueOf(max), "displayId", "max"));
        } else {
            Map<String, String> values = new LinkedHashMap<>();
            for (JsonObject p : products) {
                if (param.equalsIgnoreCase("category")) values.put(str(p, "categoryId"), categoryName(b, str(p, "categoryId")));
                else if (!str(p, param.toLowerCase(Locale.ROOT)).isEmpty()) values.put(str(p, param.toLowerCase(Locale.ROOT)), str(p, param.toLowerCase(Locale.ROOT)));
            }
            values.forEach((id, name) -> options.add(Backend.obj("displayText", name, "displayId", id, "displayIcon", "NA")));
        }
        return Backend.ok("", "searchText", str(r, "searchText"), "data", Backend.obj("selectionType", selection, "data", options));
    }

    // ---- sellers ----

    /** Other users whose name, city or code holds the text ("" or "NA": everyone), most followed first. */
    static List<JsonObject> users(Backend b, String text, String viewerId) {
        String q = clean(text).toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : new ArrayList<>(b.records("users"))) {
            if (str(u, "userId").equals(viewerId)) continue;
            String hay = (str(u, "name") + " " + str(u, "city") + " " + str(u, "userCode")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : q.split("\\s+")) all &= w.equals("na") || hay.contains(w);
            if (all) out.add(u);
        }
        out.sort(Comparator.comparingInt(u -> -size(u, "followers")));
        return out;
    }

    private Object profileResults(Backend b, Backend.Req req) {
        JsonObject r = req.jsonObject();
        int page = Math.max(0, r.has("pageNo") ? r.get("pageNo").getAsInt() : 0);
        List<JsonObject> found = users(b, str(r, "searchText"), req.userId());
        JsonArray data = new JsonArray();
        for (JsonObject u : found.subList(Math.min(found.size(), page * USER_PAGE), Math.min(found.size(), (page + 1) * USER_PAGE))) {
            data.add(Backend.obj("displayText", str(u, "name"), "displayIcon", profilePic(b, u), "displayId", str(u, "userId"),
                    "displayCity", str(u, "city"), "isVerified", 0));
        }
        if (found.isEmpty()) return Backend.fail("No sellers found for \"" + str(r, "searchText") + "\"");
        return Backend.ok("", "searchText", str(r, "searchText"), "currentPage", page, "nextPage", (page + 1) * USER_PAGE < found.size() ? 1 : 0, "data", data);
    }

    private Object userList(Backend b, Backend.Req req) {
        int page = Math.max(0, parseInt(req.param("pageNo")));
        JsonObject viewer = req.user();
        List<JsonObject> found = users(b, "search".equals(req.param("userType")) ? req.param("extraParam") : "", req.userId());
        JsonArray users = new JsonArray();
        for (JsonObject u : found.subList(Math.min(found.size(), page * USER_PAGE), Math.min(found.size(), (page + 1) * USER_PAGE))) {
            users.add(Backend.obj("userId", str(u, "userId"), "name", str(u, "name"), "city", str(u, "city"),
                    "profilePic", profilePic(b, u), "isVerified", "0", "salePercentage", "", "closetOffer", "",
                    "isFollowing", viewer != null && contains(viewer.getAsJsonArray("following"), str(u, "userId"))));
        }
        return Backend.ok("", "currentPage", String.valueOf(page), "users", users);
    }

    // ---- search by photo ----

    /**
     * Finds the product whose picture has the colour nearest the photo's (the stand-in's pictures are
     * solid colours) and answers with its title to search for; a photo far from every product fails.
     */
    private Object imageSearch(Backend b, Backend.Req req) throws Exception {
        String data = req.param("imageData").replaceAll("\\s", "");
        if (data.isEmpty()) return Backend.fail("No image");
        byte[] bytes = Base64.getDecoder().decode(data.substring(data.indexOf(',') + 1));
        b.keepMedia("image-search.jpg", bytes);
        int[] photo = meanColour(bytes);
        if (photo == null) return Backend.fail("Could not read the image");
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonObject p : live(b)) {
            JsonArray images = p.getAsJsonArray("images");
            if (images == null || images.size() == 0) continue;
            int[] c = meanColour(Media.placeholder(images.get(0).getAsString()));
            double d = Math.sqrt(Math.pow(c[0] - photo[0], 2) + Math.pow(c[1] - photo[1], 2) + Math.pow(c[2] - photo[2], 2));
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        if (best == null || bestDistance > 24) return Backend.fail("No matching products");
        return Backend.ok("", "data", str(best, "title"));
    }

    static int[] meanColour(byte[] image) throws Exception {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(image));
        if (img == null) return null;
        long r = 0, g = 0, bl = 0;
        int n = 0;
        for (int y = 0; y < img.getHeight(); y += Math.max(1, img.getHeight() / 32)) {
            for (int x = 0; x < img.getWidth(); x += Math.max(1, img.getWidth() / 32)) {
                int rgb = img.getRGB(x, y);
                r += (rgb >> 16) & 0xff;
                g += (rgb >> 8) & 0xff;
                bl += rgb & 0xff;
                n++;
            }
        }
        return new int[] {(int) (r / n), (int) (g / n), (int) (bl / n)};
    }

    // ---- the older filter screen (FilterActivity) and product list ----

    private Object legacyFilterKeys() {
        JsonArray filters = new JsonArray();
        for (String name : List.of("brand", "price", "subCat", "size", "condition", "city")) filters.add(Backend.obj("name", name, "applied", 0, "icon", ""));
        return Backend.ok("", "filters", filters, "filterSession", 0, "session", "");
    }

    private Object legacyFilterValues(Backend b, Backend.Req req) {
        String param = req.param("requestedParameter").toLowerCase(Locale.ROOT);
        JsonArray selected = filterList(new com.google.gson.JsonPrimitive(req.param("filterData")));
        List<JsonObject> products = filter(b, list(b, req.param("productType"), req.param("extraParam")), selected, param);
        Map<String, String> values = new LinkedHashMap<>();
        for (JsonObject p : products) {
            switch (param) {
                case "subcat":
                    values.put(str(p, "subCategoryId"), subCategoryName(b, str(p, "subCategoryId")));
                    break;
                case "price":
                    int low = p.get("price").getAsInt() / 500 * 500;
                    values.put(low + "-" + (low + 499), "₹" + low + " - ₹" + (low + 499));
                    break;
                default:
                    if (!str(p, param).isEmpty()) values.put(str(p, param), str(p, param));
            }
        }
        JsonArray top = new JsonArray();
        JsonArray more = new JsonArray();
        values.forEach((id, name) -> (top.size() < 3 ? top : more).add(Backend.obj("displayId", id, "displayName", name, "displayIcon", "")));
        return Backend.ok("", "filterData", List.of(Backend.obj("Section", "Top Picks", "data", top), Backend.obj("Section", "More Options", "data", more)),
                "filterSession", 0, "session", "");
    }

    /** The older product list's form request: NewProductListResponse, "-1" (or 0) asking for the first page. */
    /** The profile part's seller list with the older filter screen's choices (filterData) applied. */
    @SuppressWarnings("unchecked")
    private static Object filtered(Backend b, Object answer, Backend.Req req) {
        JsonArray filters = filterList(new com.google.gson.JsonPrimitive(req.param("filterData")));
        if (filters.size() == 0 || !(answer instanceof Map) || !(((Map<String, Object>) answer).get("products") instanceof JsonArray)) return answer;
        List<String> kept = new ArrayList<>();
        for (JsonObject p : filter(b, list(b, "looter", req.param("extraParam")), filters, "")) kept.add(str(p, "productId"));
        JsonArray products = new JsonArray();
        for (JsonElement p : (JsonArray) ((Map<String, Object>) answer).get("products")) {
            if (kept.contains(str(p.getAsJsonObject(), "productId"))) products.add(p);
        }
        ((Map<String, Object>) answer).put("products", products);
        return answer;
    }

    private Object legacyList(Backend b, Backend.Req req) {
        int page = Math.max(0, parseInt(req.param("pageNo")));
        List<JsonObject> found = filter(b, list(b, req.param("productType"), req.param("extraParam")),
                filterList(new com.google.gson.JsonPrimitive(req.param("filterData"))), "");
        String text = clean(req.param("searchParam"));
        if (!text.isEmpty()) found.retainAll(textMatch(b, text, "TEXT", List.of()));
        sort(found, req.param("sortCondition"));
        JsonObject viewer = req.user();
        JsonArray products = new JsonArray();
        for (JsonObject p : found.subList(Math.min(found.size(), page * PAGE), Math.min(found.size(), (page + 1) * PAGE))) {
            products.add(legacyProduct(b, viewer, p));
        }
        boolean more = (page + 1) * PAGE < found.size();
        return Backend.ok("", "currentPage", String.valueOf(page), "nextPage", more ? page + 1 : 0,
                "noPages", (found.size() + PAGE - 1) / PAGE, "products", products, "session", "", "offer", "", "cities", new JsonArray(),
                "dynamicViews", new JsonArray());
    }

    /** A product in the older lists' shape (newProductList.Product). */
    static JsonObject legacyProduct(Backend b, JsonObject viewer, JsonObject p) {
        int price = p.get("price").getAsInt();
        int label = p.has("listedPrice") ? p.get("listedPrice").getAsInt() : price;
        // the older lists show labelPrice as the price to pay and listedPrice as the original one
        JsonObject priceDetails = Backend.obj("labelPrice", String.valueOf(price), "listedPrice", String.valueOf(label),
                "percentOff", String.valueOf(label > 0 ? Math.round(100f * (label - price) / label) : 0), "userEarnings", String.valueOf(price),
                "pickupCharges", "0", "priceRange", new JsonArray());
        JsonObject variant = Backend.obj("sku", str(p, "productId") + "-1", "default", 1, "quantity", p.get("quantity").getAsInt(),
                "variantName", str(p, "size").isEmpty() ? "One size" : str(p, "size"), "priceDetails", priceDetails, "availableOffers", new JsonArray());
        JsonObject details = Backend.obj("assured", 0, "brand", str(p, "brand"), "condition", str(p, "condition"), "meetAndBuy", 0,
                "crossBorder", 0, "promoted", 0, "flashSale", 0, "priceDetails", priceDetails, "title", str(p, "title"),
                "description", str(p, "description"), "variantAttribute", "Size", "variants", List.of(variant), "negotiationCap", 0);
        JsonArray images = new JsonArray();
        for (JsonElement image : p.getAsJsonArray("images")) images.add(b.media(image.getAsString()));
        JsonObject seller = b.find("users", "userId", str(p, "sellerId"));
        boolean following = viewer != null && contains(viewer.getAsJsonArray("following"), str(p, "sellerId"));
        JsonObject wished = viewerRecord(b, "wishlist", viewer, p);
        return Backend.obj("details", details, "images", Backend.obj("mainImages", images, "thumbImages", images), "isSilder", "0",
                "listedOn", "", "thumbnail", images.size() > 0 ? images.get(0).getAsString() : "", "videoId", "", "views", "0",
                "shareUrl", "", "shareText", str(p, "title"), "text", "",
                "loggedInUser", Backend.obj("inCart", viewerRecord(b, "cart", viewer, p) != null ? 1 : 0, "inWishlist", wished != null ? 1 : 0, "isFollowing", following ? 1 : 0),
                "offer", 0, "isStoryActive", 0, "isStoryViewed", 0, "productToken", str(p, "productId"), "productId", str(p, "productId"),
                "wishlistId", wished != null ? wished.get("wishlistId").getAsInt() : 0, "productRating", "", "productType", "NORMAL",
                "freeShipping", 0, "productRank", 0, "products", new JsonArray(),
                "sellerDetails", Backend.obj("city", str(p, "city"), "name", seller == null ? "" : str(seller, "name"), "userId", str(p, "sellerId"),
                        "profilePic", "", "isFollowing", following, "verified", 0),
                "status", "APPROVED", "viewBorderColor", "", "viewColor", "", "viewIcon", "", "duration", "", "viewTitle", "",
                "negotiationCap", 0, "isStoreOnSale", 0, "storeOnSalePer", 0);
    }

    // ---- helpers ----

    /** The viewer's record of the product in a collection the buy part keeps (wishlist, cart), or null. */
    static JsonObject viewerRecord(Backend b, String collection, JsonObject viewer, JsonObject p) {
        if (viewer == null) return null;
        for (JsonObject o : new ArrayList<>(b.records(collection))) {
            if (str(o, "userId").equals(str(viewer, "userId")) && str(o, "productId").equals(str(p, "productId"))) return o;
        }
        return null;
    }

    static String categoryName(Backend b, String categoryId) {
        JsonObject c = b.find("categories", "categoryId", categoryId);
        return c == null ? "" : str(c, "name");
    }

    static String subCategoryName(Backend b, String subCategoryId) {
        for (JsonObject c : b.records("categories")) {
            if (!c.has("subCategories")) continue;
            for (JsonElement s : c.getAsJsonArray("subCategories")) {
                if (str(s.getAsJsonObject(), "subCategoryId").equals(subCategoryId)) return str(s.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    static String profilePic(Backend b, JsonObject u) {
        return str(u, "profilePic").isEmpty() ? b.media("user-" + str(u, "userId") + ".png") : str(u, "profilePic");
    }

    /** The search text without the stars and hashes the app's suggestions and tags carry. */
    static String clean(String text) {
        return text.replace("*", "").replace("#", "").trim();
    }

    private static List<String> keywords(JsonObject r) {
        List<String> out = new ArrayList<>();
        if (r.has("keywords") && r.get("keywords").isJsonArray()) for (JsonElement k : r.getAsJsonArray("keywords")) out.add(k.getAsString());
        return out;
    }

    private static int size(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonArray() ? o.getAsJsonArray(field).size() : 0;
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null) return false;
        for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
