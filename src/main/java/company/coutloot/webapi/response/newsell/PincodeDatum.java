/*
 * Parcelable pincode entry holding area, city and state with their ids, plus a map of extra
 * properties. Every field is written with writeValue and read back with readValue in the same
 * order. The map goes through Parcel's generic map encoding, which needs each key and value to be
 * a type Parcel can write.
 */
package company.coutloot.webapi.response.newsell;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class PincodeDatum implements Parcelable {
    private String pincode;
    private String area;
    private String city;
    private String cityId;
    private String state;
    private String stateId;
    /**
     * The map starts as an empty HashMap, so a fresh instance writes an empty map rather than
     * null.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Leaves every string field null and the map empty.
     */
    public PincodeDatum() {

    }

    protected PincodeDatum(Parcel in) {
        this.pincode = (String) in.readValue(String.class.getClassLoader());
        this.area = (String) in.readValue(String.class.getClassLoader());
        this.city = (String) in.readValue(String.class.getClassLoader());
        this.cityId = (String) in.readValue(String.class.getClassLoader());
        this.state = (String) in.readValue(String.class.getClassLoader());
        this.stateId = (String) in.readValue(String.class.getClassLoader());
        // readValue rebuilds the map as a HashMap. The cast is unchecked, so nothing verifies the
        // key and value types here.
        this.additionalProperties = (Map<String, Object>) in.readValue(Map.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pincode);
        dest.writeValue(area);
        dest.writeValue(city);
        dest.writeValue(cityId);
        dest.writeValue(state);
        dest.writeValue(stateId);
        // Parcel.writeValue throws a RuntimeException if any map value is of a type it cannot
        // marshal.
        dest.writeValue(additionalProperties);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PincodeDatum> CREATOR = new Parcelable.Creator<PincodeDatum>() {
        @Override
        public PincodeDatum createFromParcel(Parcel in) {
            return new PincodeDatum(in);
        }

        @Override
        public PincodeDatum[] newArray(int size) {
            return new PincodeDatum[size];
        }
    };
}
