package app.login

/** Which account screen LoginFragment shows. */
enum class LoginScreenKind {
    EMAIL,
}
