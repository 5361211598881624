/*
 * Sends one form-encoded POST and returns the whole response body as a UTF-8 string. It yields
 * null and logs when the status is not 200 or when any IOException is thrown while building,
 * sending or reading, so callers only need to check for null.
 */
package com.lorlavio.life.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

public class HttpUtil {

	private static final String LOG_TAG = "lorlavio.com";

	/**
	 * 表单方式 POST，返回响应内容，失败时返回 null
	 */
	public static String post(String url, List<NameValuePair> params) {
		try {
			StringBuilder form = new StringBuilder();
			for (NameValuePair param : params) {
				if (form.length() > 0) {
					form.append('&');
				}
				// Names and values are UTF-8 percent-encoded with spaces as plus signs, and pairs
				// are joined by '&': (q, "a b") and (p, 1) give q=a+b&p=1. An empty list sends an
				// empty body.
				form.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			// Only 200 counts as success; any other status, other 2xx codes included, returns null
			// and the body is never read.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Log.e(LOG_TAG, "post " + url + " answered " + conn.getResponseCode());
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				body.write(buffer, 0, len);
			}
			in.close();
			// The body is decoded as UTF-8 whatever charset the response declares.
			return body.toString("UTF-8");
		} catch (IOException e) {
			Log.e(LOG_TAG, "post " + url + " failed:" + e);
			return null;
		}
	}
}
