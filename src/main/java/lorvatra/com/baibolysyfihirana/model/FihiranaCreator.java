/*
 * Supplies Fihirana objects rebuilt by the Fihirana(Parcel) constructor, and sized Fihirana
 * arrays, for Android's Parcelable unmarshalling.
 */
package lorvatra.com.baibolysyfihirana.model;

import android.os.Parcel;
import android.os.Parcelable;

// Creates Fihirana instances from a Parcel
    class FihiranaCreator implements Parcelable.Creator<Fihirana> {
        public Fihirana createFromParcel(Parcel pc) {
            return new Fihirana(pc);
        }

        public Fihirana[] newArray(int size) {
            return new Fihirana[size];
        }
    }
