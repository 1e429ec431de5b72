/*
 * Lists the three targets an AppConfig can be built for.
 */
package app.common

enum class Platform {
    APP,
    ANDROID_TV,
    FIRE_TV
}
