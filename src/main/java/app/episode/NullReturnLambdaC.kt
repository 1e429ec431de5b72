package app.episode

// Returns null for any input.
val NullReturnLambdaC: (Any?) -> Any? = { null }
