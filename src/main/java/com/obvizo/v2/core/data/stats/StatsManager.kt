/*
 * Keeps one fixed list of stats providers and drives them from activity lifecycle callbacks.
 * initProviders, run from GBApplication.onCreate, initializes each provider and only then
 * registers this object, so no provider is asked to track before it is initialized. After that,
 * each resumed activity starts tracking and each paused one stops it, while the other callbacks do
 * nothing.
 */
package com.obvizo.v2.core.data.stats

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.obvizo.v2.externalstats.core.providers.AbsBaseStatsProvider
import com.obvizo.v2.gbfacebookstatsmodule.module.GBFacebookStatsModuleBridge

/**
 * Holds the app's stats providers: initializes them when the app starts, and hands them each
 * activity when it resumes and when it pauses.
 */
object StatsManager : Application.ActivityLifecycleCallbacks {

    private val statsProviders: List<AbsBaseStatsProvider> =
        listOf(GBFacebookStatsModuleBridge().getFacebookStatsManager())

    fun initProviders(application: Application) {
        statsProviders.forEach { it.initProvider() }
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) = statsProviders.forEach { it.startTrackingStats(activity) }

    override fun onActivityPaused(activity: Activity) = statsProviders.forEach { it.stopTrackingStats(activity) }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Carried to trackSharing and trackSearch; any of their fields may be null.
     */
    data class SharedStatsItem(val itemId: String?, val contentType: String?, val method: String?)

    data class SearchStatsItem(val contentType: String?, val searchTerms: String?, val success: Boolean)
}
