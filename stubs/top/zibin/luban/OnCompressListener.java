/* Stand-in for the Luban image compression library: only the members this app calls. */
package top.zibin.luban;

import java.io.File;

/**
 * Called on the main thread: onStart first, then onSuccess with the written file or onError.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
