/*
 * Shared helpers for the app's screens: debug logging behind a flag, color lookup across SDK
 * versions, soft-keyboard hiding, a fade for a loading overlay, and storage of a document photo
 * and a selfie as fixed JPEG files in the cache directory. Each getter builds the same path its
 * save method writes, but does not check that the file exists.
 */
package fr.selrivan.referencecheck.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CAUtils {

	private static final int ANIMATION_DURATION                                 =                        200;

	/**
	 * With DEBUG false, log discards every message, including the error messages from the save
	 * methods.
	 */
	private static final boolean DEBUG                                          =                     false;

	public static final SimpleDateFormat dateFormatter                          =   new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

	public static void log(String where, String what) {
		if (DEBUG) {
			Log.d(where, what);
		}
	}

	public static int getColor(Context context, int colorId) {
		// From API 23 the call goes through ContextCompat; older versions use the Resources lookup
		// without a theme.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return ContextCompat.getColor(context, colorId);
		}
		return context.getResources().getColor(colorId);
	}
	
	public static void hideKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		// With no focused view there is no window token to hide the keyboard from, so nothing
		// happens.
		if (view != null) {
			InputMethodManager imm = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public static void showLoader(final RelativeLayout mainLoadingLayout, final boolean show) {

		// Showing animates alpha from 0 to 1 over 200 ms, and hiding from 1 to 0; because the
		// start value is given explicitly, the overlay jumps to it first.
		ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(mainLoadingLayout, "alpha", show ? 0f : 1f, show ? 1f : 0f);
		alphaAnimation.setDuration(ANIMATION_DURATION);
		
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(alphaAnimation);
		animatorSet.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
				// The overlay is made visible when a fade-in starts so the fade can be seen, and
				// made invisible only when a fade-out ends so it stays on screen while fading.
				if (show) {
					mainLoadingLayout.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (!show) {
					mainLoadingLayout.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
		animatorSet.start();
		
	}

	@SuppressWarnings("ResultOfMethodCallIgnored")
	public static void saveDocument(Context context, Bitmap documentBitmap) {

		File documentFile = new File(context.getCacheDir(), "document.jpg");
		boolean ok = true;
		// An existing file is deleted first; if the delete fails, nothing is written and the old
		// file stays.
		if (documentFile.exists()) {
			ok = documentFile.delete();
		}
		if (ok) {
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(documentFile);
				// Quality 100 is the highest JPEG setting; the finally block closes the stream
				// even when writing throws.
				documentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			} catch (Exception e) {
				CAUtils.log("CAUtils", "Error saveDocument : " + e.getMessage());
			} finally {
				try {
					if (out != null) {
						out.close();
					}
				} catch (Exception e) {
					CAUtils.log("CAUtils", "Error saveDocument : " + e.getMessage());
				}
			}
		}
	}

	public static File getDocumentFile(Context context) {

		return new File(context.getCacheDir(), "document.jpg");
	}

	@SuppressWarnings("ResultOfMethodCallIgnored")
	public static void saveSelfie(Context context, Bitmap selfieBitmap) {

		File selfieFile = new File(context.getCacheDir(), "selfie.jpg");
		boolean ok = true;
		if (selfieFile.exists()) {
			ok = selfieFile.delete();
		}
		if (ok) {
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(selfieFile);
				selfieBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			} catch (Exception e) {
				CAUtils.log("CAUtils", "Error saveSelfie : " + e.getMessage());
			} finally {
				try {
					if (out != null) {
						out.close();
					}
				} catch (Exception e) {
					CAUtils.log("CAUtils", "Error saveSelfie : " + e.getMessage());
				}
			}
		}
	}

	public static File getSelfieFile(Context context) {
		return new File(context.getCacheDir(), "selfie.jpg");
	}

	public static final int IMAGE_PICKER_TAKE_PHOTO = 1;

	public static final int SCANLIBRARY_REQUEST_CODE = 2;
	public static final String URL_TERMS_SERVICE = "https://www.referenceapp.example/confidentialite.php";
}
