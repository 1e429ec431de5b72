package app.request

/** The base that `Outcome` (a request's outcome: a message, data or an exception) extends. */
interface BaseOutcome
