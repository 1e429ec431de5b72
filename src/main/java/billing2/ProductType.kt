/*
 * Lists three product kinds, each carrying a rawValue string that toString returns. Every constant
 * implements Parcelable by writing its name, and ProductTypeCreator reads that name back with
 * valueOf. Parcels therefore depend on the constant names rather than rawValue, so renaming a
 * constant stops parcels written under the old name from being read.
 */
package billing2

import android.os.Parcel
import android.os.Parcelable

enum class ProductType(internal val rawValue: String) : Parcelable {
    SUBSCRIPTIONS("subscriptions") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            // Writes name rather than rawValue, because the creator looks the string up with
            // valueOf.
            dest.writeString(name)
        }

        override fun toString(): String {
            return rawValue
        }
    },
    SUBSCRIPTIONS_UPDATE("subscriptionsUpdate") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeString(name)
        }

        override fun toString(): String {
            return rawValue
        }
    },
    PRODUCT_DETAILS("fff") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeString(name)
        }

        override fun toString(): String {
            return rawValue
        }
    };

    class ProductTypeCreator : Parcelable.Creator<ProductType> {
        override fun createFromParcel(parcel: Parcel): ProductType {
            val string: String = parcel.readString()!!
            // valueOf matches constant names exactly and throws IllegalArgumentException
            // otherwise. For example, "SUBSCRIPTIONS" maps to SUBSCRIPTIONS, while its rawValue
            // "subscriptions" would throw.
            return valueOf(string)
        }

        override fun newArray(size: Int): Array<ProductType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductType> = ProductTypeCreator()
    }
}
