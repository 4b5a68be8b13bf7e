/*
 * Checks the three result models and the three result screens against tables of expected values.
 * The first test builds each model from a JSON object with a code and a message for codes 0 to 5,
 * and compares its title with a string resource, or with "" for an untitled code. The second test
 * opens each screen with a model as its extra and reduces what the screen shows to one formatted
 * string. A wrong colour, title, logo or message then appears in a single assertion message.
 */
package fr.selrivan.referencecheck;

import static fr.selrivan.referencecheck.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import fr.selrivan.referencecheck.activities.CACheckReferenceResultActivity;
import fr.selrivan.referencecheck.activities.CADeleteReferenceResultActivity;
import fr.selrivan.referencecheck.activities.CASaveReferenceResultActivity;
import fr.selrivan.referencecheck.models.CACheckResult;
import fr.selrivan.referencecheck.models.CADeleteResult;
import fr.selrivan.referencecheck.models.CASaveResult;

import java.io.Serializable;
import java.util.function.Function;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The result models' titles for each code, and the style that each result screen gives each code.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void eachModelTitlesCodesOneToFourAndLeavesOtherCodesUntitled() throws Exception {
		// Rows are codes 0 to 5; columns are the check, save and delete results. 0 means no title.
		int[][] titles = {
				{0, 0, 0},
				{R.string.reference_server_error, R.string.reference_server_error, R.string.reference_server_error},
				{R.string.reference_error, R.string.reference_error, R.string.reference_error},
				{R.string.reference_missing, R.string.reference_saved, R.string.reference_error},
				{R.string.reference_present, R.string.reference_present, R.string.saved_request},
				{0, 0, 0}};
		for (int code = 0; code < titles.length; code++) {
			JSONObject json = new JSONObject().put("code", code).put("message", "message " + code);
			CACheckResult check = new CACheckResult(app, json);
			CASaveResult save = new CASaveResult(app, json);
			CADeleteResult delete = new CADeleteResult(app, json);
			String[] got = {check.getTitle(), save.getTitle(), delete.getTitle()};
			for (int model = 0; model < 3; model++) {
				// A 0 in the table stands for the empty title. For example, code 3 expects
				// reference_missing from the check, reference_saved from the save and
				// reference_error from the delete.
				assertEquals("code " + code + ", model " + model, titles[code][model] == 0 ? "" : app.getString(titles[code][model]), got[model]);
			}
			// Message and code come back as given, checked here on the check and delete models.
			assertEquals("message " + code, check.getMessage());
			assertEquals(code, delete.getCode());
		}
		// A code that is not a number reads as 0, and a missing message reads as the empty string.
		CASaveResult empty = new CASaveResult(app, new JSONObject("{\"code\":\"not a number\"}"));
		assertEquals(0, empty.getCode());
		assertEquals("", empty.getMessage());
	}

	@Test
	public void eachResultScreenStylesItsErrorAndSuccessCodes() throws Exception {
		// The error and present styles differ only in the bar title, error against result, while
		// success uses the green colours and logo.
		String error = style(R.color.pink, R.string.error, R.drawable.logo_pink, R.color.pink_light, R.color.orange);
		String success = style(R.color.green_light, R.string.result, R.drawable.logo_green, R.color.green_text, R.color.green);
		String present = style(R.color.pink, R.string.result, R.drawable.logo_pink, R.color.pink_light, R.color.orange);
		// Codes 1 to 4 of each screen.
		assertStyles(CACheckReferenceResultActivity.class, "check_result", json -> new CACheckResult(app, json), "checkReferenceResult", error, error, success, present);
		// The save screen shows success only for code 3 and the error style for code 4, and the
		// delete screen shows success only for code 4. The check screen above gives code 4 the
		// present style instead.
		assertStyles(CASaveReferenceResultActivity.class, "save_result", json -> new CASaveResult(app, json), "saveReferenceResult", error, error, success, error);
		assertStyles(CADeleteReferenceResultActivity.class, "delete_result", json -> new CADeleteResult(app, json), "deleteReferenceResult", error, error, error, success);
	}

	/**
	 * Opens the screen once for each code from 1 to 4, with a model built from that code's JSON
	 * under key. It finds the views by prefix followed by LogoImageView, TitleTextView, HomeButton
	 * and MessageTextView.
	 */
	private void assertStyles(Class<? extends Activity> screen, String key, Function<JSONObject, Serializable> model, String prefix,
			String... styles) throws Exception {
		for (int code = 1; code <= 4; code++) {
			JSONObject json = new JSONObject().put("code", code).put("message", "message " + code);
			// Screens.open takes the activity class from the intent's component and runs the
			// activity through setup, so the screen is styled before its views are read.
			Activity activity = Screens.open(new Intent(app, screen).putExtra(key, model.apply(json)));
			// The logo is compared by the resource id its drawable was created from. Both
			// backgrounds are cast to ColorDrawable, so a background of any other kind fails here
			// with a ClassCastException.
			String shown = style(((ColorDrawable) activity.findViewById(R.id.navigationBarLayout).getBackground()).getColor(),
					text(activity, R.id.navigationBarTitleTextView),
					shadowOf(((ImageView) activity.findViewById(id(prefix + "LogoImageView"))).getDrawable()).getCreatedFromResId(),
					((TextView) activity.findViewById(id(prefix + "TitleTextView"))).getCurrentTextColor(),
					((ColorDrawable) activity.findViewById(id(prefix + "HomeButton")).getBackground()).getColor());
			// styles holds codes 1 to 4 at indexes 0 to 3.
			assertEquals(screen.getSimpleName() + " code " + code, styles[code - 1], shown);
			assertEquals("message " + code, text(activity, id(prefix + "MessageTextView")));
		}
	}

	/**
	 * Resolves the resource ids to colour values and text, then formats them like the values read
	 * from the screen, so both sides compare as the same kind of string.
	 */
	private String style(int barColor, int title, int logo, int titleColor, int homeColor) {
		return style(app.getColor(barColor), app.getString(title), logo, app.getColor(titleColor), app.getColor(homeColor));
	}

	/**
	 * Colours print as eight hex digits with alpha first, so opaque red shows as ffff0000 in a
	 * failure message.
	 */
	private static String style(int barColor, String title, int logo, int titleColor, int homeColor) {
		return String.format("bar %08x, title %s, logo %d, title colour %08x, home %08x", barColor, title, logo, titleColor, homeColor);
	}

	/**
	 * Looks up a view id by its resource name; Resources.getIdentifier gives 0 for a name that
	 * does not exist.
	 */
	private int id(String name) {
		return app.getResources().getIdentifier(name, "id", app.getPackageName());
	}
}
