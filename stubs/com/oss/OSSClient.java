/* Stand-in for the OSS object-storage library: only the members this app calls. */
package com.oss;

import android.content.Context;

import com.oss.callback.OSSCompletedCallback;
import com.oss.callback.OSSProgressCallback;
import com.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.oss.internal.OSSAsyncTask;
import com.oss.model.DeleteMultipleObjectRequest;
import com.oss.model.DeleteMultipleObjectResult;
import com.oss.model.DeleteObjectRequest;
import com.oss.model.DeleteObjectResult;
import com.oss.model.PutObjectRequest;
import com.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stores objects on the app's own server at {@code <base>oss/<bucket>/<key>}, where base is the
 * system property daldalin.server (default http://127.0.0.1:18964/): PUT uploads the bytes, HEAD
 * tells whether an object exists, DELETE removes it. The endpoint and keys given to the
 * constructor are not used.
 */
public class OSSClient implements OSS {
    private final ClientConfiguration conf;
    private final ThreadPoolExecutor executor;

    public OSSClient(Context context, String endpoint, OSSPlainTextAKSKCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        this.conf = conf != null ? conf : new ClientConfiguration();
        int threads = Math.max(1, this.conf.maxConcurrentRequest);
        executor = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
            Thread t = new Thread(r, "oss-client");
            t.setDaemon(true);
            return t;
        });
        executor.allowCoreThreadTimeOut(true);
    }

    @Override
    public boolean doesObjectExist(String bucketName, String objectKey) throws ClientException, ServiceException {
        return withRetry(() -> {
            HttpURLConnection c = open("HEAD", bucketName, objectKey);
            try {
                int code = c.getResponseCode();
                if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                    return false;
                }
                check(c, code);
                return true;
            } finally {
                c.disconnect();
            }
        });
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        return withRetry(() -> {
            File file = new File(request.getUploadFilePath());
            long total = file.length();
            OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
            HttpURLConnection c = open("PUT", request.getBucketName(), request.getObjectKey());
            try {
                c.setDoOutput(true);
                c.setFixedLengthStreamingMode(total);
                c.setRequestProperty("Content-Type", "application/octet-stream");
                try (InputStream in = new FileInputStream(file); OutputStream out = c.getOutputStream()) {
                    byte[] buffer = new byte[8192];
                    long sent = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        sent += n;
                        if (progress != null) {
                            progress.onProgress(request, sent, total);
                        }
                    }
                }
                check(c, c.getResponseCode());
                return new PutObjectResult();
            } finally {
                c.disconnect();
            }
        });
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request,
                                                        OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        return async(request, callback, () -> putObject(request));
    }

    @Override
    public OSSAsyncTask<DeleteObjectResult> asyncDeleteObject(DeleteObjectRequest request,
                                                              OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult> callback) {
        return async(request, callback, () -> {
            delete(request.getBucketName(), request.getObjectKey());
            return new DeleteObjectResult();
        });
    }

    @Override
    public OSSAsyncTask<DeleteMultipleObjectResult> asyncDeleteMultipleObject(DeleteMultipleObjectRequest request,
                                                                              OSSCompletedCallback<DeleteMultipleObjectRequest, DeleteMultipleObjectResult> callback) {
        return async(request, callback, () -> {
            if (request.getObjectKeys() != null) {
                for (String key : request.getObjectKeys()) {
                    delete(request.getBucketName(), key);
                }
            }
            return new DeleteMultipleObjectResult();
        });
    }

    /**
     * Deleting an object that is not there counts as done.
     */
    private void delete(String bucketName, String objectKey) throws ClientException, ServiceException {
        withRetry(() -> {
            HttpURLConnection c = open("DELETE", bucketName, objectKey);
            try {
                int code = c.getResponseCode();
                if (code != HttpURLConnection.HTTP_NOT_FOUND) {
                    check(c, code);
                }
                return null;
            } finally {
                c.disconnect();
            }
        });
    }

    private <Req, Res> OSSAsyncTask<Res> async(Req request, OSSCompletedCallback<Req, Res> callback, Work<Res> work) {
        OSSAsyncTask<Res> task = new OSSAsyncTask<>();
        task.setFuture(executor.submit(() -> {
            Res result;
            try {
                result = work.run();
            } catch (ClientException e) {
                if (!task.isCanceled() && callback != null) {
                    callback.onFailure(request, e, null);
                }
                return;
            } catch (ServiceException e) {
                if (!task.isCanceled() && callback != null) {
                    callback.onFailure(request, null, e);
                }
                return;
            }
            if (!task.isCanceled() && callback != null) {
                callback.onSuccess(request, result);
            }
        }));
        return task;
    }

    /**
     * Runs one request, again after a network error up to maxErrorRetry times.
     */
    private <T> T withRetry(Request<T> request) throws ClientException, ServiceException {
        IOException last = null;
        for (int attempt = 0; attempt <= conf.maxErrorRetry; attempt++) {
            try {
                return request.run();
            } catch (IOException e) {
                last = e;
            }
        }
        throw new ClientException("object store request failed", last);
    }

    private HttpURLConnection open(String method, String bucketName, String objectKey) throws IOException {
        String base = System.getProperty("daldalin.server", "http://127.0.0.1:18964/");
        URL url = new URL(base + "oss/" + encodePath(bucketName) + "/" + encodePath(objectKey));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod(method);
        c.setConnectTimeout(conf.connectionTimeout);
        c.setReadTimeout(conf.socketTimeout);
        c.setUseCaches(false);
        return c;
    }

    /**
     * Any 2xx answer is success; otherwise the body (if any) goes into the ServiceException.
     */
    private static void check(HttpURLConnection c, int code) throws IOException, ServiceException {
        InputStream body = code / 100 == 2 ? c.getInputStream() : c.getErrorStream();
        String text = "";
        if (body != null) {
            try (InputStream in = body) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                text = bytes.toString("UTF-8");
            }
        }
        if (code / 100 != 2) {
            throw new ServiceException(code, text);
        }
    }

    /**
     * Encodes each '/'-separated part of a bucket name or key.
     */
    private static String encodePath(String path) throws UnsupportedEncodingException {
        String[] parts = String.valueOf(path).split("/", -1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append('/');
            }
            sb.append(URLEncoder.encode(parts[i], "UTF-8").replace("+", "%20"));
        }
        return sb.toString();
    }

    private interface Request<T> {
        T run() throws IOException, ServiceException;
    }

    private interface Work<T> {
        T run() throws ClientException, ServiceException;
    }
}
