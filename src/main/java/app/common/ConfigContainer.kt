package app.common

import dagger.hilt.components.SingletonComponent

interface ConfigContainer {
    /**
     * Gives callers access to the application's (Hilt singleton) component through this provider.
     */
    interface ConfigProvider {
        fun get(): SingletonComponent
    }
}
