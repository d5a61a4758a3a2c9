/*
 * Describes one request for OkHttpGo: its URL, an int tag and an ordered list of KeyValue
 * parameters. The addParams overloads store numbers as text via String.valueOf, and keep Lists and
 * Files as objects. Subclasses implement getResult to turn the response's data text into T.
 */
package com.daldalin.http.request;

import com.daldalin.http.model.KeyValue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class OkHttpRequest<T> {
    /**
     * Keeps insertion order and allows the same key twice; OkHttpGo later folds duplicates into
     * maps, where the last value wins.
     */
    private List<KeyValue> requestParams = new ArrayList<>();
    private String url;
    private int tag;

    public OkHttpRequest(int tag, String url) {
        this.url = url;
        this.tag = tag;
    }

    public void addParams(String key, String value) {
        requestParams.add(new KeyValue(key,value));
    }

    public void addParams(String key, List value) {
        requestParams.add(new KeyValue(key,value));
    }

    /**
     * For example addParams("n", 5L) stores the string "5", so numbers reach the JSON body as
     * quoted strings.
     */
    public void addParams(String key, long l) {
        requestParams.add(new KeyValue(key, String.valueOf(l)));
    }

    public void addParams(String key, int i) {
        requestParams.add(new KeyValue(key, String.valueOf(i)));
    }

    public void addParams(String key, short s) {
        requestParams.add(new KeyValue(key, String.valueOf(s)));
    }

    public void addParams(String key,float f){
        requestParams.add(new KeyValue(key, String.valueOf(f)));
    }

    public void addParams(String key,double d){
        requestParams.add(new KeyValue(key, String.valueOf(d)));
    }

    public void addParams(String key, File file) {
        requestParams.add(new KeyValue(key,file));
    }

    public List<KeyValue> getRequestParams() {
        return requestParams;
    }

    /**
     * Replaces the list reference itself, so later changes to the caller's list show up in this
     * request.
     */
    public void setRequestParams(List<KeyValue> requestParams) {
        this.requestParams = requestParams;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

   /**
    * OkHttpGo calls this only when code is 1 and data is non-empty; a JSONException thrown here is
    * reported as a failure.
    */
   public abstract T getResult(String json);
}
