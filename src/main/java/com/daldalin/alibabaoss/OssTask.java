/*
 * Wraps one OSS client for uploading local files to a bucket and deleting objects from it,
 * reporting through OnUploadListener and OnDeleteListener. A batch set up by uploadFiles runs one
 * file at a time: runnableUploadFile starts an asynchronous put for the file at currentIndex. The
 * put's completion callback, on success or failure, advances currentIndex and messages
 * handlerUpload, which reposts the runnable after 100 ms until the list is used up and the shared
 * batch fields are reset. uploadFile instead starts a single put from an RxJava io thread, and
 * cancelTask stops the latest put and any queued batch step.
 */
package com.daldalin.alibabaoss;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.DeleteMultipleObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteMultipleObjectResult;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class OssTask {
    // The endpoint and the key pair are settings, like the server's base URL (Constants), not part of the app.
    String accessKeyId = System.getProperty("daldalin.oss.accessKeyId", "YOUR_ACCESS_KEY_ID");
    String accessKeySecret = System.getProperty("daldalin.oss.accessKeySecret", "YOUR_ACCESS_KEY_SECRET");

    String endpoint = System.getProperty("daldalin.oss.endpoint", "https://oss-cn-shanghai.aliyuncs.com");
    private Context context;
    private OSS oss;
    private OSSAsyncTask task;
    /**
     * Prepended verbatim to each file name to form the object key, so it must carry its own
     * trailing separator: leafDir "img/" with a.jpg gives key "img/a.jpg", while "img" would give
     * "imga.jpg". An empty or null value means the bare file name.
     */
    private String leafDir = "";
    public List<File> files;
    /**
     * prefix is joined to the object key only for the path handed to onSuccess; it is not part of
     * the stored key.
     */
    public String bucketName, prefix;
    public int size = 0;
    /**
     * 1-based position of the file now uploading; runnableUploadFile reads element currentIndex -
     * 1 and stops once the index passes size. With three files it goes 1, 2, 3, and 4 triggers the
     * reset.
     */
    public int currentIndex = 1;
    public OnUploadListener onUploadListener;

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds this OssTask, and every batch step runs there. Message what == 1 is sent after each
     * put finishes and schedules the next step 100 ms later.
     */
    public Handler handlerUpload = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                handlerUpload.postDelayed(runnableUploadFile, 100);
            }
        }
    };
    /**
     * One batch step: it either starts the put for the current file or, once currentIndex has
     * passed size, clears the batch fields so the next uploadFiles starts clean. A null or empty
     * files list makes the step do nothing.
     */
    public Runnable runnableUploadFile = new Runnable() {
        @Override
        public void run() {
            if (files != null && !files.isEmpty()) {

                if (currentIndex <= size) {

                    File file = files.get(currentIndex - 1);
                    PutObjectRequest put;
                    if (TextUtils.isEmpty(leafDir)) {
                        put = new PutObjectRequest(bucketName, file.getName(), file.getPath());
                    } else {
                        put = new PutObjectRequest(bucketName, leafDir + file.getName(), file.getPath());
                    }

                    // 异步上传时可以设置进度回调
                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                            // Reads currentIndex at callback time; because the index only moves on
                            // completion, it still names the file in flight.
                            if (onUploadListener != null) {
                                onUploadListener.onProgress(currentIndex, size, currentSize, totalSize);
                            }
                        }
                    });

                    // task keeps only the latest put, which is the one cancelTask can stop.
                    task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            if (onUploadListener != null) {

                                String netPath = request.getObjectKey();
                                // Example: prefix "p/" and object key "img/a.jpg" give
                                // "p/img/a.jpg".
                                onUploadListener.onSuccess(currentIndex, size, file.getPath(), prefix + netPath);
                            }

                            // Advancing before messaging makes the reposted runnable pick the next
                            // file, and going through sendMessage rather than calling run hands
                            // the next step back to handlerUpload's thread.
                            currentIndex += 1;
                            Message message = new Message();
                            message.what = 1;
                            handlerUpload.sendMessage(message);
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // 请求异常
                            if (serviceException != null) {
                                serviceException.printStackTrace();
                            }
                            if (clientException != null) {
                                // 本地异常如网络异常等
                                clientException.printStackTrace();
                            }
                            // 异常处理
                            if (onUploadListener != null) {
                                onUploadListener.onFailure(currentIndex, size);
                            }
                            // A failure also advances the index, so the batch skips this file and
                            // carries on; the listener is told once per file, with no exception
                            // detail.
                            currentIndex += 1;
                            Message message = new Message();
                            message.what = 1;
                            handlerUpload.sendMessage(message);
                        }
                    });

                } else {
                    currentIndex = 1;
                    size = 0;
                    files = null;
                    bucketName = "";
                    prefix = "";
                    onUploadListener = null;
                    // Drops any queued run of this step so the finished batch leaves nothing
                    // scheduled.
                    handlerUpload.removeCallbacks(runnableUploadFile);
                }

            }
        }
    };

    /**
     * Starts with no batch and builds the client at once; the credential and endpoint fields are
     * already set because field initializers run before this body.
     */
    public OssTask(Context context) {
        this.context = context;
        size = 0;
        currentIndex = 1;
        files = null;
        bucketName = "";
        prefix = "";
        onUploadListener = null;
        initOSSClient();
    }

    /**
     * Same as the one-argument form, but every object key gets dir prepended; see leafDir.
     */
    public OssTask(Context context, String dir) {
        this.context = context;
        leafDir = dir;
        size = 0;
        currentIndex = 1;
        files = null;
        bucketName = "";
        prefix = "";
        onUploadListener = null;
        initOSSClient();
    }

    /**
     * Builds the client only if none exists yet; the plain access key pair and these settings
     * apply to every request this instance makes.
     */
    private void initOSSClient() {
        if (null == oss) {
            OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(30 * 1000); // 连接超时
            conf.setSocketTimeout(30 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数
            oss = new OSSClient(context, endpoint, credentialProvider, conf);
        }
    }

    /**
     * Asks the service whether the key exists in bucketName. False covers a missing object, a
     * check that threw and a null client alike.
     */
    public boolean existFile(String bucketName, String name) {
        if (null != oss) {
            try {
                return oss.doesObjectExist(bucketName, name);
            } catch (ClientException | ServiceException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Cancels the put held in task if it is still running, removes every queued batch step and
     * message, and lets go of the handler and the context. A put started earlier and since
     * replaced in task keeps running.
     */
    public void cancelTask() {
        if (task != null && !task.isCompleted()) {
            task.cancel();
        }

        if (handlerUpload != null) {
            handlerUpload.removeCallbacksAndMessages(null);
            handlerUpload = null;
        }

        if (context != null) {
            context = null;
        }
    }

    /**
     * @param file
     * @param bucketName
     * @param prefix           拼在对象键前面，组成回调中的网络路径
     * @param onUploadListener
     */
    public void uploadFile(File file, String bucketName, String prefix, OnUploadListener onUploadListener) {
        // A null file starts nothing and calls no listener.
        if (file != null) {
            // Observable.just(context) only triggers the chain: its value is ignored, and the
            // first map yields the oss field. subscribeOn moves request building and the async
            // start onto an io thread.
            Observable.just(context)
                    .map(new Function<Context, OSS>() {
                        @Override
                        public OSS apply(Context context) throws Exception {
                            return oss;
                        }
                    })
                    .map(new Function<OSS, String>() {
                        @Override
                        public String apply(OSS client) throws Exception {
                            PutObjectRequest put;
                            if (TextUtils.isEmpty(leafDir)) {
                                put = new PutObjectRequest(bucketName, file.getName(), file.getPath());
                            } else {
                                put = new PutObjectRequest(bucketName, leafDir + file.getName(), file.getPath());
                            }
                            // 可以设置进度回调
                            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                @Override
                                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                    if (null != onUploadListener)
                                        onUploadListener.onProgress(1, 1, currentSize, totalSize);
                                }
                            });

                            // The put runs asynchronously, so this map returns the file path at
                            // once, before the upload ends. Results come only through
                            // onUploadListener, with index and total both 1.
                            task = client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    if (null != onUploadListener) {
                                        String netPath = request.getObjectKey();
                                        onUploadListener.onSuccess(1, 1, file.getPath(), prefix + netPath);
                                    }
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                    // 请求异常
                                    if (serviceException != null) {
                                        serviceException.printStackTrace();
                                    }
                                    if (clientException != null) {
                                        // 本地异常如网络异常等
                                        clientException.printStackTrace();
                                    }
                                    // 异常处理
                                    if (null != onUploadListener)
                                        onUploadListener.onFailure(1, 1);
                                }
                            });
                            return file.getPath();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }

    }

    /**
     * Overwrites the batch fields shared with runnableUploadFile, so one batch runs at a time.
     * With a null or empty list the fields are still stored, but nothing is scheduled and the
     * listener is never called. The first step runs 100 ms after this call.
     */
    public void uploadFiles(List<File> files, String bucketName, String prefix, OnUploadListener onUploadListener) {
        this.files = files;
        this.bucketName = bucketName;
        this.prefix = prefix;
        this.onUploadListener = onUploadListener;

        if (files != null && !files.isEmpty()) {
            size = files.size();
            currentIndex = 1;
            handlerUpload.postDelayed(runnableUploadFile, 100);
        }
    }


    private OSS getOss() {
        return oss;
    }

    private void setOss(OSS oss) {
        this.oss = oss;
    }

    /**
     * 删除多个文件
     *
     * @param bucketName
     * @param objectKeys
     * @param listener
     */
    public void deleteFiles(String bucketName, List<String> objectKeys, OnDeleteListener listener) {
        // 创建删除请求
        DeleteMultipleObjectRequest request = new DeleteMultipleObjectRequest(bucketName, objectKeys, true);

        // 异步删除
        oss.asyncDeleteMultipleObject(request, new OSSCompletedCallback<DeleteMultipleObjectRequest, DeleteMultipleObjectResult>() {
            @Override
            public void onSuccess(DeleteMultipleObjectRequest request, DeleteMultipleObjectResult result) {
                // The result is not inspected, so the listener gets no per-key detail.
                Log.i("DeleteMultipleObject", "success");
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(DeleteMultipleObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (listener != null) {
                    listener.onFailure();
                }
                if (clientException != null) {
                    clientException.printStackTrace();
                }
            }
        });
    }

    /**
     * Single-key delete; listener.onFailure carries no cause, and only a client exception is
     * printed.
     */
    public void deleteFile(String bucketName, String objectKey, OnDeleteListener listener) {
        DeleteObjectRequest request = new DeleteObjectRequest(bucketName, objectKey);
        oss.asyncDeleteObject(request, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (listener != null) {
                    listener.onFailure();
                }
                if (clientException != null) {
                    clientException.printStackTrace();
                }
            }
        });
    }


    /**
     * currentIndex is 1-based and totalIndex is the batch size, while uploadFile always reports 1
     * of 1. netPath is prefix plus the object key.
     */
    public interface OnUploadListener {
        void onProgress(int currentIndex, int totalIndex, long currentSize, long totalSize);

        void onSuccess(int currentIndex, int totalIndex, String localPath, String netPath);

        void onFailure(int currentIndex, int totalIndex);
    }

    /**
     * Neither callback carries any detail about the outcome.
     */
    public interface OnDeleteListener {
        void onSuccess();

        void onFailure();
    }

}
