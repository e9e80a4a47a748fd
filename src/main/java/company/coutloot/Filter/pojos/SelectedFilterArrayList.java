/*
 * Collects the user's chosen filter values in nine lists, one per filter kind, passes them between
 * components as a Parcelable, and turns them into a JSON body for filtering. Callers fill the
 * lists through the setters, then createJsonObject1 emits a fixed entry for each of eight kinds
 * plus one entry per item in the thing list, using only each item's id. A list left null stays
 * null through the parcel and becomes an empty filters array in the JSON.
 */
package company.coutloot.Filter.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectedFilterArrayList implements Parcelable {
    /**
     * Every list starts null; both the JSON builder and the parcel accept null, so setters need
     * not be called for unused filter kinds.
     */
    private ArrayList<SelectedItemModel> _selected_color = null;
    private ArrayList<SelectedItemModel> _selected_brand = null;
    private ArrayList<SelectedItemModel> _selected_material = null;
    private ArrayList<SelectedItemModel> _selected_gender = null;
    private ArrayList<SelectedItemModel> _selected_size = null;
    private ArrayList<SelectedItemModel> _selected_price = null;
    private ArrayList<SelectedItemModel> _selected_subCat = null;
    private ArrayList<SelectedItemModel> _selected_condition = null;
    private ArrayList<SelectedItemModel> _selected_thing = null;
    private JSONObject compelte_selected_filter_jsonObject  = null;

    /**
     * Reads the nine lists in the exact order writeToParcel writes them: color, brand, material,
     * gender, size, price, subCat, condition, thing. Swapping two lines on one side alone would
     * put items into the wrong filter kind.
     */
    protected SelectedFilterArrayList(Parcel in) {
        _selected_color = in.createTypedArrayList(SelectedItemModel.CREATOR);
        _selected_brand = in.createTypedArrayList(SelectedItemModel.CREATOR);
        _selected_material = in.createTypedArrayList(SelectedItemModel.CREATOR);
        _selected_gender = in.createTypedArrayList(SelectedItemModel.CREATOR);
        _selected_size = in.createTypedArrayList(SelectedItemModel.CREATOR);
        _selected_price = in.createTypedArrayList(SelectedItemModel.CREATOR);
        _selected_subCat = in.createTypedArrayList(SelectedItemModel.CREATOR);
        _selected_condition = in.createTypedArrayList(SelectedItemModel.CREATOR);
        _selected_thing = in.createTypedArrayList(SelectedItemModel.CREATOR);
    }

    public static final Creator<SelectedFilterArrayList> CREATOR = new Creator<SelectedFilterArrayList>() {
        @Override
        public SelectedFilterArrayList createFromParcel(Parcel in) {
            return new SelectedFilterArrayList(in);
        }

        @Override
        public SelectedFilterArrayList[] newArray(int size) {
            return new SelectedFilterArrayList[size];
        }
    };

    /**
     * Items in this list carry their own filterName, which becomes the filterParameter of their
     * JSON entry.
     */
    public ArrayList<SelectedItemModel> get_selected_thing() {
        return _selected_thing;
    }

    /**
     * Leaves all nine lists null.
     */
    public SelectedFilterArrayList() {
    }

    public ArrayList<SelectedItemModel> get_selected_color() {
        return _selected_color;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show up in the JSON
     * and in the parcel.
     */
    public void set_selected_color(ArrayList<SelectedItemModel> _selected_color) {
        this._selected_color = _selected_color;
    }

    public ArrayList<SelectedItemModel> get_selected_brand() {
        return _selected_brand;
    }

    public void set_selected_brand(ArrayList<SelectedItemModel> _selected_brand) {
        this._selected_brand = _selected_brand;
    }

    public ArrayList<SelectedItemModel> get_selected_material() {
        return _selected_material;
    }

    public void set_selected_material(ArrayList<SelectedItemModel> _selected_material) {
        this._selected_material = _selected_material;
    }

    public ArrayList<SelectedItemModel> get_selected_gender() {
        return _selected_gender;
    }

    public void set_selected_gender(ArrayList<SelectedItemModel> _selected_gender) {
        this._selected_gender = _selected_gender;
    }

    public ArrayList<SelectedItemModel> get_selected_size() {
        return _selected_size;
    }

    public void set_selected_size(ArrayList<SelectedItemModel> _selected_size) {
        this._selected_size = _selected_size;
    }

    public ArrayList<SelectedItemModel> get_selected_price() {
        return _selected_price;
    }

    public void set_selected_price(ArrayList<SelectedItemModel> _selected_price) {
        this._selected_price = _selected_price;
    }

    public ArrayList<SelectedItemModel> get_selected_subCat() {
        return _selected_subCat;
    }

    public void set_selected_subCat(ArrayList<SelectedItemModel> _selected_subCat) {
        this._selected_subCat = _selected_subCat;
    }

    public ArrayList<SelectedItemModel> get_selected_condition() {
        return _selected_condition;
    }

    public void set_selected_condition(ArrayList<SelectedItemModel> _selected_condition) {
        this._selected_condition = _selected_condition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null list is written as a -1 length marker and comes back null from createTypedArrayList,
     * so unset kinds survive a round trip unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(_selected_color);
        dest.writeTypedList(_selected_brand);
        dest.writeTypedList(_selected_material);
        dest.writeTypedList(_selected_gender);
        dest.writeTypedList(_selected_size);
        dest.writeTypedList(_selected_price);
        dest.writeTypedList(_selected_subCat);
        dest.writeTypedList(_selected_condition);
        dest.writeTypedList(_selected_thing);
    }

    /**
     * Serialises the object from createJsonObject1, which is created before any put and so is
     * never null here.
     */
    public String get_JsonObject_as_string(){
       return createJsonObject1().toString();
    }

    /**
     * Builds {"filterData":[...]} where each element is {"filterParameter":kind,"filters":[ids]}.
     * The eight fixed kinds always appear in the order price, material, subCat, brand, size,
     * color, condition, gender, even when their list is null or empty. A JSONException is caught
     * and logged, and the partly built object is returned.
     */
    public JSONObject createJsonObject1() {
        JSONObject selectedFilterJson = null;
        try {
            selectedFilterJson = new JSONObject();
            // Collects one object per filter kind; this array becomes the value of filterData at
            // the end.
            JSONArray nestedJson = new JSONArray();
            JSONObject price_json = new JSONObject();
            price_json.put("filterParameter", "price");
            // Null and empty lists both map to an empty array; for example, two price items with
            // ids "a" and "b" give {"filterParameter":"price","filters":["a","b"]}.
            price_json.put("filters", get_selected_price() == null ? new JSONArray() : get_selected_price().size() <= 0 ? new JSONArray() : createJsonArray(get_selected_price()));
            nestedJson.put(price_json);

            JSONObject material_json = new JSONObject();
            material_json.put("filterParameter", "material");
            material_json.put("filters", get_selected_material() == null ? new JSONArray() : get_selected_material().size() <= 0 ? new JSONArray() : createJsonArray(get_selected_material()));
            nestedJson.put(material_json);

            JSONObject subCat_json = new JSONObject();
            subCat_json.put("filterParameter", "subCat");
            subCat_json.put("filters", get_selected_subCat() == null ? new JSONArray() : get_selected_subCat().size() <= 0 ? new JSONArray() : createJsonArray(get_selected_subCat()));
            nestedJson.put(subCat_json);

            JSONObject brand_json = new JSONObject();
            brand_json.put("filterParameter", "brand");
            brand_json.put("filters",get_selected_brand() == null ? new JSONArray() : get_selected_brand().size() <= 0 ? new JSONArray() : createJsonArray(get_selected_brand()));
            nestedJson.put(brand_json);

            JSONObject size_json = new JSONObject();
            size_json.put("filterParameter", "size");
            size_json.put("filters", get_selected_size() == null ? new JSONArray() : get_selected_size().size() <= 0 ? new JSONArray() : createJsonArray(get_selected_size()));
            nestedJson.put(size_json);

            JSONObject color_json = new JSONObject();
            color_json.put("filterParameter", "color");
            color_json.put("filters", get_selected_color() == null ? new JSONArray() : get_selected_color().size() <= 0 ? new JSONArray() : createJsonArray(get_selected_color()));
            nestedJson.put(color_json);

            JSONObject condition_json = new JSONObject();
            condition_json.put("filterParameter", "condition");
            condition_json.put("filters", get_selected_condition() == null ? new JSONArray() : get_selected_condition().size() <= 0 ? new JSONArray() : createJsonArray(get_selected_condition()));
            nestedJson.put(condition_json);

            JSONObject gender_json = new JSONObject();
            gender_json.put("filterParameter", "gender");
            gender_json.put("filters", get_selected_gender() == null ? new JSONArray() : get_selected_gender().size() <= 0 ? new JSONArray() : createJsonArray(get_selected_gender()));
            nestedJson.put(gender_json);

            // Adds one entry per selected thing, named by that item's filterName. Each entry
            // carries the ids of the selected things with that same filterName.
            if (_selected_thing != null)
                for (int i = 0; i < _selected_thing.size(); i++) {
                    JSONObject thing_json = new JSONObject();
                    thing_json.put("filterParameter", _selected_thing.get(i).getFilterName());
                    JSONArray thing_ids = new JSONArray();
                    // Scans the whole list again, comparing names case-insensitively; every thing
                    // needs a non-null filterName because equalsIgnoreCase is called on it.
                    // Example: things (fit, 1), (Fit, 2) and (sleeve, 3) yield entries fit [1,2],
                    // Fit [1,2] and sleeve [3].
                    for (SelectedItemModel thing : _selected_thing) {
                        if (thing.getFilterName().equalsIgnoreCase(_selected_thing.get(i).getFilterName())) {
                            thing_ids.put(thing.get_mItem_id());
                        }
                    }
                    thing_json.put("filters", thing_ids);
                    nestedJson.put(thing_json);
                }

            // Added last, so a JSONException from any earlier put leaves the returned object
            // without filterData.
            selectedFilterJson.put("filterData", nestedJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return selectedFilterJson;
    }

    /**
     * Copies each item's id, in list order, into a new array; the caller has already ruled out
     * null and empty lists.
     */
    private JSONArray createJsonArray(ArrayList<SelectedItemModel> modelArrayList) {
        //JSON ARRAY FOR FILTERS CREATED ACCORDING TO INPUT MODEL ARRAYLIST
        JSONArray nestedJson = new JSONArray();
        for (int i = 0; i < modelArrayList.size(); i++) {
            nestedJson.put(modelArrayList.get(i).get_mItem_id());
        }
        return nestedJson;
    }

    /**
     * Keeps the given reference like the other setters; passing null drops every thing entry from
     * the JSON.
     */
    public void set_selected_thing(ArrayList<SelectedItemModel> _selected_thing) {
        this._selected_thing = _selected_thing;
    }
}
