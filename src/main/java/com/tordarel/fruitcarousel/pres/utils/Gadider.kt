/*
 * Looks up the device advertising ID on the Default dispatcher and returns null instead of
 * throwing when the lookup fails.
 */
package com.tordarel.fruitcarousel.pres.utils

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Gadider {

    suspend fun getAdvertisingId(context: Context): String? = withContext(Dispatchers.Default) {
        return@withContext try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            null
        }
    }
}
