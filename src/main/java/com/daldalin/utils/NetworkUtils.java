/*
 * Asks the system ConnectivityManager, through the context from AppHolder, whether an active
 * network exists and is connected.
 */
package com.daldalin.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.daldalin.AppHolder;

/**
 * Network check used before sending (same test as OkHttpGo.start).
 */
public class NetworkUtils {
    private static final NetworkUtils instance = new NetworkUtils();

    public static NetworkUtils getInstance() {
        return instance;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppHolder.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // When there is no active network, the call returns null, which counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
