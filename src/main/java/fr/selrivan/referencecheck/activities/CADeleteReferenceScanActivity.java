/*
 * Starts the document part of deleting a reference. It takes the reference details from the
 * launching intent and, on the next button, asks for camera and storage permissions before opening
 * the scan library's ScanActivity. When the scan comes back, the image is saved through CAUtils
 * and the scanned image at the returned uri is deleted. If the saved document file then exists,
 * the same details are forwarded to CADeleteReferenceSelfieActivity. Permission checks and replies
 * go through CADeleteReferenceScanActivityPermissionsDispatcher, which calls scanDocument only
 * once all three permissions are held.
 */
package fr.selrivan.referencecheck.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scanlibrary.ScanActivity;

import fr.selrivan.referencecheck.R;
import fr.selrivan.referencecheck.utils.CAUtils;
import fr.selrivan.referencecheck.views.CANavigationBarView;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class CADeleteReferenceScanActivity extends Activity {

    @BindView(R.id.deleteReferenceScanNavigationBar)
    CANavigationBarView deleteReferenceScanNavigationBar;

    /**
     * These six values are copied unchanged from the incoming extras into the next screen's extras
     * by showNext. With no extras they stay null or zero.
     */
    private String reference;
    private String info1;
    private String info2;
    private long date;
    private String email;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_reference_scan);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            reference = bundle.getString("reference");
            info1 = bundle.getString("info1");
            info2 = bundle.getString("info2");
            // getLong and getInt return 0 when the key is missing.
            date = bundle.getLong("date");
            email = bundle.getString("email");
            type = bundle.getInt("type");
        }

        deleteReferenceScanNavigationBar.setTitle(getString(R.string.scan_title));
        deleteReferenceScanNavigationBar.setLeftButtonImageResource(R.drawable.back);
        deleteReferenceScanNavigationBar.setOnNavigationBarViewListener(new CANavigationBarView.OnNavigationBarViewListener() {
            @Override
            public void clickedLeft() {
                // The back arrow only finishes this screen. The right button does nothing.
                finish();
            }

            @Override
            public void clickedRight() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // scanDocument starts the scanner with this same request code; any other result is ignored.
        if (resultCode == RESULT_OK && requestCode == CAUtils.SCANLIBRARY_REQUEST_CODE) {
            // The scan library returns the image as a content uri under the "scannedResult" key.
            Uri uri = data.getExtras().getParcelable("scannedResult");
            try {
                // Any failure while loading, saving or deleting the image is caught below and only
                // logged, so the user stays on this screen with no next step.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);

                CAUtils.saveDocument(this, bitmap);

                // The uri is deleted only after saveDocument has returned, so the saved document
                // no longer depends on it.
                if (uri != null) {
                    getContentResolver().delete(uri, null, null);
                }

                // The next screen opens only when the saved document file is found on disk.
                if (CAUtils.getDocumentFile(this).exists()) {
                    showNext();
                }
            } catch (Exception e) {
                CAUtils.log("CADeleteReferenceScanActivity", "Error onActivityResult : " + e.getMessage());
            }
        }
    }

    private void showNext() {
        Intent intent = new Intent(this, CADeleteReferenceSelfieActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("reference", reference);
        bundle.putString("info1", info1);
        bundle.putString("info2", info2);
        bundle.putLong("date", date);
        bundle.putString("email", email);
        bundle.putInt("type", type);

        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Open the scan screen in order to scan a document
     */
    @NeedsPermission({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void scanDocument() {
        // Reached only through the dispatcher once the permissions are held. The request code is
        // what lets onActivityResult recognise the reply.
        Intent scan = new Intent(this, ScanActivity.class);
        scan.putExtra("selectContent", 4);
        startActivityForResult(scan, CAUtils.SCANLIBRARY_REQUEST_CODE);
    }

    /**
     * Request permission to get access to camera and storage
     */
    @OnClick(R.id.deleteReferenceNextButton)
    public void onClickNext() {
        // The dispatcher either scans right away, when the permissions are already held, or starts
        // the system request, whose reply comes back through onRequestPermissionsResult.
        CADeleteReferenceScanActivityPermissionsDispatcher.scanDocumentWithCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the reply here is what lets a granted request continue into scanDocument.
        CADeleteReferenceScanActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
