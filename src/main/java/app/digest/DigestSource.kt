package app.digest

/**
 * Handed to SharedPreferenceStore, which hashes its keys (SHA-256) itself and calls nothing on it.
 */
interface DigestSource {
    /** The default source. */
    companion object Default : DigestSource
}
