package com.lansadex.lib_base.utils

/**
 * The names that the privacy texts show.
 */
object PrivacyConstantsUtils {
    var appName = ""
    var companyName = ""
    var vipContent = ""
    var vipDesc = ""
}
