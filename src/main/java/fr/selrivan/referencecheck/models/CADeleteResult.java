/*
 * Result of a delete request, built from a JSON reply whose code and message are copied in. The
 * code selects a localized title, and the context is used only for that string lookup. When the
 * reply is null or lacks a key, the code becomes 0 and the message an empty string. The
 * no-argument constructor yields the same 0 and empty values, and the setters let callers fill an
 * instance by hand.
 */
package fr.selrivan.referencecheck.models;

import android.content.Context;

import fr.selrivan.referencecheck.R;
import fr.selrivan.referencecheck.utils.CAJSONUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class CADeleteResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private int code                                                            =                          0;
	private String title                                                        =                        "";
	private String message                                                      =                        "";

	public CADeleteResult(Context context, JSONObject jsonObject) {
		init();
		code = CAJSONUtils.getIntValue(jsonObject, "code");
		message = CAJSONUtils.getStringValue(jsonObject, "message");
		// Code 1 maps to the server-error title, codes 2 and 3 both to the reference-error title,
		// and code 4 to the saved-request title; any other code keeps the empty title.
		switch (code) {
			case 1:
				title = context.getString(R.string.reference_server_error);
				break;
			case 2:
				title = context.getString(R.string.reference_error);
				break;
			case 3:
				title = context.getString(R.string.reference_error);
				break;
			case 4:
				title = context.getString(R.string.saved_request);
				break;
		}
	}

	public CADeleteResult() {
		init();
	}

	private void init() {
		code = 0;
		title = "";
		message = "";
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
