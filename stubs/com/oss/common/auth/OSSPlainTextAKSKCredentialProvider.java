/* Stand-in for the OSS object-storage library: only the members this app calls. */
package com.oss.common.auth;

/**
 * Access key pair; the stand-in object store does not check signatures, so the keys are not used.
 */
public class OSSPlainTextAKSKCredentialProvider {

    public OSSPlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
    }
}
