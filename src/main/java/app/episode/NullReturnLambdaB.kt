package app.episode

// Returns null for any input.
val NullReturnLambdaB: (Any?) -> Any? = { null }
