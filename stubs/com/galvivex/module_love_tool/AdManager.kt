// Stand-in for the ad SDK's AdManager (ads are not rebuilt here): opening the high-price ad does
// nothing.
package com.galvivex.module_love_tool

import android.app.Activity

object AdManager {
    fun startHighPrice(activity: Activity) {}
}
