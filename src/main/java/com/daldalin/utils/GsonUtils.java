/*
 * Thin singleton over fastjson's static JSON methods. Each helper forwards one call, so parsing
 * and writing follow fastjson's defaults.
 */
package com.daldalin.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON helpers for the local caches (backed by fastjson, like the HTTP parsing). What toJson /
 * listToJsonString write, jsonToClass / jsonToList read back. Empty text reads as null.
 */
public class GsonUtils {
    private static final GsonUtils instance = new GsonUtils();

    public static GsonUtils getInstance() {
        return instance;
    }

    public String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public String listToJsonString(List<?> list) {
        return JSON.toJSONString(list);
    }

    public <T> T jsonToClass(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /**
     * The element class lets fastjson build typed objects, because List<T> loses T at runtime.
     */
    public <T> List<T> jsonToList(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }
}
