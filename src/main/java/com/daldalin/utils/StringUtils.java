/*
 * Checks text with fastjson through a shared instance from getInstance; the text is trimmed before
 * the check, so a reply padded with whitespace or line breaks still passes.
 */
package com.daldalin.utils;

import com.alibaba.fastjson.JSON;

/**
 * String checks.
 */
public class StringUtils {
    private static final StringUtils instance = new StringUtils();

    public static StringUtils getInstance() {
        return instance;
    }

    /**
     * True when the text is one complete JSON object, e.g. {"code":0,"desc":"..."}; the callers
     * parse it with JSON.parseObject next. Null, empty text, arrays and plain text give false.
     */
    public boolean isJsonString(String text) {
        if (text == null || text.trim().isEmpty()) return false;
        return JSON.isValidObject(text.trim());
    }
}
