/* Stand-in for the OSS object-storage library: only the members this app calls. */
package com.oss;

import com.oss.callback.OSSCompletedCallback;
import com.oss.internal.OSSAsyncTask;
import com.oss.model.DeleteMultipleObjectRequest;
import com.oss.model.DeleteMultipleObjectResult;
import com.oss.model.DeleteObjectRequest;
import com.oss.model.DeleteObjectResult;
import com.oss.model.PutObjectRequest;
import com.oss.model.PutObjectResult;

/**
 * Synchronous calls throw; async calls run on a background thread and report to the callback there.
 */
public interface OSS {

    boolean doesObjectExist(String bucketName, String objectKey) throws ClientException, ServiceException;

    PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException;

    OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request,
                                                 OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback);

    OSSAsyncTask<DeleteObjectResult> asyncDeleteObject(DeleteObjectRequest request,
                                                       OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult> callback);

    OSSAsyncTask<DeleteMultipleObjectResult> asyncDeleteMultipleObject(DeleteMultipleObjectRequest request,
                                                                       OSSCompletedCallback<DeleteMultipleObjectRequest, DeleteMultipleObjectResult> callback);
}
