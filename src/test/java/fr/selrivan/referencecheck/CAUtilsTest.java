/*
 * Robolectric test that saveDocument and saveSelfie write bitmaps to two distinct files in the
 * app's cache directory, and that each save replaces only its own file.
 */
package fr.selrivan.referencecheck;

import static fr.selrivan.referencecheck.utils.CAUtils.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CAUtilsTest {

	@Test
	public void theDocumentAndTheSelfieEachReplaceTheirOwnCacheFile() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File document = getDocumentFile(app);
		File selfie = getSelfieFile(app);
		assertEquals(app.getCacheDir(), document.getParentFile());
		// The two paths must differ, or saving a selfie would overwrite the scanned document.
		assertFalse(document.equals(selfie));

		// Known bytes go in first, so the test can tell that saveDocument replaced the existing
		// file instead of leaving it.
		Files.write(document.toPath(), new byte[] {1, 2, 3});
		saveDocument(app, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		byte[] saved = Files.readAllBytes(document.toPath());
		assertTrue(saved.length > 0);
		assertFalse(Arrays.equals(new byte[] {1, 2, 3}, saved));
		assertFalse(selfie.exists());

		saveSelfie(app, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		assertTrue(selfie.length() > 0);
		assertArrayEquals("the selfie leaves the document alone", saved, Files.readAllBytes(document.toPath()));
	}
}
