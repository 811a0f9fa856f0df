// Stand-in for com.hjq.permissions.OnPermissionCallback (XXPermissions, not served by any registry here).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /**
     * all 为 true 表示申请的权限全部已授予
     */
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
