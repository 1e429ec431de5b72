/*
 * Binds the UserRepository interface to UserSessionRepository in the singleton component, so any
 * injection of UserRepository gets whatever instance Hilt provides for UserSessionRepository.
 */
package com.torvera.android.torvera_tv.di

import com.torvera.android.torvera_tv.core.data.repository.UserRepository
import com.torvera.android.torvera_tv.core.data.repository.UserSessionRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The older deep-link screens' user repository, on the current sessions. */
@Module
@InstallIn(SingletonComponent::class)
abstract class UserRepositoryModule {
    @Binds
    abstract fun userRepository(repository: UserSessionRepository): UserRepository
}
