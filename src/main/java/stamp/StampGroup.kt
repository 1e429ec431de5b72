package stamp

/**
 * The live screen's groups of stamp slots (LiveActivity names them so, and nothing declared them): the first
 * commit's stamps.StampRandomizer, which sends a stamp to a random slot that is neither loading nor playing.
 */
typealias StampGroup = stamps.StampRandomizer
