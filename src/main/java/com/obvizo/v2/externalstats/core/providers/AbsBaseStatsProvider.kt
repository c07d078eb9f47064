/*
 * Sets out the contract each stats provider implements. StatsManager calls initProvider at
 * startup, and calls startTrackingStats and stopTrackingStats as activities resume and pause. The
 * track methods are called directly by their users, as the tests do.
 */
package com.obvizo.v2.externalstats.core.providers

import android.app.Activity
import android.location.Location
import com.obvizo.v2.core.data.stats.StatsManager

/**
 * A stats provider of the app, which StatsManager initializes and hands the resumed and paused
 * activities.
 */
abstract class AbsBaseStatsProvider {

    abstract fun initProvider()

    abstract fun startTrackingStats(activity: Activity?)

    abstract fun stopTrackingStats(activity: Activity?)

    /**
     * The item may be null; the tests expect the Facebook provider to send nothing in that case.
     */
    abstract fun trackSharing(item: StatsManager.SharedStatsItem?)

    abstract fun trackEventWithCustomParams(mediaEvent: String, infoMap: HashMap<String, String>?)

    abstract fun trackLogin(method: String)

    abstract fun trackLocation(location: Location?)

    abstract fun trackLogout()

    abstract fun trackSearch(searchItem: StatsManager.SearchStatsItem)

    abstract fun trackPageView(pageName: String?, contentTitle: String?)

    abstract fun trackSignUp(method: String)

    abstract fun trackEvent(title: String?, action: String?, label: String?)
}
