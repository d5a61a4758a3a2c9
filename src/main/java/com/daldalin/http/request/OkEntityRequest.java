package com.daldalin.http.request;

import com.alibaba.fastjson.JSON;

/**
 * getResult parses the response "data" text as a single entityClass object.
 */
public class OkEntityRequest<Entity> extends OkHttpRequest<Entity> {

    private final Class<Entity> entityClass;

    public OkEntityRequest(int tag, String url, Class<Entity> entityClass) {
        super(tag, url);
        this.entityClass = entityClass;
    }

    @Override
    public Entity getResult(String json) {
        return JSON.parseObject(json,entityClass);
    }
}
