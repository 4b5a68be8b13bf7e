package fr.selrivan.referencecheck.models;

import android.content.Context;

import fr.selrivan.referencecheck.utils.CAJSONUtils;

import org.json.JSONObject;

/**
 * Status of the web service. Code 1 means the service is up; any other code comes with a message
 * that tells why.
 */
public class CAStatusResult {

	private int code                                                            =                          0;
	private String message                                                      =                        "";

	/**
	 * A missing or unreadable "code" gives 0, and a missing "message" gives an empty string.
	 */
	public CAStatusResult(Context context, JSONObject jsonObject) {
		code = CAJSONUtils.getIntValue(jsonObject, "code");
		message = CAJSONUtils.getStringValue(jsonObject, "message");
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
