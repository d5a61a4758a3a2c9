/*
 * Immutable pair of a parameter name and its value. The value is kept as an Object so one list can
 * mix text, arrays and files.
 */
package com.daldalin.http.model;

/**
 * One request parameter. value is a String, a List (sent as a JSON array) or a File.
 */
public class KeyValue {
    private final String key;
    private final Object value;

    public KeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
