/*
 * Hands out the one FacebookStatsManager object for both module roles, so stats and commerce calls
 * share its logger and initialization flag.
 */
package com.obvizo.v2.gbfacebookstatsmodule.module

import com.obvizo.v2.externalstats.core.providers.AbsBaseStatsProvider
import com.obvizo.v2.externalstats.module.facebookstats.interfaces.IFacebookStatsModuleInterface
import com.obvizo.v2.gbfacebookstatsmodule.core.FacebookStatsManager
import com.obvizo.v2.modules.externalStats.interfaces.ICommerceStatsInterface

class GBFacebookStatsModuleBridge : IFacebookStatsModuleInterface {
    override fun getFacebookStatsManager(): AbsBaseStatsProvider = FacebookStatsManager
    /**
     * Commerce events are dropped unless initProvider has first enabled this shared object.
     */
    override fun getFacebookCommerceStatsManager(): ICommerceStatsInterface = FacebookStatsManager

}
