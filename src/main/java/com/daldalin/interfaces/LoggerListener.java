/*
 * Single-method callback taking a log message first and its tag second.
 */
package com.daldalin.interfaces;

public interface LoggerListener {
    void onLog(String message, String tag);
}
