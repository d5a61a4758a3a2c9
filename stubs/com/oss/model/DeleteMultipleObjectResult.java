/* Stand-in for the OSS object-storage library: only the members this app calls. */
package com.oss.model;

/**
 * Result of a finished multiple deletion (carries nothing the app reads).
 */
public class DeleteMultipleObjectResult {
}
