/*
 * Models an offer identifier as either a NamedOfferId holding a string or the single
 * UnnamedOfferId object, both Parcelable. NamedOfferId compares, hashes and prints by its string
 * and parcels it as one string. UnnamedOfferId writes a placeholder int that its creator reads and
 * discards, and the creator always returns the same object. Because the interface is sealed, a
 * when over OfferId can cover just these two cases.
 */
package billing2

import android.os.Parcel
import android.os.Parcelable

sealed interface OfferId : Parcelable {

    class NamedOfferId(val value: String) : OfferId {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NamedOfferId) return false
            if (value != other.value) return false
            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return value
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeString(value)
        }

        class NamedOfferIdCreator : Parcelable.Creator<NamedOfferId> {
            override fun createFromParcel(parcel: Parcel): NamedOfferId {
                return NamedOfferId(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<NamedOfferId?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NamedOfferId> = NamedOfferIdCreator()
        }
    }

    /**
     * Being an object, it keeps identity equality and the default hash, which works because only
     * one instance exists.
     */
    object UnnamedOfferId : OfferId {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            // The int carries no data; it exists so that the single readInt in createFromParcel
            // has a matching write.
            dest.writeInt(1)
        }

        class UnnamedOfferIdCreator : Parcelable.Creator<UnnamedOfferId> {
            override fun createFromParcel(parcel: Parcel): UnnamedOfferId {
                // Reads the placeholder int so the parcel position moves past what writeToParcel
                // wrote before the shared object is returned.
                parcel.readInt()
                return UnnamedOfferId
            }

            override fun newArray(size: Int): Array<UnnamedOfferId?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UnnamedOfferId> = UnnamedOfferIdCreator()
    }
}
