package app.common

import app.di2.ApplicationComponent

interface ConfigContainer {
    /**
     * Gives callers access to an ApplicationComponent through this provider.
     */
    interface ConfigProvider {
        fun get(): ApplicationComponent
    }
}
