/*
 * Takes a selfie and sends the delete request. onCreate reads what the previous screen put in the
 * intent. The next button goes through the permissions dispatcher to scanCamera, which opens the
 * camera, and onActivityResult saves the returned photo and starts DeleteReferenceTask. The task
 * sends the request off the main thread, choosing the call by whether reference is set. Back on
 * the main thread it hides the loader and opens the result screen.
 */
package fr.selrivan.referencecheck.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.selrivan.referencecheck.R;
import fr.selrivan.referencecheck.models.CADeleteResult;
import fr.selrivan.referencecheck.utils.CAAsyncTask;
import fr.selrivan.referencecheck.utils.CAUtils;
import fr.selrivan.referencecheck.views.CANavigationBarView;
import fr.selrivan.referencecheck.webservices.CAWebServicesDatas;

import java.util.Date;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * Last step of a delete request: a selfie from the camera, then the request is sent with the
 * document scanned on the previous step. Works with
 * CADeleteReferenceSelfieActivityPermissionsDispatcher, which calls scanCamera only once all three
 * permissions are held.
 */
@RuntimePermissions
public class CADeleteReferenceSelfieActivity extends Activity {

    @BindView(R.id.deleteReferenceSelfieNavigationBar)
    CANavigationBarView deleteReferenceSelfieNavigationBar;
    @BindView(R.id.mainLoadingLayout)
    RelativeLayout mainLoadingLayout;

    /**
     * Handed on by the scan step. reference is null on the personal-informations path.
     */
    private String reference;
    /**
     * These three are used only when reference is null; date holds milliseconds and becomes a Date
     * when the request is sent.
     */
    private String info1;
    private String info2;
    private long date;
    private String email;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_reference_selfie);
        ButterKnife.bind(this);

        // Without extras every field keeps its default: reference stays null, so the
        // personal-informations call goes out with null names, a Date of 0 and type 0. A missing
        // long or int key also reads as 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            reference = bundle.getString("reference");
            info1 = bundle.getString("info1");
            info2 = bundle.getString("info2");
            date = bundle.getLong("date");
            email = bundle.getString("email");
            type = bundle.getInt("type");
        }

        deleteReferenceSelfieNavigationBar.setTitle(getString(R.string.selfie_title));
        deleteReferenceSelfieNavigationBar.setLeftButtonImageResource(R.drawable.back);
        // Only the left arrow acts, and it finishes this screen; the right button does nothing.
        deleteReferenceSelfieNavigationBar.setOnNavigationBarViewListener(new CANavigationBarView.OnNavigationBarViewListener() {
            @Override
            public void clickedLeft() {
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

        // Cancelled captures and other request codes are ignored, so backing out of the camera
        // leaves the screen unchanged.
        if (resultCode == RESULT_OK && requestCode == CAUtils.IMAGE_PICKER_TAKE_PHOTO) {
            try {
                // The camera app hands the photo back under "data".
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                CAUtils.saveSelfie(this, bitmap);

                // The task starts only if the save left a file. The loader shows before the task
                // starts, and onPostExecute hides it again.
                if (CAUtils.getSelfieFile(this).exists()) {
                    CAUtils.showLoader(mainLoadingLayout, true);
                    new DeleteReferenceTask().startTask();
                }
            } catch (Exception e) {
                // Failures here are only logged; the user gets no message.
                CAUtils.log("CADeleteReferenceSelfieActivity", "Error onActivityResult : " + e.getMessage());
            }
        }
    }

    /**
     * A null result opens nothing and the user stays on this screen.
     */
    private void showResult(CADeleteResult deleteResult) {
        if (deleteResult != null) {
            Intent intent = new Intent(this, CADeleteReferenceResultActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("delete_result", deleteResult);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Ask the camera app for a selfie
     */
    @NeedsPermission({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void scanCamera() {
        // No EXTRA_OUTPUT is given, so the camera returns its photo in the result intent rather
        // than to a file, and the answer reaches onActivityResult under IMAGE_PICKER_TAKE_PHOTO.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAUtils.IMAGE_PICKER_TAKE_PHOTO);
    }

    /**
     * Request permission to get access to camera and storage
     */
    @OnClick(R.id.deleteReferenceSelfieNextButton)
    public void onClickNext() {
        // If the three permissions are already held, the dispatcher calls scanCamera at once;
        // otherwise it asks for them and the answer comes back through onRequestPermissionsResult.
        CADeleteReferenceSelfieActivityPermissionsDispatcher.scanCameraWithCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the answer is what lets a granted request reach scanCamera; without it, a tap
        // that raised the permission prompt would end there.
        CADeleteReferenceSelfieActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Sends the delete request with the document and the selfie files.
     */
    private class DeleteReferenceTask extends CAAsyncTask {

        /**
         * Set on the background thread; AsyncTask runs onPostExecute only after doInBackground
         * returns, and that is where this is read.
         */
        private CADeleteResult deleteResult;

        @Override
        protected Void doInBackground(Void... params) {
            CADeleteReferenceSelfieActivity activity = CADeleteReferenceSelfieActivity.this;
            // Both calls send the cached document and selfie files. With a reference they also
            // send it with email and type; without one, they send info1, info2 and the date.
            if (reference != null) {
                deleteResult = CAWebServicesDatas.deleteReference(activity, reference, email, type,
                        CAUtils.getDocumentFile(activity), CAUtils.getSelfieFile(activity));
            } else {
                deleteResult = CAWebServicesDatas.deleteReference(activity, info1, info2, new Date(date), email, type,
                        CAUtils.getDocumentFile(activity), CAUtils.getSelfieFile(activity));
            }
            return super.doInBackground(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The loader is hidden even when the result is null, so after a failed call the user
            // can tap next again.
            CAUtils.showLoader(mainLoadingLayout, false);
            if (deleteResult != null) {
                showResult(deleteResult);
            }
        }
    }
}
