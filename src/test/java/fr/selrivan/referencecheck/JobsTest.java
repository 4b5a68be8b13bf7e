/*
 * Robolectric tests for each job of the app. Each starts from the main screen through the Screens
 * helpers, taps and types as a user would, and checks both the screens that open and what the
 * service records. StubService is started before each test. The random fields give every test its
 * own reference and last name, so entries saved by other tests or runs cannot change the outcome.
 * The delete tests also act as the system: they grant the permission request, open the scanner
 * activity and answer the camera with a bitmap.
 */
package fr.selrivan.referencecheck;

import static fr.selrivan.referencecheck.Screens.awaitNext;
import static fr.selrivan.referencecheck.Screens.click;
import static fr.selrivan.referencecheck.Screens.next;
import static fr.selrivan.referencecheck.Screens.open;
import static fr.selrivan.referencecheck.Screens.started;
import static fr.selrivan.referencecheck.Screens.text;
import static fr.selrivan.referencecheck.Screens.type;
import static fr.selrivan.referencecheck.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;

import fr.selrivan.referencecheck.activities.*;
import fr.selrivan.referencecheck.models.CACheckResult;
import fr.selrivan.referencecheck.models.CADeleteResult;
import fr.selrivan.referencecheck.models.CASaveResult;
import fr.selrivan.referencecheck.utils.CAUtils;
import fr.selrivan.referencecheck.webservices.CAWebServicesDatas;

import com.scanlibrary.ScanActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * One test a job of the app, driven from its launcher activity against the stand-in web service.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/**
	 * pickBirthDate sets this same day in the dialog, so entries saved directly with BIRTH match
	 * what the forms send.
	 */
	private static final Date BIRTH = new Calendar.Builder().setDate(1990, Calendar.MAY, 17).build().getTime();

	/**
	 * Random suffixes keep each test's entries apart on a service that keeps data between tests.
	 */
	private final String reference = "REF " + UUID.randomUUID();
	private final String lastname = "Dupont-" + UUID.randomUUID();

	@Before
	public void startService() {
		StubService.start();
	}

	@Test
	public void startShowsTheMenuWhenTheServiceIsUpAndAnErrorWithRetryWhenNot() {
		assertEquals(View.VISIBLE, started().findViewById(R.id.mainContentLayout).getVisibility());

		// The restart sits in finally, so a failure while starting offline still leaves the
		// service running for later tests.
		StubService.stop();
		Activity offline;
		try {
			offline = started();
		} finally {
			StubService.start();
		}
		assertEquals(View.GONE, offline.findViewById(R.id.mainContentLayout).getVisibility());
		assertEquals(View.VISIBLE, offline.findViewById(R.id.mainErrorLayout).getVisibility());
		assertEquals(offline.getString(R.string.error), text(offline, R.id.mainErrorTextView));

		// The content appears only after the retried call completes, hence the wait instead of a
		// direct check.
		click(offline, R.id.mainErrorRetryButton);
		waitFor(() -> offline.findViewById(R.id.mainContentLayout).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, offline.findViewById(R.id.mainErrorLayout).getVisibility());
	}

	@Test
	public void eachMenuOpensItsChoicesAndFormsAndEachBackArrowClosesItsScreen() {
		Activity main = started();
		// Each row holds a menu button and then its two choice buttons; screens holds, at the same
		// position, the activity each button opens.
		int[][] buttons = {
				{R.id.mainCheckReferenceButton, R.id.checkReferenceByReferenceButton, R.id.checkReferenceByPersonalInformationsButton},
				{R.id.mainSaveReferenceButton, R.id.saveReferenceByReferenceButton, R.id.saveReferenceByPersonalInformationsButton},
				{R.id.mainDeleteReferenceButton, R.id.deleteReferenceByReferenceButton, R.id.deleteReferenceByPersonalInformationsButton}};
		Class<?>[][] screens = {
				{CACheckReferenceActivity.class, CACheckReferenceByReferenceActivity.class, CACheckReferenceByPersonalInformationsActivity.class},
				{CASaveReferenceActivity.class, CASaveReferenceByReferenceActivity.class, CASaveReferenceByPersonalInformationsActivity.class},
				{CADeleteReferenceActivity.class, CADeleteReferenceByReferenceActivity.class, CADeleteReferenceByPersonalInformationsActivity.class}};
		// For the first menu: tap check on main, then open each of its two forms and close it with
		// the back arrow, then close the choice screen itself.
		for (int menu = 0; menu < 3; menu++) {
			click(main, buttons[menu][0]);
			Activity choice = next(main, screens[menu][0].asSubclass(Activity.class));
			for (int form = 1; form < 3; form++) {
				click(choice, buttons[menu][form]);
				Activity formScreen = next(choice, screens[menu][form].asSubclass(Activity.class));
				assertBackArrowCloses(formScreen);
			}
			assertBackArrowCloses(choice);
		}
	}

	@Test
	public void checkByReferenceShowsThatADocumentIsNotOnTheRegister() {
		// The random reference has never been saved, so the result screen must show the missing
		// title.
		Activity form = form(R.id.mainCheckReferenceButton, R.id.checkReferenceByReferenceButton);
		type(form, R.id.checkReferenceByReferenceEditText, reference);
		click(form, R.id.checkReferenceByReferenceValidateButton);

		CACheckReferenceResultActivity result = awaitNext(form, CACheckReferenceResultActivity.class);
		assertEquals(form.getString(R.string.reference_missing), text(result, R.id.checkReferenceResultTitleTextView));
		assertEquals("Cette pièce ne figure pas au registre.", text(result, R.id.checkReferenceResultMessageTextView));
		assertEquals(form.getString(R.string.result), text(result, R.id.navigationBarTitleTextView));
	}

	@Test
	public void checkByPersonalInformationsSendsThePickedDateAndFindsTheDocument() {
		// The person is saved directly with BIRTH and type 2 before the form is used, so the form
		// has to send the same names, date and type for the result to show as present.
		assertEquals(3, CAWebServicesDatas.saveReference(app(), lastname, "Éric", BIRTH, "eric@example.fr", 2).getCode());
		Activity form = form(R.id.mainCheckReferenceButton, R.id.checkReferenceByPersonalInformationsButton);
		type(form, R.id.checkReferenceByPersonalInformationsInfo1EditText, lastname);
		type(form, R.id.checkReferenceByPersonalInformationsInfo2EditText, "Éric");
		pickBirthDate(form, R.id.checkReferenceByPersonalInformationsDateButton);
		((Spinner) form.findViewById(R.id.checkReferenceByPersonalInformationsSpinner)).setSelection(1);
		click(form, R.id.checkReferenceByPersonalInformationsValidateButton);

		CACheckReferenceResultActivity result = awaitNext(form, CACheckReferenceResultActivity.class);
		assertEquals(form.getString(R.string.reference_present), text(result, R.id.checkReferenceResultTitleTextView));
	}

	@Test
	public void saveByReferenceAddsTheDocumentThatALaterCheckFinds() {
		Activity form = form(R.id.mainSaveReferenceButton, R.id.saveReferenceByReferenceButton);
		type(form, R.id.saveReferenceByReferenceEditText, reference);
		type(form, R.id.saveReferenceByReferenceEmailEditText, "eric@example.fr");
		((Spinner) form.findViewById(R.id.saveReferenceByReferenceSpinner)).setSelection(1);
		click(form, R.id.saveReferenceByReferenceValidateButton);

		CASaveReferenceResultActivity result = awaitNext(form, CASaveReferenceResultActivity.class);
		assertEquals(form.getString(R.string.reference_saved), text(result, R.id.saveReferenceResultTitleTextView));
		// The two checks differ only in type and give different codes, which shows that the type
		// picked in the spinner reached the service.
		assertEquals(4, CAWebServicesDatas.checkReference(app(), reference, 2).getCode());
		assertEquals(3, CAWebServicesDatas.checkReference(app(), reference, 1).getCode());
	}

	@Test
	public void saveByPersonalInformationsAddsThePersonWithThePickedDate() {
		Activity form = form(R.id.mainSaveReferenceButton, R.id.saveReferenceByPersonalInformationsButton);
		type(form, R.id.saveReferenceByPersonalInformationsInfo1EditText, lastname);
		type(form, R.id.saveReferenceByPersonalInformationsInfo2EditText, "Éric");
		type(form, R.id.saveReferenceByPersonalInformationsEmailEditText, "eric@example.fr");
		pickBirthDate(form, R.id.saveReferenceByPersonalInformationsDateButton);
		click(form, R.id.saveReferenceByPersonalInformationsValidateButton);

		CASaveReferenceResultActivity result = awaitNext(form, CASaveReferenceResultActivity.class);
		assertEquals(form.getString(R.string.reference_saved), text(result, R.id.saveReferenceResultTitleTextView));
		// The check is made with BIRTH, which ties the date picked in the dialog to the one the
		// service stored.
		assertEquals(4, CAWebServicesDatas.checkReference(app(), lastname, "Éric", BIRTH, 1).getCode());
	}

	@Test
	public void deleteByReferenceSendsTheScanAndTheSelfieAndTakesTheDocumentOff() throws Exception {
		// The reference is saved first so the delete has an entry to act on; the check at the end
		// then looks at it again.
		assertEquals(3, CAWebServicesDatas.saveReference(app(), reference, "eric@example.fr", 1).getCode());
		Activity form = form(R.id.mainDeleteReferenceButton, R.id.deleteReferenceByReferenceButton);
		type(form, R.id.deleteReferenceByReferenceEditText, reference);
		type(form, R.id.deleteReferenceByReferenceEmailEditText, "eric@example.fr");
		click(form, R.id.deleteReferenceByReferenceValidateButton);

		// Expected fields are matched as name=value lines in the stored fields; the email is sent
		// under "mail".
		assertEquals(form.getString(R.string.saved_request), deleteThroughScanAndSelfie(form, "reference=" + reference, "mail=eric@example.fr"));
		assertEquals(3, CAWebServicesDatas.checkReference(app(), reference, 1).getCode());
	}

	@Test
	public void deleteByPersonalInformationsSendsTheScanAndTheSelfieAndTakesThePersonOff() throws Exception {
		assertEquals(3, CAWebServicesDatas.saveReference(app(), lastname, "Éric", BIRTH, "eric@example.fr", 1).getCode());
		Activity form = form(R.id.mainDeleteReferenceButton, R.id.deleteReferenceByPersonalInformationsButton);
		type(form, R.id.deleteReferenceByPersonalInformationsInfo1EditText, lastname);
		type(form, R.id.deleteReferenceByPersonalInformationsInfo2EditText, "Éric");
		type(form, R.id.deleteReferenceByPersonalInformationsEmailEditText, "eric@example.fr");
		pickBirthDate(form, R.id.deleteReferenceByPersonalInformationsDateButton);
		click(form, R.id.deleteReferenceByPersonalInformationsValidateButton);

		// The two typed names must arrive exactly as typed, accent included.
		assertEquals(form.getString(R.string.saved_request), deleteThroughScanAndSelfie(form, "info1=" + lastname, "info2=Éric", "mail=eric@example.fr"));
		assertEquals(3, CAWebServicesDatas.checkReference(app(), lastname, "Éric", BIRTH, 1).getCode());
	}

	@Test
	public void homeAndBackOnEachResultScreenBringUpTheMainScreen() throws Exception {
		// One JSON answer builds every result model, so the result screens open without a call to
		// the service.
		JSONObject answer = new JSONObject("{\"code\":3,\"message\":\"ok\"}");
		Intent[] results = {
				new Intent(app(), CACheckReferenceResultActivity.class).putExtra("check_result", new CACheckResult(app(), answer)),
				new Intent(app(), CASaveReferenceResultActivity.class).putExtra("save_result", new CASaveResult(app(), answer)),
				new Intent(app(), CADeleteReferenceResultActivity.class).putExtra("delete_result", new CADeleteResult(app(), answer))};
		int[] homeButtons = {R.id.checkReferenceResultHomeButton, R.id.saveReferenceResultHomeButton, R.id.deleteReferenceResultHomeButton};
		for (int i = 0; i < results.length; i++) {
			Activity result = open(results[i]);
			click(result, homeButtons[i]);
			// The home button and back must each start CAMainActivity with CLEAR_TOP; back must
			// also finish the screen.
			assertHomeStarted(result);
			result.onBackPressed();
			assertTrue(result.isFinishing());
			assertHomeStarted(result);
		}
	}

	@Test
	public void theFooterLinkOpensTheTermsOfServiceInTheBrowser() {
		Activity form = form(R.id.mainCheckReferenceButton, R.id.checkReferenceByReferenceButton);
		type(form, R.id.checkReferenceByReferenceEditText, reference);
		click(form, R.id.checkReferenceByReferenceValidateButton);
		Activity result = awaitNext(form, CACheckReferenceResultActivity.class);

		click(result, R.id.footerTermsServiceTextView);
		Intent browser = shadowOf(result).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(CAUtils.URL_TERMS_SERVICE, browser.getDataString());
	}

	@Test
	public void eachFormEnablesValidateOnlyWhenEveryFieldHoldsTextAndEnterOrDoneHideTheKeyboard() {
		// Each row holds the menu button, the choice button, the validate button, and then every
		// text field of that form.
		int[][] forms = {
				{R.id.mainCheckReferenceButton, R.id.checkReferenceByReferenceButton, R.id.checkReferenceByReferenceValidateButton,
						R.id.checkReferenceByReferenceEditText},
				{R.id.mainCheckReferenceButton, R.id.checkReferenceByPersonalInformationsButton, R.id.checkReferenceByPersonalInformationsValidateButton,
						R.id.checkReferenceByPersonalInformationsInfo1EditText, R.id.checkReferenceByPersonalInformationsInfo2EditText},
				{R.id.mainSaveReferenceButton, R.id.saveReferenceByReferenceButton, R.id.saveReferenceByReferenceValidateButton,
						R.id.saveReferenceByReferenceEditText, R.id.saveReferenceByReferenceEmailEditText},
				{R.id.mainSaveReferenceButton, R.id.saveReferenceByPersonalInformationsButton, R.id.saveReferenceByPersonalInformationsValidateButton,
						R.id.saveReferenceByPersonalInformationsInfo1EditText, R.id.saveReferenceByPersonalInformationsInfo2EditText,
						R.id.saveReferenceByPersonalInformationsEmailEditText},
				{R.id.mainDeleteReferenceButton, R.id.deleteReferenceByReferenceButton, R.id.deleteReferenceByReferenceValidateButton,
						R.id.deleteReferenceByReferenceEditText, R.id.deleteReferenceByReferenceEmailEditText},
				{R.id.mainDeleteReferenceButton, R.id.deleteReferenceByPersonalInformationsButton, R.id.deleteReferenceByPersonalInformationsValidateButton,
						R.id.deleteReferenceByPersonalInformationsInfo1EditText, R.id.deleteReferenceByPersonalInformationsInfo2EditText,
						R.id.deleteReferenceByPersonalInformationsEmailEditText}};
		Activity main = started();
		for (int[] ids : forms) {
			click(main, ids[0]);
			Activity choice = next(main, Activity.class);
			click(choice, ids[1]);
			Activity form = next(choice, Activity.class);
			View validate = form.findViewById(ids[2]);
			assertFalse(validate.isEnabled());
			// Validate must stay off until the last field gets text; with two fields it is checked
			// off before the first is typed and again before the second.
			for (int field = 3; field < ids.length; field++) {
				assertFalse(validate.isEnabled());
				type(form, ids[field], "x");
			}
			assertTrue(validate.isEnabled());
			type(form, ids[3], "");
			assertFalse("an emptied field disables Validate again", validate.isEnabled());

			// The form's last field is used for both the Enter key and the IME Done action.
			EditText field = form.findViewById(ids[ids.length - 1]);
			assertTrue(keyboardHiddenBy(form, field, () -> field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))));
			assertTrue(keyboardHiddenBy(form, field, () -> field.onEditorAction(EditorInfo.IME_ACTION_DONE)));
		}
	}

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * A fresh main screen each time, so a form always opens from a clean start.
	 */
	private static Activity form(int menuButton, int choiceButton) {
		Activity main = started();
		click(main, menuButton);
		Activity choice = next(main, Activity.class);
		click(choice, choiceButton);
		return next(choice, Activity.class);
	}

	/**
	 * Fails unless the left navigation button is visible and tapping it finishes the screen.
	 */
	private static void assertBackArrowCloses(Activity screen) {
		assertEquals(View.VISIBLE, screen.findViewById(R.id.navigationBarLeftButton).getVisibility());
		click(screen, R.id.navigationBarLeftButton);
		assertTrue(screen.isFinishing());
	}

	/**
	 * Picks BIRTH's day in the dialog and confirms. The label must then read the day, a month word
	 * and the year; the month word depends on the locale.
	 */
	private static void pickBirthDate(Activity form, int dateButton) {
		click(form, dateButton);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(1990, Calendar.MAY, 17);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.idle();
		assertTrue(text(form, dateButton).matches("17 \\S+ 1990"));
	}

	private static void assertHomeStarted(Activity result) {
		Intent home = shadowOf(result).getNextStartedActivity();
		assertEquals(CAMainActivity.class.getName(), home.getComponent().getClassName());
		// CLEAR_TOP returns to the main screen already in the task instead of stacking a new one
		// on top.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	private static boolean keyboardHiddenBy(Activity form, EditText field, Runnable action) {
		InputMethodManager keyboard = (InputMethodManager) form.getSystemService(Activity.INPUT_METHOD_SERVICE);
		assertTrue(field.requestFocus());
		shadowOf(form).setCurrentFocus(field);
		keyboard.showSoftInput(field, 0);
		// Checking that the keyboard is up first means a true result can only come from the action
		// hiding it.
		assertTrue(shadowOf(keyboard).isSoftInputVisible());
		action.run();
		return !shadowOf(keyboard).isSoftInputVisible();
	}

	/**
	 * Goes from the delete form, which has just been validated, through the scan and selfie screens,
	 * playing the host's part: it grants the permissions, runs the scanner stand-in and answers the
	 * camera. Checks that the service kept both images and the fields as typed, and returns the
	 * result screen's title.
	 */
	private static String deleteThroughScanAndSelfie(Activity form, String... sentFields) throws Exception {
		// The request folders already present are noted, so the one this flow adds can be found by
		// difference.
		Set<String> before = requests();
		Activity scan = next(form, CADeleteReferenceScanActivity.class);
		click(scan, R.id.deleteReferenceNextButton);
		// Tapping next must first raise the permission request, which shows up as the
		// request-permissions intent.
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(scan).getNextStartedActivity().getAction());
		ShadowActivity.PermissionsRequest asked = shadowOf(scan).getLastRequestedPermission();
		// The permissions are granted to the app and the answer is passed back, as the system does
		// once the user allows them.
		shadowOf(app()).grantPermissions(asked.requestedPermissions);
		int[] granted = new int[asked.requestedPermissions.length];
		Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
		scan.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

		Intent toScanner = shadowOf(scan).getNextStartedActivity();
		// The scanner intent is opened as its own activity, and its result code and intent are
		// handed back to the scan screen.
		Activity scanner = open(toScanner);
		assertTrue(scanner instanceof ScanActivity);
		takePhoto(scanner);
		shadowOf(scan).receiveResult(toScanner, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

		Activity selfie = next(scan, CADeleteReferenceSelfieActivity.class);
		// The permissions granted above belong to the app, so the selfie screen's dispatcher goes
		// straight to the camera without asking again.
		click(selfie, R.id.deleteReferenceSelfieNextButton);
		takePhoto(selfie);
		// The delete runs in a background task, so the test waits for the result screen to open.
		Activity result = awaitNext(selfie, CADeleteReferenceResultActivity.class);

		Set<String> kept = requests();
		kept.removeAll(before);
		// Exactly one new folder is expected; a second would mean the flow sent the request twice.
		assertEquals(1, kept.size());
		File request = new File(StubService.REQUESTS, kept.iterator().next());
		// Non-empty image1.jpg and selfie.jpg show that both photos reached the service.
		assertTrue(new File(request, "image1.jpg").length() > 0);
		assertTrue(new File(request, "selfie.jpg").length() > 0);
		String fields = Files.readString(new File(request, "fields.txt").toPath());
		for (String sentField : sentFields) {
			// Matching each field with its trailing newline stops a value from passing as the
			// prefix of a longer one.
			assertTrue(fields, fields.contains(sentField + "\n"));
		}
		return text(result, R.id.deleteReferenceResultTitleTextView);
	}

	/** Answers the camera app's request with a photo, as the device would. */
	private static void takePhoto(Activity activity) {
		Intent camera = shadowOf(activity).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Bitmap photo = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
		// The photo goes in the "data" extra, where onActivityResult looks for it.
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		Screens.idle();
	}

	private static Set<String> requests() {
		String[] names = StubService.REQUESTS.list();
		// list() gives null when the folder does not exist yet, and that counts as no requests.
		return new HashSet<>(names == null ? Arrays.asList() : Arrays.asList(names));
	}
}
