/*
 * Builds the request signature from a TreeMap, whose key order gives the required ascending sort.
 * verifySign itself skips only the sign key and null values, so merging query and form parameters
 * and removing file parameters must happen before the call.
 */
package com.galletor.app.http;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名。算法（服务端按同样方式校验）：
 * 取全部文本参数（查询串与表单合并；文件参数 file1/file2/file/headPicFile 不参与），去掉 sign 与值为 null 的项，
 * 按参数名升序拼成 k1=v1&k2=v2&...（值不做 URL 编码），末尾追加 "&key=" + SIGN_KEY，
 * 对其 UTF-8 字节取 MD5，输出 32 位小写十六进制。
 */
public class SignUtils {

	public static final String SIGN_KEY = "yxg.v1.0.sign.key";

	public static String verifySign(TreeMap<String, String> params) {
		StringBuilder sb = new StringBuilder();
		// For {b=2, a=1, sign=x, c=null}, this builds "a=1&b=2&key=" followed by SIGN_KEY. Keys
		// sort by String order, so uppercase letters come before lowercase.
		for (Map.Entry<String, String> e : params.entrySet()) {
			if ("sign".equals(e.getKey()) || e.getValue() == null)
				continue;
			sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
		}
		sb.append("key=").append(SIGN_KEY);
		return md5(sb.toString());
	}

	private static String md5(String text) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : d) {
				// The mask with 0xff makes negative bytes print as two digits: -1 gives "ff" and 5
				// gives "05". The 16 bytes give 32 characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			// Any failure to find MD5 or UTF-8 is thrown again as an unchecked exception.
			throw new IllegalStateException(e);
		}
	}
}
