/* Stand-in for the OSS object-storage library: only the members this app calls. */
package com.oss;

/**
 * The object store answered with an error status.
 */
public class ServiceException extends Exception {
    public ServiceException(int statusCode, String message) {
        super("HTTP " + statusCode + ": " + message);
    }
}
