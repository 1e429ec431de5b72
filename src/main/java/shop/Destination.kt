/*
 * Three enum constants, each paired with a string equal to its own name.
 */
package shop

enum class Destination constructor(val value: String) {

    MAIN("MAIN"),

    STUDIO_VIEW("STUDIO_VIEW"),

    UNKNOWN("UNKNOWN");

    companion object {}
}
