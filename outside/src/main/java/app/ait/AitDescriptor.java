/*
 * Holds one parsed application-table entry, a control code plus a URL, and carries it between
 * components as a Parcelable. The parcel layout is the URL string followed by the control code
 * int, and writeToParcel and CREATOR must keep that order or the fields are misread. The three
 * metadata hooks return null or do nothing, so an entry adds no raw bytes, format or builder
 * changes.
 */
package app.ait;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.n_2;
import com.google.android.exoplayer2.s_2;

import common.CollectionUtils;

import java.util.Objects;

public final class AitDescriptor implements O8.a_2.b_2 {
    public static final Parcelable.Creator<AitDescriptor> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            String url = parcel.readString();
            // A parcel with no URL string fails here with NullPointerException instead of
            // producing a descriptor with a null url.
            Objects.requireNonNull(url);
            int code = parcel.readInt();
            return new AitDescriptor(code, url);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new AitDescriptor[i];
        }
    };
    public final int controlCode;
    public final String url;

    public AitDescriptor(int i, String str) {
        this.controlCode = i;
        this.url = str;
    }

    @Override
    public final byte[] H() {
        return null;
    }

    @Override
    public final void j(s_2.a_2 builder) {
    }

    @Override
    public final n_2 p() {
        return null;
    }

    @Override
    public final String toString() {
        // For controlCode 1 and url "a/b" the result is "Ait(controlCode=1,url=a/b)".
        StringBuilder sb = new StringBuilder("Ait(controlCode=");
        sb.append(this.controlCode);
        sb.append(",url=");
        return CollectionUtils.appendAndBuild(sb, this.url, ")");
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }
}
