package com.daldalin.http.request;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * getResult parses the response "data" text as a JSON array of entityClass elements.
 */
public class OkEntityListRequest<Entity> extends OkHttpRequest<List<Entity>> {
    private final Class<Entity> entityClass;

    public OkEntityListRequest(int tag, String url, Class<Entity> entityClass) {
        super(tag, url);
        this.entityClass = entityClass;
    }

    @Override
    public List<Entity> getResult(String json) {
        return JSON.parseArray(json,entityClass);
    }
}
