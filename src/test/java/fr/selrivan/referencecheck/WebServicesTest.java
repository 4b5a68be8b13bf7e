/*
 * Tests the app's web-service layer through real HTTPS calls to a local server process.
 * StubService.start runs the service from stubs/webservice before and after each test. A test that
 * needs its own answers or a record of its requests replaces that service with a canned server.
 * The canned server answers every request with one body and writes each request, path then body,
 * to a temporary file. The restart in @After matters because a canned server left running would
 * answer the next test.
 */
package fr.selrivan.referencecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import fr.selrivan.referencecheck.models.CADeleteResult;
import fr.selrivan.referencecheck.webservices.CAWebServices;
import fr.selrivan.referencecheck.webservices.CAWebServicesDatas;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What CAWebServicesDatas sends and how it reads answers, and CAWebServices' POST call. The
 * answers that the stand-in never gives come from a canned server put in its place.
 */
@RunWith(RobolectricTestRunner.class)
public class WebServicesTest {

	/**
	 * Calendar.MAY is month index 4, so this date is 17 May 1990, which the forms must send as
	 * 1990-05-17.
	 */
	private static final Date BIRTH = new Calendar.Builder().setDate(1990, Calendar.MAY, 17).build().getTime();

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * A new file for each test, which the canned server writes into and the test reads back.
	 */
	private File record;

	@Before
	public void startService() throws Exception {
		// start also stops a canned server left from an earlier test, because it relaunches
		// whenever the running source is not the service from stubs/webservice.
		StubService.start();
		record = File.createTempFile("requests", ".txt");
	}

	@After
	public void restoreService() {
		StubService.start();
		record.delete();
	}

	@Test
	public void successKeysAreReadBeforeTheirErrorKeysAndTheGeneralErrorLast() {
		// These are the general error key and three specific error keys. The first body below puts
		// them ahead of the success keys, so the test checks the reading order, not the position
		// in the text.
		String errors = "\"errorsearch\":[{\"code\":8}],\"errorsave\":[{\"code\":7}],\"errorupload\":[{\"code\":6}],\"error\":[{\"code\":9}]";
		StubService.replaceWith("{" + errors + ",\"online\":[{\"code\":1}],\"searchresults\":[{\"code\":4}],\"saveresults\":[{\"code\":3}]}", record);
		// With every key present, each call reads its success key: status 1 from online, check 4
		// from searchresults, save 3 from saveresults, and delete also 3, from saveresults.
		assertCodes(1, 4, 3, 3);
		StubService.replaceWith("{" + errors + "}", record);
		// Without success keys, each call falls back to its own error key: status 9 from error,
		// check 8 from errorsearch, save 7 from errorsave and delete 6 from errorupload.
		assertCodes(9, 8, 7, 6);
		StubService.replaceWith("{\"error\":[{\"code\":9,\"message\":\"Service en maintenance\"}]}", record);
		// With only the general error, every call reads 9, and the status result carries its
		// message.
		assertCodes(9, 9, 9, 9);
		assertEquals("Service en maintenance", CAWebServicesDatas.checkStatus(app).getMessage());
	}

	@Test
	public void anEmptyUnreadableOrMissingAnswerGivesNull() {
		// The bodies are an empty body, empty arrays, text that is not JSON, and JSON with none of
		// the expected keys.
		for (String body : new String[] {"", "{\"online\":[],\"searchresults\":[],\"saveresults\":[]}", "<html>", "{\"other\":[{\"code\":1}]}"}) {
			StubService.replaceWith(body, record);
			assertAllNull(body);
		}
		// With no server listening, the calls cannot connect and must also give null.
		StubService.stop();
		assertAllNull("no server");
	}

	@Test
	public void formsCarryTheTokenEncodedValuesAndTheDateAsYearMonthDay() throws Exception {
		StubService.replaceWith("{}", record);
		CAWebServicesDatas.checkReference(app, "Dupont Éric", "Jean", BIRTH, 2);
		CAWebServicesDatas.saveReference(app, "AB 12&3", "eric@example.fr", 1);
		// The record holds the path and then the form body. Spaces become +, É becomes its UTF-8
		// bytes %C3%89, & becomes %26 and @ becomes %40. The fields come in exactly this order,
		// token first.
		assertEquals("/identicheck/verifbyinfos.php\nToken=YOUR_API_TOKEN&info1=Dupont+%C3%89ric&info2=Jean&date=1990-05-17&type=2\n"
						+ "/identicheck/enregbyref.php\nToken=YOUR_API_TOKEN&reference=AB+12%263&mail=eric%40example.fr&type=1\n",
				Files.readString(record.toPath()));
	}

	@Test
	public void deleteRequestsAreMultipartWithFieldsAsTypedAndOnlyTheFilesThatExist() throws Exception {
		StubService.replaceWith("{}", record);
		File document = File.createTempFile("document", ".jpg");
		Files.write(document.toPath(), "document bytes".getBytes(StandardCharsets.UTF_8));
		// The selfie argument names a file that does not exist, so only image1 is sent. The
		// document can be deleted after the call because its bytes are already in the record.
		CAWebServicesDatas.deleteReference(app, "Dupont Éric", "Jean", BIRTH, "eric@example.fr", 1, document, new File("missing.jpg"));
		document.delete();
		String sent = Files.readString(record.toPath());
		assertTrue(sent.startsWith("/identicheck/supbyinfos.php\n"));
		for (String field : new String[] {"Token\"", "info1\"", "info2\"", "date\"", "mail\"", "type\"", "image1\"; filename=\"" + document.getName() + "\""}) {
			assertTrue(field, sent.contains("Content-Disposition: form-data; name=\"" + field));
		}
		// Multipart text fields are sent as typed, with no URL encoding, each between a blank line
		// and a CRLF.
		assertTrue(sent.contains("\r\n\r\nDupont Éric\r\n"));
		assertTrue(sent.contains("\r\n\r\neric@example.fr\r\n"));
		assertTrue(sent.contains("\r\n\r\n1990-05-17\r\n"));
		assertTrue(sent.contains("\r\n\r\ndocument bytes\r\n"));
		assertFalse("a missing file sends no part", sent.contains("name=\"selfie\""));
	}

	@Test
	public void aPostAnswersTheBodyOnlyOnStatus200() {
		// The service answers an unknown endpoint with status 404 and no body, which the POST call
		// turns into the empty string.
		String unknownEndpoint = CAWebServices.URL_CHECK_STATUS.replace("services.php", "unknown.php");
		assertEquals("", CAWebServices.callHttpWithPostBody(unknownEndpoint, "Token=YOUR_API_TOKEN"));
		// A known endpoint answers with status 200, and its body comes back unchanged.
		assertEquals("{\"online\":[{\"code\":1,\"message\":\"Le service est en ligne.\"}]}",
				CAWebServices.callHttpWithPostBody(CAWebServices.URL_CHECK_STATUS, "Token=YOUR_API_TOKEN"));
	}

	/**
	 * Makes one call per endpoint, in the order status, check, save and delete, and each call
	 * expects the code read from the current body.
	 */
	private void assertCodes(int status, int check, int save, int delete) {
		assertEquals(status, CAWebServicesDatas.checkStatus(app).getCode());
		assertEquals(check, CAWebServicesDatas.checkReference(app, "AB123", 1).getCode());
		assertEquals(save, CAWebServicesDatas.saveReference(app, "AB123", "eric@example.fr", 1).getCode());
		assertEquals(delete, deleteReference().getCode());
	}

	private void assertAllNull(String answer) {
		assertNull(answer, CAWebServicesDatas.checkStatus(app));
		assertNull(answer, CAWebServicesDatas.checkReference(app, "AB123", 1));
		// The save goes through its variant with names and a birth date, while the check above
		// goes by reference.
		assertNull(answer, CAWebServicesDatas.saveReference(app, "Dupont", "Jean", BIRTH, "eric@example.fr", 1));
		assertNull(answer, deleteReference());
	}

	/**
	 * Deletes by reference with null for both files, which is enough here because the canned
	 * server answers whatever is sent.
	 */
	private CADeleteResult deleteReference() {
		return CAWebServicesDatas.deleteReference(app, "AB123", "eric@example.fr", 1, null, null);
	}
}
