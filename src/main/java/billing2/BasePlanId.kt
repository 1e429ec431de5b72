/*
 * Wraps a base plan identifier string in a Parcelable value type whose equality, hash and text all
 * come from that string alone. writeToParcel writes the one string and the CREATOR reads it back,
 * so both sides must keep the same single-string format.
 */
package billing2

import android.os.Parcel
import android.os.Parcelable

class BasePlanId(val value: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasePlanId) return false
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

    class BasePlanIdCreator : Parcelable.Creator<BasePlanId> {
        override fun createFromParcel(parcel: Parcel): BasePlanId {
            // The !! throws if the parcel holds a null string at this position, since value cannot
            // be null.
            return BasePlanId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BasePlanId?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasePlanId> = BasePlanIdCreator()
    }
}
