/*
 * Gives the selfie screen's scanCamera the same gating as the scan dispatcher, with request code 1
 * and the same three permissions. A reply with any other request code is ignored.
 */
package fr.selrivan.referencecheck.activities;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CADeleteReferenceSelfieActivityPermissionsDispatcher {
  private static final int REQUEST_SCANCAMERA = 1;

  private static final String[] PERMISSION_SCANCAMERA = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private CADeleteReferenceSelfieActivityPermissionsDispatcher() {
  }

  static void scanCameraWithCheck(CADeleteReferenceSelfieActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SCANCAMERA)) {
      target.scanCamera();
    } else {
      // Code 1 is the only code this class's result handler acts on, so the activity's result
      // callback must pass the code through unchanged.
      ActivityCompat.requestPermissions(target, PERMISSION_SCANCAMERA, REQUEST_SCANCAMERA);
    }
  }

  static void onRequestPermissionsResult(CADeleteReferenceSelfieActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SCANCAMERA:
      // Below target API 23 the permissions are also checked directly, and the call returns
      // without opening the camera when that check fails.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SCANCAMERA)) {
        return;
      }
      // scanCamera runs only when verifyPermissions accepts every grant result, so a single
      // refusal stops it.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.scanCamera();
      }
        break;
      default:
        break;
    }
  }
}
