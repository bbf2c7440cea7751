// Stand-in for the StartApp ad SDK, an ad service not rebuilt here: it shows no ads and no splash.
package com.startapp.sdk.adsbase

import android.content.Context

object StartAppSDK {
    /**
     * Ignores every argument and does nothing, whereas the real SDK sets itself up for the given
     * app ID.
     */
    fun init(context: Context, appId: String, returnAdsEnabled: Boolean) {}
}

object StartAppAd {
    fun disableSplash() {}
}
