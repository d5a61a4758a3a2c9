/*
 * Sends POST requests with JSON bodies to a server and reports each outcome to an OkHttpListener.
 * start() runs all of its work inside a Runnable handed to TaskExecutor. That work checks
 * connectivity and then the URL, and turns the request's KeyValue parameters into a JSON body via
 * toBody. It adds identity and time headers plus an X-Sign header built by getSignContent and
 * toMD5, then executes the call synchronously. It unwraps a {code, data, desc} envelope into an
 * InfoResult. One OkHttpClient and the versionName are built in the constructor and shared by all
 * requests of an instance; getInstance keeps one static instance.
 */
package com.daldalin.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.daldalin.AppHolder;
import com.daldalin.R;
import com.daldalin.asynctask.TaskExecutor;
import com.daldalin.bean.base.InfoResult;
import com.daldalin.bean.user.UserInfo;
import com.daldalin.http.listener.OkHttpListener;
import com.daldalin.http.model.KeyValue;
import com.daldalin.http.request.OkHttpRequest;
import com.daldalin.http.ssl.HttpSslFactory;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpGo<Entity> {
    private OkHttpClient okHttpClient;
    /**
     * Shared instance, created on the first getInstance call.
     */
    private static OkHttpGo okHttpGo;
    /**
     * Timeouts in seconds, read by getOkHttpClient; field initializers run before the constructor
     * body, so these values are set when the client is built there, and later changes do not reach
     * an existing client.
     */
    int readTimeOut = 20;
    int writeTimeOut = 30;
    int connectTimeOut = 20;
    int callTimeout = 20;
    /**
     * Empty until the constructor replaces it with the package version name; sent as X-Version and
     * included in the signature.
     */
    String versionName="";

    public OkHttpGo() {
        if (okHttpClient == null) {
            okHttpClient = getOkHttpClient();
            versionName=getVersionName();
        }
    }

    /**
     * Lazily creates the shared instance on first use and returns the same object afterwards.
     */
    public static OkHttpGo getInstance() {
        if (okHttpGo == null) {
            okHttpGo = new OkHttpGo();
        }
        return okHttpGo;
    }

    /**
     * Returns at once; the listener is called from inside the Runnable run by TaskExecutor, so
     * callers must not assume which thread delivers the result.
     */
    public void start(OkHttpRequest<Entity> okHttpRequest, OkHttpListener okHttpListener) {
        // Rebuilds the client and version name if no client exists.
        if (okHttpClient == null) {
            okHttpClient = getOkHttpClient();
            versionName=getVersionName();
        }

        TaskExecutor.getInstance().start(new Runnable() {
            @Override
            public void run() {
                InfoResult infoResult;
                //先检测网络
                ConnectivityManager connectivityManager = (ConnectivityManager) AppHolder.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
                // Without an active connected network no request is made and the result is code
                // -1000 with the network error text.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    String url = okHttpRequest.getUrl();
                    // A URL that fails the pattern check gives code -2 with the URL error text.
                    if(checkHttpAndHttpsStart(url)){
                        Map<String, String> stringParams = new HashMap<>();
                        Map<String, Object> listParams = new HashMap<>();
                        String json="";
                        // With no parameters json stays "", so the POST body is empty despite the
                        // JSON media type.
                        if (!okHttpRequest.getRequestParams().isEmpty()){
                            for (int i=0;i<okHttpRequest.getRequestParams().size();i++){
                                // List values go to listParams so toBody writes them as JSON
                                // arrays; every other value is cast to String. Both maps are
                                // HashMaps, so a repeated key keeps only its last value.
                                if(okHttpRequest.getRequestParams().get(i).getValue() instanceof List)
                                {
                                    listParams.put(okHttpRequest.getRequestParams().get(i).getKey(), okHttpRequest.getRequestParams().get(i).getValue());
                                }else {
                                    stringParams.put(okHttpRequest.getRequestParams().get(i).getKey(), (String) okHttpRequest.getRequestParams().get(i).getValue());
                                }
                            }
                            json = toBody(stringParams,listParams);
                        }


                        Log.d("daxing","json:"+json);

                        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                        RequestBody requestBody = RequestBody.create(json,mediaType);
                        Request.Builder builder = new Request.Builder();
                        // Without a logged-in user both headers are sent as empty strings;
                        // getSignContent skips empty values, so only X-Devices, X-Time and
                        // X-Version are then signed.
                        UserInfo userInfo = AppHolder.getInstance().getUserInfo();
                        Map<String,String> signParams = new HashMap();
                        if(userInfo!=null){
                            builder.header("X-Token",userInfo.getToken());
                            builder.header("X-UserId",userInfo.getUserId());
                            signParams.put("X-Token",userInfo.getToken());
                            signParams.put("X-UserId",userInfo.getUserId());
                        }else {
                            builder.header("X-Token","");
                            builder.header("X-UserId","");
                            signParams.put("X-Token","");
                            signParams.put("X-UserId","");
                        }

                        // The same millisecond string goes into the X-Time header and the signed
                        // map, so the signature can be checked against the header values.
                        String time = String.valueOf(System.currentTimeMillis());
                        builder.header("X-Devices","android");
                        builder.header("X-Version",versionName);
                        builder.header("X-Time",time);

                        signParams.put("X-Devices","android");
                        signParams.put("X-Version",versionName);
                        signParams.put("X-Time",time);
                        // Keys sort as X-Devices, X-Time, X-Token, X-UserId, X-Version, giving for
                        // example
                        // "X-Devices=android&X-Time=1700&X-Token=t&X-UserId=u&X-Version=1.0"
                        // before hashing; the hex digest is upper-cased.
                        String sign = getSignContent(signParams).toUpperCase();
                        Log.d("daxing","sign:"+sign);
                        builder.header("X-Sign",sign);


                        // The int tag is stored boxed as the request tag; cancel(String) matches
                        // it through String.valueOf, so tag 7 matches "7".
                        Request request = builder.url(okHttpRequest.getUrl()).post(requestBody).tag(okHttpRequest.getTag()).build();


                        try {
                            // Blocks the executor thread until the call finishes; network failures
                            // and cancellation surface as IOException and become code -2.
                            Response response = okHttpClient.newCall(request).execute();
                            // Any non-2xx status becomes code -2 with the unknown error text; the
                            // server body is not read.
                            if (response.isSuccessful()) {
                                String body = response.body().string();
                                // isEmpty also treats a body of the literal text null as empty,
                                // giving the null-body result.
                                if (!isEmpty(body)) {
                                    //开始解析数据为json对象
                                    JSONObject jsonObject = JSON.parseObject(body);
                                    //解析得到的json对象是否为空
                                    if (jsonObject != null) {
                                        // A missing code reads as 0 and falls to the failure
                                        // branch.
                                        int code = jsonObject.getIntValue("code");
                                        if (code == 1) {
                                            String data = jsonObject.getString("data");
                                            // Data that is blank or an empty object still counts
                                            // as success, with a null result and getResult not
                                            // called; for example {"code":1,"data":{},"desc":"ok"}
                                            // yields success with no entity.
                                            if (isEmpty(data) || data.equals("{}") || data.equals("{ }")) {
                                                infoResult = new InfoResult(true, null, code, jsonObject.getString("desc"));
                                            } else {
                                                //成功
                                                Object result = okHttpRequest.getResult(data);
                                                // getResult may throw JSONException for data of the
                                                // wrong shape, which is caught below as the data
                                                // error result.
                                                infoResult = new InfoResult(true, result, code, jsonObject.getString("desc"));
                                            }
                                        }else {
                                            // A server-side failure keeps the server's own code
                                            // and desc, so listeners can tell it apart from the
                                            // local codes -2 and -1000.
                                            infoResult = new InfoResult(false, null, jsonObject.getIntValue("code"), jsonObject.getString("desc"));
                                        }
                                    } else {
                                        //服务器响应体为空
                                        infoResult = new InfoResult(false, null, -2, AppHolder.getInstance().getString(R.string.http_response_null_body));
                                    }
                                } else {
                                    //服务器响应体为空
                                    infoResult = new InfoResult(false, null, -2, AppHolder.getInstance().getString(R.string.http_response_null_body));
                                }


                            } else {
                                response.close();
                                infoResult = new InfoResult(false, null, -2, AppHolder.getInstance().getString(R.string.http_unknown_error));
                            }
                        } catch (IOException e) {
                            //请求发送失败
                            infoResult = new InfoResult(false, null, -2, AppHolder.getInstance().getString(R.string.http_unknown_error));
                        } catch (JSONException e) {
                            // A body or data that is not the expected JSON
                            infoResult = new InfoResult(false, null, -2, AppHolder.getInstance().getString(R.string.http_data_explain_error));
                        }


                    }else {
                        //url错误
                        infoResult = new InfoResult(false, null, -2, AppHolder.getInstance().getString(R.string.http_url_error));
                    }


                } else {
                    //没有网络
                    infoResult = new InfoResult(false, null, -1000, AppHolder.getInstance().getString(R.string.http_network_error));
                }
                //返回处理结果
                if (infoResult.isSuccess()) {
                    // Every branch above assigns infoResult, and only the code 1 path sets
                    // success, so exactly one listener method runs per request.
                    okHttpListener.onHttpSuccess(okHttpRequest.getTag(), infoResult);
                } else {
                    okHttpListener.onHttpFail(okHttpRequest.getTag(), infoResult);
                }
            }
        });
    }


    private boolean checkHttpAndHttpsStart(String url) {
        if(isEmpty(url)) return false;
        boolean matches = false;
        String regex = "(http|ftp|https)://([\\w.]+/?)\\S*";
        //创建一个Pattern对象并编译表达式
        Pattern pattern = Pattern.compile(regex);
        //创建 Matcher 对象
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            matches = true;
        }
        return matches;
    }


    /**
     * 判断字符串是否为空
     *
     * @param content 需要处理的字符串
     * @return 字符串为null、空字符串""、 或者是不可见字符串(\s匹配任何空白字符)，则返回true。
     */
    private boolean isEmpty(String content) {
        // Also treats the four-letter text null as empty, so a server value of "null" or a
        // parameter set to that text counts as missing.
        return content == null || content.equals("null") || content.matches("^\\s*$");
    }


    /**
     * Builds the JSON object by hand. For example, stringParams {a="1"} and listParams {b=[2,3]} give
     * {"a":"1","b":[2,3]}. Keys are written without escaping.
     */
    public String toBody(Map<String,String> stringParams,Map<String, Object> listParams) {
        StringBuilder sb=new StringBuilder();
            sb.append("{");
            // String.valueOf turns a null value into the text null, which is then written as the
            // JSON string "null".
            if(stringParams!=null&&!stringParams.isEmpty())
            {
                for (Map.Entry<String, String> entry : stringParams.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    sb.append("\"").append(key).append("\"").append(":");
                    // quoted and escaped as a JSON string
                    sb.append(JSON.toJSONString(String.valueOf(value))).append(",");
                }
            }if(listParams!=null&&!listParams.isEmpty())
            {
                for (Map.Entry<String, Object> entry : listParams.entrySet()) {
                    String key = entry.getKey();
                    sb.append("\"").append(key).append("\"").append(":");
                    // List values are serialized by fastjson, so nested lists or objects become
                    // nested JSON.
                    sb.append(JSON.toJSONString(entry.getValue())).append(",");
                }
            }

        String body=sb.toString();
        // Each entry ends with a comma, so the last character is dropped and replaced by the
        // closing brace: {"a":"1", becomes {"a":"1"}; with no entries "{" becomes "{}".
        if(body.contains(","))
        {
            body=body.substring(0,body.length()-1)+"}";
        }else
        {
            body=body+"}";
        }
        return body;
    }


    /**
     * Sorts keys so the string does not depend on HashMap order, skips values isEmpty rejects,
     * joins the rest as key=value with &, appends a fixed key parameter and hashes the result.
     */
    private String getSignContent(Map<String, String> params) {
        StringBuffer content = new StringBuffer();
        List<String> keys = new ArrayList<String>(params.keySet());
        Collections.sort(keys);
        int index = 0;
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = params.get(key);
            if (!isEmpty(value)) {
                content.append((index == 0 ? "" : "&") + key + "=" + value);
                index++;
            }
        }
        return toMD5(content.toString() + "&key=YOUR_SIGN_KEY");
    }

    /**
     * Returns the lowercase 32-character hex MD5 of the UTF-8 bytes; if the digest cannot be
     * created the input string itself is returned.
     */
    private String toMD5(String str){
        StringBuilder buf = new StringBuilder();
        try {
            // 生成实现指定摘要算法的 MessageDigest 对象。
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 使用指定的字节数组更新摘要。
            md.update(str.getBytes(StandardCharsets.UTF_8));
            // 通过执行诸如填充之类的最终操作完成哈希计算
            byte[] digest = md.digest();
            // 产生32位的16进制数
            int i;
            for (byte value : digest) {
                i = value;
                // Maps the signed byte to 0..255, for example -1 becomes 255 and prints "ff".
                if (i < 0) i += 256;
                // Pads single-digit values so each byte takes two characters, for example 10
                // becomes "0a".
                if (i < 16) buf.append("0");
                buf.append(Integer.toHexString(i));
            }
        }catch (Exception e){
            return str;
        }
        return buf.toString();
    }

    /**
     * Falls back to "1.0" when the package lookup throws.
     */
    private String getVersionName(){
        String version="1.0";
        try {
            version =  AppHolder.getInstance().getPackageManager().getPackageInfo(AppHolder.getInstance().getPackageName(),0).versionName;
        }catch (Exception e){
            version="1.0";
        }
        return version;
    }

    /**
     * Retries on connection failure, applies the timeout fields and takes both the socket factory
     * and the trust manager from HttpSslFactory.
     */
    private OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //异常重连
        builder.retryOnConnectionFailure(true);
        //读取超时
        builder.readTimeout(readTimeOut, TimeUnit.SECONDS);
        //写入超时
        builder.writeTimeout(writeTimeOut, TimeUnit.SECONDS);
        //连接服务器时长
        builder.connectTimeout(connectTimeOut, TimeUnit.SECONDS);
        //整体请求时长
        builder.callTimeout(callTimeout, TimeUnit.SECONDS);
        //SSL认证生成
        builder.sslSocketFactory(HttpSslFactory.getInstance().generateSslConfig().getSslSocketFactory(), HttpSslFactory.getInstance().generateSslConfig().getTrustManager());
        return builder.build();
    }

    /**
     * 获取Object对象的String类型表示形式
     *
     * @param tag 对象标签,可以为null
     * @return 如果参数为null，则返回null。 否则返回String.valueOf处理之后的字符串
     */
    private String getObjectTag(Object tag) {
        if (tag == null) return null;
        return String.valueOf(tag);
    }


    /**
     * Converts the tag to text so an Integer tag reaches cancel(String); a null tag becomes null
     * and cancels nothing.
     */
    private void cancel(Object tag) {
        cancel(getObjectTag(tag));
    }


    /**
     * Cancels both queued and running calls whose tag text equals the given text; a call canceled
     * while inside execute() in start() throws IOException and is reported as code -2.
     */
    private void cancel(String tag) {
        if (isEmpty(tag)) return;
        if (okHttpClient == null) return;
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            Object requestTag = call.request().tag();
            if (requestTag == null) continue;
            if (TextUtils.equals(tag, String.valueOf(requestTag))) call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            Object requestTag = call.request().tag();
            if (requestTag == null) continue;
            if (TextUtils.equals(tag, String.valueOf(requestTag))) call.cancel();
        }
    }


    /**
     * Cancels every queued and running call on this client, whatever its tag.
     */
    private void cancel() {
        if (okHttpClient == null) return;
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            call.cancel();
        }
    }
}
