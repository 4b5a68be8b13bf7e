/*
 * Drives the permission flows of the two delete screens under Robolectric. The scan screen's next
 * button asks for camera and storage permissions on request code 0, and it starts the scanner only
 * once a result for that code grants all three. The selfie screen starts the camera at once when
 * the application already holds the permissions. The tests call onRequestPermissionsResult by
 * hand, because Robolectric never answers a permission request on its own.
 */
package fr.selrivan.referencecheck;

import static fr.selrivan.referencecheck.Screens.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import fr.selrivan.referencecheck.activities.CADeleteReferenceScanActivity;
import fr.selrivan.referencecheck.activities.CADeleteReferenceSelfieActivity;
import fr.selrivan.referencecheck.utils.CAUtils;

import com.scanlibrary.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The two permission dispatchers: a scan or a photo starts only once every permission is held or
 * granted, on the dispatcher's own request code.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionDispatchersTest {

	/**
	 * Order matters here, since assertArrayEquals compares the requested array with this one
	 * element by element.
	 */
	private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE};
	/**
	 * Short names make each grant-result array read as one row, in the same order as PERMISSIONS.
	 */
	private static final int G = PackageManager.PERMISSION_GRANTED;
	private static final int D = PackageManager.PERMISSION_DENIED;

	@Test
	public void theScanAsksForMissingPermissionsAndStartsOnlyWhenEveryOneIsGranted() {
		CADeleteReferenceScanActivity scan = Robolectric.buildActivity(CADeleteReferenceScanActivity.class).setup().get();
		click(scan, R.id.deleteReferenceNextButton);
		ShadowActivity.PermissionsRequest asked = shadowOf(scan).getLastRequestedPermission();
		assertEquals(0, asked.requestCode);
		assertArrayEquals(PERMISSIONS, asked.requestedPermissions);
		// Robolectric records the permission request as a started activity with this action, and
		// taking it here also empties the queue, so the assertNull below sees only what the
		// results start.
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(scan).getNextStartedActivity().getAction());

		// None of these three results may start anything: one permission denied, an empty array as
		// when the dialog is cancelled, and all granted but on request code 1 instead of 0.
		scan.onRequestPermissionsResult(0, PERMISSIONS, new int[] {G, D, G});
		scan.onRequestPermissionsResult(0, PERMISSIONS, new int[0]);
		scan.onRequestPermissionsResult(1, PERMISSIONS, new int[] {G, G, G});
		assertNull("denied, cancelled or another request starts nothing", shadowOf(scan).getNextStartedActivity());

		scan.onRequestPermissionsResult(0, PERMISSIONS, new int[] {G, G, G});
		// Only a full grant on code 0 starts ScanActivity, for a result on request code 2 and with
		// selectContent set to 4.
		ShadowActivity.IntentForResult scanner = shadowOf(scan).getNextStartedActivityForResult();
		assertEquals(ScanActivity.class.getName(), scanner.intent.getComponent().getClassName());
		assertEquals(2, scanner.requestCode);
		assertEquals(4, scanner.intent.getIntExtra("selectContent", 0));
	}

	@Test
	public void theCameraStartsAtOnceWhenThePermissionsAreHeldAndNotBelowSdk23WhenTheyAreNot() {
		Activity denied = Robolectric.buildActivity(CADeleteReferenceSelfieActivity.class).setup().get();
		int target = denied.getApplicationInfo().targetSdkVersion;
		// With target SDK 22 and the permissions not held, an all-granted result on code 1 must
		// still start nothing. The finally puts the target back because this ApplicationInfo
		// belongs to the application, and the selfie screen built below reads it too.
		denied.getApplicationInfo().targetSdkVersion = 22;
		try {
			denied.onRequestPermissionsResult(1, PERMISSIONS, new int[] {G, G, G});
			assertNull(shadowOf(denied).getNextStartedActivity());
		} finally {
			denied.getApplicationInfo().targetSdkVersion = target;
		}

		// Granting on the shadow application makes the held-permission check pass, so the click
		// starts the camera without any permission request.
		shadowOf(denied.getApplication()).grantPermissions(PERMISSIONS);
		Activity selfie = Robolectric.buildActivity(CADeleteReferenceSelfieActivity.class).setup().get();
		click(selfie, R.id.deleteReferenceSelfieNextButton);
		ShadowActivity.IntentForResult camera = shadowOf(selfie).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		assertEquals(CAUtils.IMAGE_PICKER_TAKE_PHOTO, camera.requestCode);
	}
}
