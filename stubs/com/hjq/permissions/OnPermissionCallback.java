/* Stand-in for the XXPermissions library: only the members this app calls. */
package com.hjq.permissions;

import java.util.List;

/**
 * Outcome of XXPermissions.request: onGranted gets the granted permissions (all is true when every
 * requested one is granted), onDenied the refused ones (never is true when the system will not ask
 * again for at least one of them). After a partial grant both are called.
 */
public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
