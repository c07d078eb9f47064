package com.obvizo.v2

import android.app.Application
import android.content.Context
import com.obvizo.v2.core.data.stats.StatsManager
import com.obvizo.v2.data.Settings

/**
 * The app: loads the settings from the assets and starts the stats providers.
 */
class GBApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, so appContext is ready before the settings load and the providers start.
        appContext = this
        Settings.load(this)
        StatsManager.initProviders(this)
    }

    companion object {
        lateinit var appContext: Context

        /**
         * Throws until Settings.load has run.
         */
        fun isSandboxApp() = Settings.getGbsettingsSandbox()
    }
}
