package com.daldalin.http.request;

/**
 * Request whose response data is not parsed; getResult always returns null.
 */
public class OkSimpleRequest<Entity> extends OkHttpRequest<Entity>{

    public OkSimpleRequest(int tag, String url) {
        super(tag, url);
    }

    @Override
    public Entity getResult(String json) {
        return null;
    }
}
