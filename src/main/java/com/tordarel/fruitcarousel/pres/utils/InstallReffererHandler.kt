/*
 * Reads the install referrer from the Install Referrer service and reports the result through one
 * of two callbacks. fetchReferrerData opens the connection. When setup answers OK and the referrer
 * string contains "facebook", the string is saved in PreferenceProvider before rightRefReceived
 * runs. Any other response code, a non-matching string or an exception ends in badRefReceived.
 * disconnect ends the client's connection.
 */
package com.tordarel.fruitcarousel.pres.utils

import android.content.Context
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import java.io.UnsupportedEncodingException

class InstallReffererHandler(private val context: Context) {

    companion object {
        private const val TAG = "LOL"
        const val FACEBOOK_SOURCE = "facebook"
    }

    private val referrerClient = InstallReferrerClient.newBuilder(context).build()

    interface Callbacks {
        @Throws(UnsupportedEncodingException::class)
        fun rightRefReceived()
        fun badRefReceived()
    }

    fun fetchReferrerData(callbacks: Callbacks) {
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            val response = referrerClient.installReferrer
                            val referrerUrl = response.installReferrer
                            // This is a case-sensitive substring check, so "utm_source=facebook"
                            // passes but "Facebook" does not.
                            if (referrerUrl.contains(FACEBOOK_SOURCE)) {
                                PreferenceProvider.referrerData = referrerUrl
                                callbacks.rightRefReceived()
                            } else {
                                callbacks.badRefReceived()
                            }
                        } catch (e: Exception) {
                            // An exception thrown by rightRefReceived is also caught here, so a
                            // caller can get rightRefReceived followed by badRefReceived.
                            callbacks.badRefReceived()
                            Log.e(TAG, "Exception: ${e.message}")
                        }
                    }

                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        callbacks.badRefReceived()
                        Log.w(TAG, "Feature not supported")
                    }

                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        callbacks.badRefReceived()
                        Log.w(TAG, "Service unavailable")
                    }

                    else -> {
                        callbacks.badRefReceived()
                        Log.w(TAG, "Response code: $responseCode")
                    }
                }
            }

            // This only logs: neither callback runs and no reconnect is tried.
            override fun onInstallReferrerServiceDisconnected() {
                Log.w(TAG, "Service disconnected")
            }
        })
    }

    fun disconnect() {
        referrerClient.endConnection()
    }
}
