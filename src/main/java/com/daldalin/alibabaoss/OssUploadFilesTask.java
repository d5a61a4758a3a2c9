/*
 * Uploads a fixed list of files to a bucket one after another with blocking puts, as the work of a
 * Task, and returns the prefixed paths. The client is built in the constructor with 60-second
 * timeouts. doInBackground resets the index and calls uploadFile, which puts the current file,
 * records prefix plus key in netPaths and calls itself for the next file. The first failed put
 * ends the chain, so the result is either the full path list or null, never a partial list.
 */
package com.daldalin.alibabaoss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.daldalin.asynctask.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OssUploadFilesTask extends Task {

    // The endpoint and the key pair are settings, like the server's base URL (Constants), not part of the app.
    final String accessKeyId = System.getProperty("daldalin.oss.accessKeyId", "YOUR_ACCESS_KEY_ID");

    final String accessKeySecret = System.getProperty("daldalin.oss.accessKeySecret", "YOUR_ACCESS_KEY_SECRET");

    String endpoint = System.getProperty("daldalin.oss.endpoint", "https://oss-cn-beijing.aliyuncs.com");
    Context context;
    OSS oss;

    final List<File> files;
    final String bucketName, prefix;


    int size = 0;

    int currentIndex = 1;

    List<String> netPaths = new ArrayList<>();

    /**
     * Prepended verbatim to each file name, so it needs its own trailing separator; null or empty
     * leaves the bare name.
     */
    String leafDir = "";

    /**
     * The field initializers have run by the time initOSSClient reads the credentials, since they
     * execute right after super returns.
     */
    public OssUploadFilesTask(int taskId, Context context, List<File> files, String bucketName, String prefix) {
        super(taskId, context);
        this.files = files;
        this.bucketName = bucketName;
        this.prefix = prefix;
        this.context = context;
        initOSSClient();
    }

    public OssUploadFilesTask(int taskId, Context context, List<File> files, String bucketName, String prefix, String dir) {
        super(taskId, context);
        this.files = files;
        this.bucketName = bucketName;
        this.prefix = prefix;
        this.context = context;
        this.leafDir = dir;
        initOSSClient();
    }

    private void initOSSClient() {
        if (null == oss) {
            OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(60 * 1000); // 连接超时
            conf.setSocketTimeout(60 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数
            oss = new OSSClient(context, endpoint, credentialProvider, conf);
        }
    }

    /**
     * Returns the net paths of all the files, or null when one of them failed to upload.
     */
    @Override
    public Object doInBackground() {

        if (files != null && !files.isEmpty()) {
            size = files.size();
            currentIndex = 1;
            uploadFile();
        }
        // Example: with three files where the second fails, currentIndex stays at 2, which is not
        // above 3, so null is returned although netPaths already holds the first path. A null or
        // empty list returns the empty netPaths, since 1 > 0.
        return currentIndex > size ? netPaths : null;
    }

    private void uploadFile() {
        // Recursion depth equals the number of files. An exception returns without touching
        // currentIndex, which is how doInBackground detects the failure.
        if (currentIndex <= this.size) {
            final File file = files.get(currentIndex - 1);
            PutObjectRequest put;
            if (TextUtils.isEmpty(leafDir)) {
                put = new PutObjectRequest(bucketName, file.getName(), file.getPath());
            } else {
                put = new PutObjectRequest(bucketName, leafDir + file.getName(), file.getPath());
            }
            try {
                // 同步上传。
                oss.putObject(put);
                String netPath = put.getObjectKey();
                netPaths.add(prefix + netPath);
                currentIndex += 1;
                // 递归上传下一个文件
                uploadFile();
            } catch (ClientException e) {
                e.printStackTrace();
            } catch (ServiceException serviceException) {
            }
        }

    }
}
