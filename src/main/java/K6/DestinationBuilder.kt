package K6

/** How a destination opens (LiveCafeEntryActivity.DestinationConfig sets it). */
class DestinationBuilder {
    var type: DestinationType = DestinationType.ACTIVITY
    var addToBackStack: Boolean = true
}

enum class DestinationType { ACTIVITY }
