/*
 * Wraps one shared Gson instance, which is thread-safe. It parses server replies into a
 * ResponseResult that is never null, parses plain beans that may come back null, and turns objects
 * into JSON.
 */
package com.galletor.app.http;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 解析工具
 */
public class JsonParseUtils {

	private static final Gson gson = new Gson();

	/**
	 * 把返回的 json 转为 ResponseResult；空或无法解析时返回 code 为 ERR_JSON 的结果。
	 */
	public static ResponseResult jsonToObject(String json, Type type) {
		ResponseResult result = null;
		try {
			// A null, empty or blank json makes Gson return null. A type that does not describe a
			// ResponseResult fails the assignment cast inside the try. Both cases end in the
			// fallback below.
			result = gson.fromJson(json, type);
		} catch (RuntimeException e) {
			// JsonSyntaxException / JsonIOException / 类型不符
		}
		if (result == null) {
			result = new ResponseResult();
			// Without this, a fresh ResponseResult would keep code 0, which counts as success.
			result.setCode(HttpResponseStatus.ERR_JSON);
			result.setMessage("数据解析错误");
		}
		return result;
	}

	/**
	 * 空字符串或无法解析时返回 null
	 */
	public static <T> T getBean(String json, Class<T> cls) {
		// Blank input returns early; trim makes "   " count as blank.
		if (json == null || json.trim().length() == 0) {
			return null;
		}
		try {
			return gson.fromJson(json, cls);
		} catch (RuntimeException e) {
			return null;
		}
	}

	public static String tranferSrt(Object obj) {
		return gson.toJson(obj);
	}
}
