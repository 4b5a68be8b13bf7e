/*
 * Null-tolerant readers for org.json objects that return a fallback instead of throwing when the
 * object is null, the key is missing or the value cannot be read as the requested type. Objects
 * and arrays fall back to null, strings to an empty string and booleans to false. Numbers fall
 * back to a caller-supplied default, or to 0 in the two-argument overloads.
 */
package fr.selrivan.referencecheck.utils;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("ConstantConditions")
public class CAJSONUtils {

	public static JSONObject getJSONObject(JSONObject json, String key) {
		JSONObject result = null;
		if (json != null) {
			try {
				if (json.has(key)) {
					result = json.getJSONObject(key);
				}
			} catch (Exception ignored) {
			}
		}
		return result;
	}

	public static JSONArray getJSONArray(JSONObject json, String key) {
		JSONArray result = null;
		if (json != null) {
			try {
				if (json.has(key)) {
					result = json.getJSONArray(key);
				}
			} catch (Exception ignored) {
			}
		}
		return result;
	}

	
	public static String getStringValue(JSONObject json, String key) {
		String result = "";
		if (json != null) {
			try {
				if (json.has(key)) {
					// If getString throws, the exception is swallowed and the empty string is
					// returned.
					result = json.getString(key);
				}
			} catch (Exception ignored) {
			}
		}
		return result;
	}

	public static boolean getBooleanValue(JSONObject json, String key) {
		boolean result = false;
		if (json != null) {
			try {
				if (json.has(key)) {
					// The value is read as a string, trimmed and lowercased, and counts as true
					// only for "1", "true" or "yes"; for example " YES " gives true, while "2" or
					// a missing key gives false.
					if (
						json.getString(key).trim().toLowerCase(Locale.getDefault()).contentEquals("1") ||
						json.getString(key).trim().toLowerCase(Locale.getDefault()).contentEquals("true") ||
						json.getString(key).trim().toLowerCase(Locale.getDefault()).contentEquals("yes")
					) {
						result = true;
					}
				}
			} catch (Exception ignored) {
			}
		}
		return result;
	}

	public static int getIntValue(JSONObject json, String key, int defaultValue) {
		int result = defaultValue;
		if (json != null) {
			try {
				if (json.has(key)) {
					// A value that getInt cannot convert throws, and the catch restores the
					// default, so {"code":"abc"} yields defaultValue.
					result = json.getInt(key);
				}
			} catch (Exception ignored) {
				result = defaultValue;
			}
		}
		return result;
	}

	public static int getIntValue(JSONObject json, String key) {
		return getIntValue(json, key, 0);
	}

	public static long getLongValue(JSONObject json, String key, long defaultValue) {
		long result = defaultValue;
		if (json != null) {
			try {
				if (json.has(key)) {
					result = json.getLong(key);
				}
			} catch (Exception ignored) {
				result = defaultValue;
			}
		}
		return result;
	}

	public static long getLongValue(JSONObject json, String key) {
		return getLongValue(json, key, 0);
	}

	public static double getDoubleValue(JSONObject json, String key, double defaultValue) {
		double result = defaultValue;
		if (json != null) {
			try {
				if (json.has(key)) {
					result = json.getDouble(key);
				}
			} catch (Exception ignored) {
				result = defaultValue;
			}
		}
		return result;
	}

	public static double getDoubleValue(JSONObject json, String key) {
		return getDoubleValue(json, key, 0);
	}
}
