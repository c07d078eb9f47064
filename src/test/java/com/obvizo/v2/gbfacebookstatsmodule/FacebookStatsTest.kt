/*
 * Robolectric tests that run with GBApplication, so settings are loaded and providers started.
 * They compare every message logged under AppEventsLogger's tag, in order, in the form "name
 * valueToSum=... parameters={...}". The cases cover general events, cart events, null and empty
 * inputs, and the sandbox switch.
 */
package com.obvizo.v2.gbfacebookstatsmodule

import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.obvizo.v2.MainActivity
import com.obvizo.v2.core.data.stats.StatsManager
import com.obvizo.v2.data.Settings
import com.obvizo.v2.gbfacebookstatsmodule.module.GBFacebookStatsModuleBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FacebookStatsTest {

    private val bridge = GBFacebookStatsModuleBridge()

    init {
        // The app has started; an activity that resumes gives the provider its logger.
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * Keeps only the messages, in the order they were logged.
     */
    private fun sent() = ShadowLog.getLogsForTag(AppEventsLogger.TAG).map { it.msg }

    @Test
    fun generalEventsAreSentWithTheirParameters() {
        val stats = bridge.getFacebookStatsManager()
        // The null method is sent as shareMethod=Not Set.
        stats.trackSharing(StatsManager.SharedStatsItem("ev-1", "event", null))
        stats.trackEventWithCustomParams("play_sound", hashMapOf("soundId" to "snd-1"))
        stats.trackLogin("mail")
        stats.trackSearch(StatsManager.SearchStatsItem("event", "jazz", true))
        stats.trackSignUp("google")
        // The title becomes the event name, with action and label as parameters.
        stats.trackEvent("player", "play", "snd-1")

        assertEquals(listOf(
            "share valueToSum=null parameters={fb_content_id=ev-1, fb_content_type=event, shareMethod=Not Set}",
            "play_sound valueToSum=null parameters={soundId=snd-1}",
            "login valueToSum=null parameters={loginMethod=mail}",
            "fb_mobile_search valueToSum=null parameters={fb_content_type=event, fb_search_string=jazz, fb_success=true}",
            "sign_up valueToSum=null parameters={loginMethod=google}",
            "player valueToSum=null parameters={action=play, label=snd-1}"), sent())
    }

    @Test
    fun cartEventsSendTheProductAndItsPrice() {
        val commerce = bridge.getFacebookCommerceStatsManager()
        // valueToSum is the price, 9.5, not price times quantity, which would be 19.
        commerce.trackAddToCart("p1", "Mug", "shop", "blue", 2, 9.5, "EUR")
        // Adding logs fb_mobile_add_to_cart but removing logs remove_from_cart. The null name goes
        // into fb_content as an empty name.
        commerce.trackRemoveFromCart("p1", null, "shop", "blue", 1, 9.5, "EUR")

        assertEquals(listOf(
            "fb_mobile_add_to_cart valueToSum=9.5 parameters={fb_content=[{\"id\":\"p1\",\"name\":\"Mug\"," +
                "\"category\":\"shop\",\"variant\":\"blue\",\"quantity\":2,\"price\":9.5}], fb_content_id=p1, " +
                "fb_content_type=product, fb_currency=EUR}",
            "remove_from_cart valueToSum=9.5 parameters={fb_content=[{\"id\":\"p1\",\"name\":\"\"," +
                "\"category\":\"shop\",\"variant\":\"blue\",\"quantity\":1,\"price\":9.5}], fb_content_id=p1, " +
                "fb_content_type=product, fb_currency=EUR}"), sent())
    }

    @Test
    fun nullAndEmptyParametersAreSkippedOrSentEmpty() {
        val stats = bridge.getFacebookStatsManager()
        // Neither a null share item nor a null parameter map produces a log line.
        stats.trackSharing(null)
        stats.trackEventWithCustomParams("skipped", null)
        // An empty map still logs the event, with parameters={}.
        stats.trackEventWithCustomParams("no_params", hashMapOf())
        // A null type and a blank term both become Not Set.
        stats.trackSearch(StatsManager.SearchStatsItem(null, " ", false))
        stats.trackSignUp("")
        // Unlike search and sign-up, nulls here become empty strings, so the message starts with
        // the empty event name.
        stats.trackEvent(null, null, null)

        assertEquals(listOf(
            "no_params valueToSum=null parameters={}",
            "fb_mobile_search valueToSum=null parameters={fb_content_type=Not Set, fb_search_string=Not Set, fb_success=false}",
            "sign_up valueToSum=null parameters={loginMethod=Not Set}",
            " valueToSum=null parameters={action=, label=}"), sent())
    }

    @Test
    fun aSandboxAppTurnsOnDebugAndAppEventsLogging() {
        // put changes the loaded settings in memory. initProvider is then called again so that the
        // change is read after startup.
        Settings.json.put("sandbox", true)
        bridge.getFacebookStatsManager().initProvider()

        assertTrue(FacebookSdk.isDebugEnabled() && FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.APP_EVENTS))
    }
}
