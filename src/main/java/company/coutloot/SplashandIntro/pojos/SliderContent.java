/*
 * Holds the title, description and image resource id of one intro slide, and lets it travel inside
 * a Bundle or Intent as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * order: title, then description, then the int. If the order differs, the values come back in the
 * wrong fields.
 */
package company.coutloot.SplashandIntro.pojos;

import android.os.Parcel;
import android.os.Parcelable;

public class SliderContent implements Parcelable {
    private String title;
    private String description;
    private int image_reference;

    public SliderContent(String title, String description, int image_reference) {
        this.title = title;
        this.description = description;
        this.image_reference = image_reference;
    }

    protected SliderContent(Parcel in) {
        title = in.readString();
        description = in.readString();
        image_reference = in.readInt();
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only makes an empty array of
     * the size asked for.
     */
    public static final Creator<SliderContent> CREATOR = new Creator<SliderContent>() {
        @Override
        public SliderContent createFromParcel(Parcel in) {
            return new SliderContent(in);
        }

        @Override
        public SliderContent[] newArray(int size) {
            return new SliderContent[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getImageResource() {
        return image_reference;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(image_reference);
    }
}
