package com.gun0912.tedpermission;

import java.util.List;

/**
 * Stand-in for TedPermission's listener (no served version has the API the app calls).
 */
public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
