/*
 * Gates scanDocument behind the camera and storage permissions. scanDocumentWithCheck calls it at
 * once when all three permissions are held and otherwise requests them with code 0.
 * onRequestPermissionsResult calls it when that request comes back with every permission granted,
 * and it ignores any other request code.
 */
package fr.selrivan.referencecheck.activities;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CADeleteReferenceScanActivityPermissionsDispatcher {
  private static final int REQUEST_SCANDOCUMENT = 0;

  private static final String[] PERMISSION_SCANDOCUMENT = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private CADeleteReferenceScanActivityPermissionsDispatcher() {
  }

  static void scanDocumentWithCheck(CADeleteReferenceScanActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SCANDOCUMENT)) {
      target.scanDocument();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SCANDOCUMENT, REQUEST_SCANDOCUMENT);
    }
  }

  static void onRequestPermissionsResult(CADeleteReferenceScanActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SCANDOCUMENT:
      // For apps targeting below API 23, the permissions are checked again directly, and if they
      // are still missing nothing is started.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SCANDOCUMENT)) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.scanDocument();
      }
        break;
      default:
        break;
    }
  }
}
