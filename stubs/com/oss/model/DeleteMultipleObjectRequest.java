/* Stand-in for the OSS object-storage library: only the members this app calls. */
package com.oss.model;

import java.util.List;

/**
 * Deletion of several keys of one bucket. quiet only shapes the real service's answer and is not used.
 */
public class DeleteMultipleObjectRequest {
    private final String bucketName;
    private final List<String> objectKeys;

    public DeleteMultipleObjectRequest(String bucketName, List<String> objectKeys, Boolean quiet) {
        this.bucketName = bucketName;
        this.objectKeys = objectKeys;
    }

    public String getBucketName() {
        return bucketName;
    }

    public List<String> getObjectKeys() {
        return objectKeys;
    }
}
