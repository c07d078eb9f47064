package com.obvizo.v2.externalstats.module.facebookstats.interfaces

import com.obvizo.v2.externalstats.core.providers.AbsBaseStatsProvider
import com.obvizo.v2.modules.externalStats.interfaces.ICommerceStatsInterface

/**
 * The Facebook stats module as the app sees it: its general and its commerce stats provider.
 */
interface IFacebookStatsModuleInterface {

    /**
     * StatsManager takes this provider at its first use. The commerce provider is fetched
     * separately.
     */
    fun getFacebookStatsManager(): AbsBaseStatsProvider

    fun getFacebookCommerceStatsManager(): ICommerceStatsInterface
}
