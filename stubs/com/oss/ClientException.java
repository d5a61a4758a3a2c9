/* Stand-in for the OSS object-storage library: only the members this app calls. */
package com.oss;

/**
 * A local failure: the file could not be read or the server could not be reached.
 */
public class ClientException extends Exception {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
