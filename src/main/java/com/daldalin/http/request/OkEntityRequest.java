package com.daldalin.http.request;

import com.alibaba.fastjson.JSON;

/**
 * getResult parses the response "data" text as a single aClazz object.
 */
public class OkEntityRequest<Entity> extends OkHttpRequest<Entity> {

    private final Class<Entity> aClazz;

    public OkEntityRequest(int tag, String url, Class<Entity> aClazz) {
        super(tag, url);
        this.aClazz = aClazz;
    }

    @Override
    public Entity getResult(String json) {
        return JSON.parseObject(json,aClazz);
    }
}
