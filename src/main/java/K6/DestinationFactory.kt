package K6

/** LiveCafeEntryActivity's name for the program's destination factory (routes through its DestinationResolver). */
typealias DestinationFactory = app.deeplink.DestinationFactory
