package app.episode

// Returns null for any input.
val NullReturnLambdaA: (Any?) -> Any? = { null }
