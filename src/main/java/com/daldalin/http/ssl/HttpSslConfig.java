/*
 * Holds one SSLSocketFactory together with the X509TrustManager meant to pair with it. The
 * constructor is package-private, so only code in this package can build one, and the getters just
 * hand both back.
 */
package com.daldalin.http.ssl;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class HttpSslConfig {
    private final SSLSocketFactory mSSLSocketFactory;
    private final X509TrustManager mTrustManager;

    HttpSslConfig(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
        this.mSSLSocketFactory = sslSocketFactory;
        this.mTrustManager = trustManager;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return mSSLSocketFactory;
    }

    public X509TrustManager getTrustManager() {
        return mTrustManager;
    }
}
