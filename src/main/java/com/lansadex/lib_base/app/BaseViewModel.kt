package com.lansadex.lib_base.app

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Base of every screen's view model. It holds the application, so view models can reach the
 * app's storage.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application)
