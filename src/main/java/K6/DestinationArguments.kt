package K6

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Written for P12 (LiveCafeEntryActivity reads it under "KEY_ARGUMENTS"; defined nowhere): the live cafe's
 * entry with its reservation id, and the route to the live-cafe screen of that id.
 */
sealed class DestinationArguments : Parcelable {
    @Parcelize data class Entry(val id: String) : DestinationArguments()
    @Parcelize data class Route(val id: String) : DestinationArguments()
}
