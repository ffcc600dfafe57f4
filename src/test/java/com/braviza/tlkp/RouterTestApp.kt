package com.braviza.tlkp

import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter initialises once per process and keeps the first test's application, while Robolectric
 * creates the application anew for every test: this points ARouter at the current one.
 */
fun routeFromThisApp() {
    ARouter.getInstance()
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply {
        isAccessible = true
        set(null, ApplicationProvider.getApplicationContext())
    }
}
