/*
 * Wraps the reference service's HTTP endpoints: each method builds a request from its arguments,
 * sends it, and turns the first object of a known JSON array in the reply into a result model.
 * Status, check and save calls send a hand-built form-urlencoded body through
 * CAWebServices.callHttpWithPostBody. Delete calls send a multipart form through
 * CAWebServicesMultipartUtility, optionally with two image files. Every method catches any
 * exception, logs it and returns null. Null also comes back for an empty reply, a reply with none
 * of the expected keys, or an empty array.
 */
package fr.selrivan.referencecheck.webservices;

import android.content.Context;

import fr.selrivan.referencecheck.models.CACheckResult;
import fr.selrivan.referencecheck.models.CADeleteResult;
import fr.selrivan.referencecheck.models.CASaveResult;
import fr.selrivan.referencecheck.models.CAStatusResult;
import fr.selrivan.referencecheck.utils.CAUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static methods with no shared fields. Each call depends only on its arguments, the
 * URL constants in CAWebServices and CAUtils.dateFormatter.
 */
public class CAWebServicesDatas
{

	// Check status of server
	public static CAStatusResult checkStatus(Context c)
	{
		// Stays null unless a non-empty array is found, so a null return can mean a network
		// failure, a bad reply or an unknown reply shape.
		CAStatusResult ret = null;

		try
		{
			String url = CAWebServices.URL_CHECK_STATUS;
			// The fixed values here are plain ASCII and are appended without URLEncoder, unlike
			// the user text in the methods below.
			String post_body = "Token=YOUR_API_TOKEN";
			post_body += "&status=online";

			// Http call
			String response = CAWebServices.callHttpWithPostBody(url, post_body);

			// Parse Json
			JSONObject mainJson;

			// Skipping an empty reply means an empty body returns null quietly, instead of
			// JSONObject throwing and the error being logged.
			if ((response != null) && (response.length() > 0))
			{
				mainJson = new JSONObject(response);
				JSONArray result = null;

				// "online" is checked before "error". An error array still yields a non-null
				// CAStatusResult, so callers must inspect the result itself.
				if (mainJson.has("online"))
				{
					// Get running state of server
					result = mainJson.getJSONArray("online");
				}
				else if (mainJson.has("error"))
				{
					result = mainJson.getJSONArray("error");
				}

				if ((result != null) && (result.length() > 0))
				{
					// Only element 0 is read and any further elements are ignored. A non-object
					// element makes getJSONObject throw, which lands in the catch.
					ret = new CAStatusResult(c, result.getJSONObject(0));
				}
			}
		}
		catch (Exception e)
		{
			// Catches encoding, network and JSON failures alike. A null exception message is
			// logged as the text "null".
			CAUtils.log("CAWebServicesDatas", "Error checkStatus : " + e.getMessage());
		}

		return ret;
	}

	// Check reference by reference value and data type
	public static CACheckResult checkReference(Context c, String ref, int type)
	{
		// Same parsing contract as checkStatus, but with three candidate keys.
		CACheckResult ret = null;

		try
		{
			String url = CAWebServices.URL_CHECK_BY_REFERENCE;
			String post_body = "Token=YOUR_API_TOKEN";
			// URLEncoder keeps user text inside its field. For example, "AB 12&3" becomes
			// "AB+12%263", so the & cannot start a new parameter. A null ref throws inside encode,
			// which is caught, and null is returned.
			post_body += "&reference=" + URLEncoder.encode(ref, "utf-8");
			post_body += "&type=" + String.valueOf(type);

			// Http call
			String response = CAWebServices.callHttpWithPostBody(url, post_body);

			// Parse Json
			JSONObject mainJson;
			if ((response != null) && (response.length() > 0))
			{
				mainJson = new JSONObject(response);
				JSONArray resultats = null;

				// Keys are tried in order: searchresults, then errorsearch, then error. The first
				// key present wins even if later ones also exist.
				if (mainJson.has("searchresults"))
				{
					// Get search result
					resultats = mainJson.getJSONArray("searchresults");
				}
				else if (mainJson.has("errorsearch"))
				{
					resultats = mainJson.getJSONArray("errorsearch");
				}
				else if (mainJson.has("error"))
				{
					resultats = mainJson.getJSONArray("error");
				}

				if ((resultats != null) && (resultats.length() > 0))
				{
					ret = new CACheckResult(c, resultats.getJSONObject(0));
				}
			}
		}
		catch (Exception e)
		{
			CAUtils.log("CAWebServicesDatas", "Error checkReference : " + e.getMessage());
		}

		return ret;
	}

	// Check reference by datas information and data type
	public static CACheckResult checkReference(Context c, String lastname, String firstname, Date date, int type)
	{
		// Same reply handling as the reference overload; only the endpoint and the request fields
		// differ.
		CACheckResult ret = null;

		try
		{
			String url = CAWebServices.URL_CHECK_BY_INFOS;
			String post_body = "Token=YOUR_API_TOKEN";
			post_body += "&info1=" + URLEncoder.encode(lastname, "utf-8");
			post_body += "&info2=" + URLEncoder.encode(firstname, "utf-8");
			// The formatted date is appended without URLEncoder, so the body carries the
			// formatter's output exactly as produced.
			post_body += "&date=" + CAUtils.dateFormatter.format(date);
			post_body += "&type=" + String.valueOf(type);

			// Http call
			String response = CAWebServices.callHttpWithPostBody(url, post_body);

			// Parse Json
			JSONObject mainJson;
			if ((response != null) && (response.length() > 0))
			{
				mainJson = new JSONObject(response);
				JSONArray resultats = null;

				if (mainJson.has("searchresults"))
				{
					// Get search result
					resultats = mainJson.getJSONArray("searchresults");
				}
				else if (mainJson.has("errorsearch"))
				{
					resultats = mainJson.getJSONArray("errorsearch");
				}
				else if (mainJson.has("error"))
				{
					resultats = mainJson.getJSONArray("error");
				}

				if ((resultats != null) && (resultats.length() > 0))
				{
					ret = new CACheckResult(c, resultats.getJSONObject(0));
				}
			}
		}
		catch (Exception e)
		{
			CAUtils.log("CAWebServicesDatas", "Error checkReference : " + e.getMessage());
		}

		return ret;
	}


	/**
	 * Saves by reference and mail. The reply is read from saveresults, then errorsave, then error.
	 */
	public static CASaveResult saveReference(Context c, String ref, String email, int type)
	{
		CASaveResult ret = null;
		try
		{
			String url = CAWebServices.URL_SAVE_BY_REFERENCE;
			String post_body = "Token=YOUR_API_TOKEN";
			post_body += "&reference=" + URLEncoder.encode(ref, "utf-8");
			// The mail is encoded like the reference, so characters such as + or & in an address
			// survive the form encoding.
			post_body += "&mail=" + URLEncoder.encode(email, "utf-8");
			post_body += "&type=" + String.valueOf(type);

			// Http call
			String response = CAWebServices.callHttpWithPostBody(url, post_body);

			// Parse Json
			JSONObject mainJson;
			if ((response != null) && (response.length() > 0))
			{
				mainJson = new JSONObject(response);
				JSONArray resultats = null;

				if (mainJson.has("saveresults"))
				{
					// Get save result
					resultats = mainJson.getJSONArray("saveresults");
				}
				else if (mainJson.has("errorsave"))
				{
					resultats = mainJson.getJSONArray("errorsave");
				}
				else if (mainJson.has("error"))
				{
					resultats = mainJson.getJSONArray("error");
				}
				if ((resultats != null) && (resultats.length() > 0))
				{
					ret = new CASaveResult(c, resultats.getJSONObject(0));
				}

			}
		}
		catch (Exception e)
		{
			CAUtils.log("CAWebServicesDatas", "Error saveReference : " + e.getMessage());
		}
		return ret;
	}

	/**
	 * Save variant keyed by the two info fields and a date instead of a reference. Its encoding
	 * and parsing match the overload above.
	 */
	public static CASaveResult saveReference(Context c, String lastname, String firstname, Date date, String email, int type)
	{
		CASaveResult ret = null;
		try
		{
			String url = CAWebServices.URL_SAVE_BY_INFOS;
			String post_body = "Token=YOUR_API_TOKEN";
			post_body += "&info1=" + URLEncoder.encode(lastname, "utf-8");
			post_body += "&info2=" + URLEncoder.encode(firstname, "utf-8");
			post_body += "&date=" + CAUtils.dateFormatter.format(date);
			post_body += "&mail=" + URLEncoder.encode(email, "utf-8");
			post_body += "&type=" + String.valueOf(type);

			// Http call
			String response = CAWebServices.callHttpWithPostBody(url, post_body);

			// Parse Json
			JSONObject mainJson;
			if ((response != null) && (response.length() > 0))
			{
				mainJson = new JSONObject(response);
				JSONArray resultats = null;

				if (mainJson.has("saveresults"))
				{
					// Get save result
					resultats = mainJson.getJSONArray("saveresults");
				}
				else if (mainJson.has("errorsave"))
				{
					resultats = mainJson.getJSONArray("errorsave");
				}
				else if (mainJson.has("error"))
				{
					resultats = mainJson.getJSONArray("error");
				}
				if ((resultats != null) && (resultats.length() > 0))
				{
					ret = new CASaveResult(c, resultats.getJSONObject(0));
				}

			}
		}
		catch (Exception e)
		{
			CAUtils.log("CAWebServicesDatas", "Error saveReference : " + e.getMessage());
		}

		return ret;
	}


	/**
	 * Uses multipart instead of urlencoded because files may be attached. The reply is read from
	 * saveresults, then errorupload, then error.
	 */
	public static CADeleteResult deleteReference(Context c, String ref, String email, int type, File document, File selfie)
	{
		CADeleteResult ret = null;

		try
		{
			String url = CAWebServices.URL_DELETE_BY_REFERENCE;
			// Parts are written in the order of the add calls, and finish sends the request and
			// returns the reply body.
			CAWebServicesMultipartUtility multi = new CAWebServicesMultipartUtility(url, "utf-8", "POST");

			multi.addFormField("Token", "YOUR_API_TOKEN");
			// Values go in as raw multipart fields, so no URLEncoder step is applied here.
			multi.addFormField("reference", ref);
			multi.addFormField("mail", email);
			multi.addFormField("type", String.valueOf(type));
			// A missing or absent file is simply left out, and the request is still sent without
			// that part.
			if ((document != null) && (document.exists()))
			{
				multi.addFilePart("image1", document);
			}

			if ((selfie != null) && (selfie.exists()))
			{
				multi.addFilePart("selfie", selfie);
			}
			// A "value" field holding a single space is always added last, after any file parts.
			multi.addFormField("value", " ");

			// Http call
			String response = multi.finish();

			// Parse Json
			JSONObject mainJson;
			// Same empty-reply guard as the form-encoded methods.
			if ((response != null) && (response.length() > 0))
			{
				mainJson = new JSONObject(response);
				JSONArray resultats = null;

				if (mainJson.has("saveresults"))
				{
					// Get save result
					resultats = mainJson.getJSONArray("saveresults");
				}
				else if (mainJson.has("errorupload"))
				{
					resultats = mainJson.getJSONArray("errorupload");
				}
				else if (mainJson.has("error"))
				{
					resultats = mainJson.getJSONArray("error");
				}
				if ((resultats != null) && (resultats.length() > 0))
				{
					// As elsewhere, only the first array element becomes the returned
					// CADeleteResult.
					ret = new CADeleteResult(c, resultats.getJSONObject(0));
				}
			}
		}
		catch (Exception e)
		{
			CAUtils.log("CAWebServicesDatas", "Error deleteReference : " + e.getMessage());
		}

		return ret;
	}

	/**
	 * Multipart delete keyed by the two info fields and a date. Its file handling and reply
	 * parsing match the reference overload.
	 */
	public static CADeleteResult deleteReference(Context c, String lastname, String firstname, Date date, String email, int type, File document, File selfie)
	{
		CADeleteResult ret = null;

		try
		{
			String url = CAWebServices.URL_DELETE_BY_INFOS;
			CAWebServicesMultipartUtility multi = new CAWebServicesMultipartUtility(url, "utf-8", "POST");

			multi.addFormField("Token", "YOUR_API_TOKEN");
			multi.addFormField("info1", lastname);
			multi.addFormField("info2", firstname);
			// The date is formatted to text by the shared formatter and sent as an ordinary form
			// field.
			multi.addFormField("date", CAUtils.dateFormatter.format(date));
			multi.addFormField("mail", email);
			multi.addFormField("type", String.valueOf(type));
			if ((document != null) && (document.exists()))
			{
				multi.addFilePart("image1", document);
			}

			if ((selfie != null) && (selfie.exists()))
			{
				multi.addFilePart("selfie", selfie);
			}
			// Kept after the optional file parts, matching the order used by the reference
			// overload.
			multi.addFormField("value", " ");

			// Http call
			String response = multi.finish();

			// Parse Json
			JSONObject mainJson;
			if ((response != null) && (response.length() > 0))
			{
				mainJson = new JSONObject(response);
				JSONArray resultats = null;

				if (mainJson.has("saveresults"))
				{
					// Get save result
					resultats = mainJson.getJSONArray("saveresults");
				}
				else if (mainJson.has("errorupload"))
				{
					resultats = mainJson.getJSONArray("errorupload");
				}
				else if (mainJson.has("error"))
				{
					resultats = mainJson.getJSONArray("error");
				}
				if ((resultats != null) && (resultats.length() > 0))
				{
					ret = new CADeleteResult(c, resultats.getJSONObject(0));
				}
			}
		}
		catch (Exception e)
		{
			// Every failure, from a null name to a bad reply, is logged here and ends in a null
			// return.
			CAUtils.log("CAWebServicesDatas", "Error deleteReference : " + e.getMessage());
		}

		return ret;
	}
}
