/*
 * Sends one HTTP request with AsyncHttpClient and hands the outcome to a Handler. The constructor
 * stores the URL, parameters, message id, Handler and response Type. httpGet or httpPost adds the
 * shared signed parameters and sends the request. Either callback builds a ResponseResult and
 * posts it with what set to the id.
 */
package com.galletor.app.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galletor.app.R;
import com.galletor.app.dao.UserInfoDao;
import com.galletor.app.utils.ApplicationUtils;
import com.galletor.app.utils.PrefrencesDataUtil;
import com.galletor.app.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.TreeMap;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

/**
 * 请求网络的工具类封装
 */
public class HttpNewUtils {

	private static final String TAG = "HttpNewUtils";
	private Handler handler;
	private int id;
	// 请求返回的数据类型;
	private Type responseType;
	private Context context;
	private String requestUrl;
	private RequestParams requestParams;
	private AsyncHttpClient httpUtils;
	// 用于封装handler的消息
	final Message message = new Message();
	PrefrencesDataUtil appDataSP;
	public HttpNewUtils(Context context, RequestParams paramMap, String requetUrl, int msgFlag, Handler handler,
						Type type) {
		requestParams = paramMap;
		requestUrl = requetUrl;
		this.context = context;
		this.id = msgFlag;
		this.handler = handler;
		this.responseType = type;
		// The timeout is in milliseconds, so requests give up after 50 seconds.
		httpUtils = new AsyncHttpClient();// 网络请求工具设置超时
		httpUtils.setTimeout(50000);
      appDataSP = new PrefrencesDataUtil(context);
	}

	/**
	 * HTTP POST请求
	 */
	public RequestHandle httpPost() {
		// Parameters are added and signed before the checks below, so the signature is computed
		// with clientType and token present even when they are then removed.
		addPublicParams();
		// URLs such as the account-edit one already carry clientType=3 in their query, so the body
		// copy is dropped.
		if(requestUrl.contains("clientType=3"))
			requestParams.remove("clientType");
		if(requestUrl.contains("token="))
			requestParams.remove("token");
		return httpRequesPost();
	}

	/**
	 * HTTP GET请求
	 */
	public RequestHandle httpGet() {
		addPublicParams();
		return httpRequesGet();
	}

	private RequestHandle httpRequesGet() {
		return httpUtils.get(requestUrl, requestParams, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] header, String responseString) {
				onSuccessResp(statusCode, responseString);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
				onFailResp();
			}
		});
	}

	/**
	 * Only status 200 is parsed with responseType; any other success status, for example 204,
	 * yields ERR_RESPONSE with the request_error text. Without a Handler the reply is discarded.
	 */
	private void onSuccessResp(int statusCode, String responseString) {
		if (handler != null) {
			ResponseResult result;
			if (statusCode == HttpStatus.SC_OK) {
				result = JsonParseUtils.jsonToObject(responseString, responseType);
			} else {
				result = new ResponseResult();
				result.setCode(HttpResponseStatus.ERR_RESPONSE);
				result.setMessage(context.getResources().getString(R.string.request_error));
			}
			Message msg = new Message();
			msg.what = id;
			msg.obj = result;
			handler.sendMessage(msg);
		}
	}

	private RequestHandle httpRequesPost() {
		return httpUtils.post(requestUrl, requestParams, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				onSuccessResp(statusCode, responseString);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				onFailResp();
			}
		});
	}

	/**
	 * A failure always produces ERR_RESPONSE with the request_error text, posted through the
	 * shared message field instead of a fresh Message.
	 */
	private void onFailResp() {
		if (handler != null) {
			// 网络请求失败
			ResponseResult result = new ResponseResult();
			result.setCode(HttpResponseStatus.ERR_RESPONSE);
			result.setMessage(context.getResources().getString(R.string.request_error));
			message.what = id;
			message.obj = result;
			handler.sendMessage(message);
		}
	}

	private void addPublicParams() {
		// The token is sent only when StringUtil.isNull reports it present; the other public
		// fields are added on every call.
		String token = UserInfoDao.instance(context).getToken();
		int version = ApplicationUtils.getVersionCode(context);
		if (!StringUtil.isNull(token))
			requestParams.put("token",token);
		requestParams.put("clientType", 3);
		requestParams.put("appVersion", version);
		requestParams.put("appId", "yxg.v1.0");
		// sign holds a placeholder while the map is read, then is overwritten with what
		// SignUtils.verifySign computes from that map.
		requestParams.put("sign", "xxxx");
		// 生成签名，文件参数不参与签名
		TreeMap<String, String> params = requestParams.getUrlParams();
		params.remove("file1");
		params.remove("file2");
		params.remove("file");
		params.remove("headPicFile");
		requestParams.put("sign", SignUtils.verifySign(params));
	}


}
