/*
 * Holds the survey record for one episode, parsed from JSON with Moshi and passed between Android
 * components as a Parcelable. writeToParcel and CREATOR must agree on field order: two ints first,
 * then title, description and URL as strings.
 */
package com.torvera.android.torvera_tv.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EpisodeSurvey(
  @Json(name = "id")
  public val id: Int,
  @Json(name = "episode_id")
  public val episodeId: Int,
  @Json(name = "title")
  public val title: String,
  @Json(name = "description")
  public val description: String,
  @Json(name = "survey_url")
  public val surveyUrl: String
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(this.id)
    out.writeInt(this.episodeId)
    out.writeString(this.title)
    out.writeString(this.description)
    out.writeString(this.surveyUrl)
  }

  internal companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<EpisodeSurvey> = object : Parcelable.Creator<EpisodeSurvey> {
      override fun createFromParcel(parcel: Parcel): EpisodeSurvey {
        // Reads values in the same order that writeToParcel wrote them, and each !! throws if a
        // string slot holds null.
        return EpisodeSurvey(parcel.readInt(), parcel.readInt(), parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<EpisodeSurvey?> {
        return arrayOfNulls(size)
      }
    }
  }
}
