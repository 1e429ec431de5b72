/*
 * Wraps a product identifier string as a Parcelable value type; equality, hashing and toString use
 * only that string. writeToParcel writes it as one string and the CREATOR rebuilds a ProductId
 * from that string, so the write and the read must stay in step.
 */
package billing2

import android.os.Parcel
import android.os.Parcelable

class ProductId(val value: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductId) return false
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

    class ProductIdCreator : Parcelable.Creator<ProductId> {
        override fun createFromParcel(parcel: Parcel): ProductId {
            // The !! throws when the parcel yields a null string here, because ProductId requires
            // a non-null value.
            return ProductId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProductId?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductId> = ProductIdCreator()
    }

}
