/*
 * Holds one recipe ingredient with a position, a name and a free-text quantity, parsed from JSON
 * with Moshi and passed between Android components as a Parcelable.
 */
package com.torvera.android.torvera_tv.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Ingredient(
  @Json(name = "position")
  public val position: Int,
  @Json(name = "name")
  public val name: String,
  @Json(name = "quantity")
  public val quantity: String
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * The write order here, an int followed by two strings, must match the reads in
   * createFromParcel; changing one side without the other assigns values to the wrong fields or
   * fails.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(this.position)
    out.writeString(this.name)
    out.writeString(this.quantity)
  }

  internal companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<Ingredient> = object : Parcelable.Creator<Ingredient> {
      override fun createFromParcel(parcel: Parcel): Ingredient {
        return Ingredient(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<Ingredient?> {
        return arrayOfNulls(size)
      }
    }
  }
}
