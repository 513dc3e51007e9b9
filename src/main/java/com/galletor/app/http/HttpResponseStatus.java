/*
 * Status codes placed in ResponseResult; OK and ERR_DEFAULT share the value 0.
 */
package com.galletor.app.http;

public interface HttpResponseStatus {
	int OK = 0; 
	int ERR_DEFAULT = 0; 
	int ERR_JSON = 101;      // json解析错误
	int ERR_RESPONSE = 102;  // 服务器返回错误
	int ERR_TOKEN_OVERDUE = 301;
	int NEED_LOGIN = -999;
	int RE_NEED_LOGIN = -100;
}
