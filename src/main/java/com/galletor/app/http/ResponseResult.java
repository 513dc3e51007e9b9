package com.galletor.app.http;

import java.io.Serializable;

/**
 * 接口返回的统一外壳 {"code": int, "message": String, "result": T}；code 0 为成功。
 */
public class ResponseResult<T> implements Serializable {

	/**
	 * Defaults to 0, which reads as success, so results built in code must set an error code.
	 */
	private int code;
	private String message;
	/**
	 * There is no setter; only deserialization fills this, so results built in code keep a null
	 * result.
	 */
	private T result;

	public ResponseResult() {
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public T getResult() {
		return result;
	}
}
