/*
 * Checks CAJSONUtils' typed readers against one JSON object that mixes a numeric string, plain
 * text, a nested object, an array and several boolean-like values.
 */
package fr.selrivan.referencecheck;

import static fr.selrivan.referencecheck.utils.CAJSONUtils.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

/**
 * CAJSONUtils' readers never throw: each falls back when the object is null, the key is missing or
 * the value can't be read as asked.
 */
public class CAJSONUtilsTest {

	@Test
	public void readersFallBackOnANullObjectAMissingKeyOrAnUnreadableValue() throws Exception {
		JSONObject json = new JSONObject("{\"number\":\"12\",\"text\":\"abc\",\"object\":{\"a\":1},\"array\":[1,2],"
				+ "\"yes\":\" YES \",\"one\":1,\"true\":true,\"no\":\"no\"}");

		// A numeric string is converted: "12" reads as 12 for int, long and double alike.
		assertEquals(12, getIntValue(json, "number"));
		assertEquals(7, getIntValue(json, "text", 7));
		assertEquals(7, getIntValue(json, "missing", 7));
		assertEquals(7, getIntValue(null, "number", 7));
		// With no default given, an unreadable int reads as 0.
		assertEquals(0, getIntValue(json, "text"));
		assertEquals(12L, getLongValue(json, "number"));
		assertEquals(5L, getLongValue(json, "object", 5L));
		assertEquals(12.0, getDoubleValue(json, "number"), 0);
		assertEquals(0.5, getDoubleValue(json, "text", 0.5), 0);

		assertEquals("abc", getStringValue(json, "text"));
		assertEquals("", getStringValue(json, "missing"));
		assertEquals("", getStringValue(null, "text"));

		assertEquals(1, getJSONObject(json, "object").getInt("a"));
		// Each container reader answers null when the key holds the other kind of container.
		assertNull(getJSONObject(json, "array"));
		assertEquals(2, getJSONArray(json, "array").length());
		assertNull(getJSONArray(json, "object"));
		assertNull(getJSONArray(null, "array"));

		// A padded upper-case "YES", the number 1 and a JSON true all read as true; "no", a
		// missing key and a null object read as false.
		assertTrue(getBooleanValue(json, "yes"));
		assertTrue(getBooleanValue(json, "one"));
		assertTrue(getBooleanValue(json, "true"));
		assertFalse(getBooleanValue(json, "no"));
		assertFalse(getBooleanValue(json, "missing"));
		assertFalse(getBooleanValue(null, "yes"));
	}
}
