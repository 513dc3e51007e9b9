/*
 * Splits the raw Alipay reply into its status code and result text; memo and any other keys are
 * ignored.
 */
package com.galletor.app.bean;

/**
 * 支付宝 PayTask.pay() 的返回，形如 resultStatus={9000};result={...};memo={...}。
 * resultStatus 9000 = 支付成功，8000 = 处理中。
 */
public class PayResult {
	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		// A null reply leaves both fields null.
		if (rawResult == null) {
			return;
		}
		// For resultStatus={9000};result={ok};memo={}, this gives resultStatus "9000" and result
		// "ok".
		for (String part : rawResult.split(";")) {
			// This check must come first: "resultStatus" also starts with "result".
			if (part.startsWith("resultStatus")) {
				resultStatus = valueOf(part, "resultStatus");
			} else if (part.startsWith("result")) {
				result = valueOf(part, "result");
			}
		}
	}

	private static String valueOf(String part, String key) {
		String prefix = key + "={";
		int end = part.lastIndexOf("}");
		// A part without the key={ prefix, or whose last } comes before the prefix ends, yields
		// "".
		return part.startsWith(prefix) && end >= prefix.length() ? part.substring(prefix.length(), end) : "";
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
