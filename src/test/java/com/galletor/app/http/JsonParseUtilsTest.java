/*
 * Feeds JsonParseUtils literal server answers and checks the parsed ResponseResult envelope: its
 * code, its message, and a result typed by a Gson TypeToken, whether that is an object or a list.
 * Unparseable, empty or truncated text must still give an envelope with code ERR_JSON instead of
 * throwing. getBean must return null for empty, null or malformed input, and read back what
 * tranferSrt writes.
 */
package com.galletor.app.http;

import com.galletor.app.bean.UserInfo;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class JsonParseUtilsTest {

	@Test
	public void envelopeCarriesCodeMessageAndTypedResult() {
		ResponseResult r = JsonParseUtils.jsonToObject(
				"{\"code\":0,\"message\":\"ok\",\"result\":{\"id\":\"7\",\"token\":\"t9\"}}",
				new TypeToken<ResponseResult<UserInfo>>() {}.getType());
		assertEquals(HttpResponseStatus.OK, r.getCode());
		assertEquals("ok", r.getMessage());
		assertEquals("t9", ((UserInfo) r.getResult()).getToken());

		ResponseResult<List<String>> list = JsonParseUtils.jsonToObject("{\"code\":-202,\"message\":\"未绑定\",\"result\":[\"a\",\"b\"]}",
				new TypeToken<ResponseResult<List<String>>>() {}.getType());
		// A negative code passes through unchanged, and the result keeps its list type.
		assertEquals(-202, list.getCode());
		assertEquals(2, list.getResult().size());
	}

	@Test
	public void badOrEmptyJsonGivesErrJson() {
		java.lang.reflect.Type t = new TypeToken<ResponseResult<UserInfo>>() {}.getType();
		assertEquals(HttpResponseStatus.ERR_JSON, JsonParseUtils.jsonToObject("<html>502</html>", t).getCode());
		assertEquals(HttpResponseStatus.ERR_JSON, JsonParseUtils.jsonToObject("", t).getCode());
		// This text is cut off before the closing brace and gives the code as a string.
		assertEquals(HttpResponseStatus.ERR_JSON, JsonParseUtils.jsonToObject("{\"code\":\"x\"", t).getCode());
	}

	@Test
	public void getBeanIsNullForEmptyOrBadInputAndRoundTripsTranferSrt() {
		assertNull(JsonParseUtils.getBean("", UserInfo.class));
		assertNull(JsonParseUtils.getBean(null, UserInfo.class));
		assertNull(JsonParseUtils.getBean("{oops", UserInfo.class));
		UserInfo u = new UserInfo();
		u.setToken("t9");
		assertEquals("t9", JsonParseUtils.getBean(JsonParseUtils.tranferSrt(u), UserInfo.class).getToken());
	}
}
