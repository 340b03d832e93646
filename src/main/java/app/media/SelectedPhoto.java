/*
 * Holds one picked photo's URI and its position in the pick, and carries both through a Parcel so
 * they can travel in Intent extras. writeToParcel writes the URI and then the index, and the
 * Parcel constructor reads them back in that same order, so the two must change together. equals
 * and hashCode both use URI and index, so one URI picked at two positions gives two unequal
 * objects.
 */
package app.media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A selected photo: its URI and its index.
 */
public class SelectedPhoto implements Parcelable {

    public final Uri uri;
    public final int index;

    public SelectedPhoto(Uri uri, int index) {
        this.uri = uri;
        this.index = index;
    }

    public SelectedPhoto(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        index = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeInt(index);
    }

    /**
     * Android rebuilds parcelled objects through a static field named CREATOR; newArray backs
     * typed arrays of this class.
     */
    public static final Creator CREATOR = new Creator() {
        public SelectedPhoto createFromParcel(Parcel in) {
            return new SelectedPhoto(in);
        }

        public SelectedPhoto[] newArray(int size) {
            return new SelectedPhoto[size];
        }
    };


    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SelectedPhoto)) {
            return false;
        }

        SelectedPhoto other = (SelectedPhoto) o;
        return other.getUri().equals(uri) && other.getIndex() == index;

    }

    @Override
    public int hashCode() {
        int constant = 31;
        int hash = 17;
        hash = constant * hash + uri.hashCode();
        return hash * constant + index;
    }


    /**
     * @return The photo's index
     */
    public int getIndex() {
        return index;
    }

    public Uri getUri() {
        return uri;
    }

}
