package app.repository

import api.QuavoLixApi
import app.common.AppConfig
import app.live.AppState
import app.preferences.AppPreferences
import io.reactivex.Completable
import javax.inject.Inject
import org.threeten.bp.OffsetDateTime

/**
 * The app's standing with its servers (REST initialize_config): whether this version is still
 * supported, and whether the user has agreed to the current terms of service (the agreement time
 * is kept in the preferences).
 */
class AppStateRepository @Inject constructor(
    private val api: QuavoLixApi,
    private val preferences: AppPreferences,
    private val config: AppConfig,
) {
    suspend fun fetchAppState(): AppState {
        val initializeConfig = api.getInitializeConfig()
        val supportVersion = initializeConfig.supportVersionEntity
        // Version names compare as numbers: 24.8.2 is 240802, as int_version_name is written.
        val minimumVersion = supportVersion.minimumVersion.split('.').map { it.toInt() }
            .let { (major, minor, patch) -> major * 10000 + minor * 100 + patch }
        val currentVersion = config.intVersionName
        val version = if (currentVersion < minimumVersion) {
            AppState.AppVersion.OutDated(currentVersion, minimumVersion, supportVersion.updateMessage)
        } else {
            AppState.AppVersion.UpToDate(currentVersion, minimumVersion)
        }
        val agreedAt = preferences.generalTermsOfServiceAgreementDate?.takeIf { it.isNotEmpty() }?.let(OffsetDateTime::parse)
        val updatedAt = OffsetDateTime.parse(initializeConfig.termsOfServiceEntity.generalUpdatedAt)
        val terms = when {
            agreedAt == null -> AppState.TermsOfServiceAgreement.Declined
            agreedAt.isBefore(updatedAt) -> AppState.TermsOfServiceAgreement.Pending
            else -> AppState.TermsOfServiceAgreement.Agreed
        }
        return AppState(version, terms)
    }

    fun agreeTermsOfService(date: OffsetDateTime): Completable = Completable.fromAction {
        preferences.generalTermsOfServiceAgreementDate = date.toString()
    }
}
