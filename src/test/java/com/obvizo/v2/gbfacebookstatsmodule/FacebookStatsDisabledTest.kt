/*
 * Sets up the app by hand, because @Config(application = Application::class) keeps
 * GBApplication.onCreate from running. It then sends a login and an add-to-cart and expects
 * nothing logged under AppEventsLogger's tag.
 */
package com.obvizo.v2.gbfacebookstatsmodule

import android.app.Application
import com.facebook.appevents.AppEventsLogger
import com.obvizo.v2.GBApplication
import com.obvizo.v2.MainActivity
import com.obvizo.v2.core.data.stats.StatsManager
import com.obvizo.v2.data.Settings
import com.obvizo.v2.gbfacebookstatsmodule.module.GBFacebookStatsModuleBridge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** Starts the app by hand, with the settings flag off before the providers start; a JVM of its own (pom.xml). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FacebookStatsDisabledTest {

    @Test
    fun withTheSettingsFlagOffNothingIsSent() {
        val application = RuntimeEnvironment.getApplication()
        // These are the same steps, in the same order, as GBApplication.onCreate, except that the
        // flag is changed between loading the settings and starting the providers.
        GBApplication.appContext = application
        Settings.load(application)
        // put changes only the loaded JSONObject, not the asset.
        Settings.json.getJSONObject("stats").put("facebookAppEventEnabled", false)
        StatsManager.initProviders(application)
        // Resuming the activity makes StatsManager call startTrackingStats on the provider.
        Robolectric.buildActivity(MainActivity::class.java).setup()

        val bridge = GBFacebookStatsModuleBridge()
        bridge.getFacebookStatsManager().trackLogin("mail")
        bridge.getFacebookCommerceStatsManager().trackAddToCart("p1", "Mug", "shop", "blue", 2, 9.5, "EUR")

        assertEquals(emptyList<Any>(), ShadowLog.getLogsForTag(AppEventsLogger.TAG))
    }
}
