/*
 * Serializable holder for an appsflyer key string, which stays empty until it is set.
 */
package com.bribeza.base.model

import java.io.Serializable

class ReferrerModel : Serializable {
    var appsflyerKey: String = ""
}
