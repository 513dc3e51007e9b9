/*
 * Pins SignUtils.verifySign to a known digest of a fixed parameter set. It also checks that the
 * sign entry never changes the result, while a different token does.
 */
package com.galletor.app.http;

import org.junit.Test;

import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class SignUtilsTest {

	/**
	 * A TreeMap keeps its keys in natural order, the sorted order the expected digest was built
	 * from.
	 */
	private static TreeMap<String, String> params(String token) {
		TreeMap<String, String> p = new TreeMap<>();
		p.put("token", token);
		p.put("clientType", "3");
		p.put("sign", "xxxx");
		p.put("appId", "yxg.v1.0");
		p.put("a", "1");
		return p;
	}

	@Test
	public void signIsMd5OfSortedPairsPlusKeyWithoutSign() {
		// md5("a=1&appId=yxg.v1.0&clientType=3&token=t9&key=yxg.v1.0.sign.key")
		assertEquals("8d155fec3479f2df5d20ff7aa0baf0d3", SignUtils.verifySign(params("t9")));
		TreeMap<String, String> p = params("t9");
		p.put("sign", "other");
		assertEquals(SignUtils.verifySign(params("t9")), SignUtils.verifySign(p));
		assertNotEquals(SignUtils.verifySign(params("t9")), SignUtils.verifySign(params("t8")));
	}
}
