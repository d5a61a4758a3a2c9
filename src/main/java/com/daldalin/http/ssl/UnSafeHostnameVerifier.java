/*
 * Implements HostnameVerifier by refusing a null hostname or session and otherwise returning
 * whatever HttpsURLConnection's default verifier decides for that pair.
 */
package com.daldalin.http.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class UnSafeHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // Checked first, so the default verifier is never handed a null argument.
        if (hostname == null || session == null) {
            return false;
        }
        // Delegate to the platform's default hostname check
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
