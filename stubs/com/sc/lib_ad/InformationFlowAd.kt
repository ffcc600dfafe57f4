// Stand-in for the ad SDK com.sc.lib_ad (ads are not rebuilt here): loading and destroying an
// information-flow ad do nothing, so the container stays empty.
package com.sc.lib_ad

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner

fun loadInformationFlowAd(owner: LifecycleOwner, container: FrameLayout) {}

fun destroyInformationFlowAd(owner: LifecycleOwner) {}
