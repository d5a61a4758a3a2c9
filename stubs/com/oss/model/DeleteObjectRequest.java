/* Stand-in for the OSS object-storage library: only the members this app calls. */
package com.oss.model;

/**
 * Deletion of bucket/objectKey.
 */
public class DeleteObjectRequest {
    private final String bucketName;
    private final String objectKey;

    public DeleteObjectRequest(String bucketName, String objectKey) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }
}
