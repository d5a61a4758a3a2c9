/*
 * Creates, on each call, a TLS socket factory and its X509 trust manager from the platform
 * defaults and returns them together in an HttpSslConfig. The trust manager is found first and
 * then handed to the SSL context, so both parts of the pair use the same trust manager.
 */
package com.daldalin.http.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the SSL settings for the OkHttp clients: the platform's default trust manager (the system
 * CA store) and a TLS context using it. Certificates are checked as usual.
 */
public class HttpSslFactory {
    private static final HttpSslFactory instance = new HttpSslFactory();

    public static HttpSslFactory getInstance() {
        return instance;
    }

    public HttpSslConfig generateSslConfig() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store means the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // The factory can return several kinds of manager; the first X509 one is taken because
            // the config needs that type.
            for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager in the default TrustManagerFactory");
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return new HttpSslConfig(sslContext.getSocketFactory(), trustManager);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
