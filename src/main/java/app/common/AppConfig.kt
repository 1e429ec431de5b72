/*
 * Immutable app settings; intVersionName, platform and cipherRuntimeKey have no defaults and must
 * be supplied.
 */
package app.common

/**
 * アプリケーションの設定情報を保持するクラス
 */
data class AppConfig(
    val debug: Boolean = false,
    val versionName: String = "24.8.2",
    val versionCode: Int = 1000948,
    val intVersionName: Int,
    val platform: Platform,
    val cipherRuntimeKey: String
) {
    interface AppConfigProvider {
        fun getAppConfig(): AppConfig
    }
}
