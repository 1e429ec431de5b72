package K6

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The live cafe's entry with its reservation id, and the route to the live-cafe screen of that id, as
 * LiveCafeEntryActivity reads them under "KEY_ARGUMENTS".
 */
sealed class DestinationArguments : Parcelable {
    @Parcelize data class Entry(val id: String) : DestinationArguments()
    @Parcelize data class Route(val id: String) : DestinationArguments()
}
