package com.daldalin.http.request;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * getResult parses the response "data" text as a JSON array of aClazz elements.
 */
public class OkEntityListRequest<Entity> extends OkHttpRequest<List<Entity>> {
    private final Class<Entity> aClazz;

    public OkEntityListRequest(int tag, String url, Class<Entity> aClazz) {
        super(tag, url);
        this.aClazz = aClazz;
    }

    @Override
    public List<Entity> getResult(String json) {
        return JSON.parseArray(json,aClazz);
    }
}
