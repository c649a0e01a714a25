package com.lordenex;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

/**
 * Posts form parameters (URL-encoded, the default type of a POST) to a web service and reads its
 * answer as a JSON object.
 */
public class JSONParser {

	public JSONObject getJsonObjectFromWebservice(String _url,
			Map<String, String> _params) throws Exception {

		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> entry : _params.entrySet()) {
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}

		HttpURLConnection connection = (HttpURLConnection) new URL(_url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.toString().getBytes("UTF-8"));
		}
		// getInputStream throws on an error status.
		try (InputStream in = connection.getInputStream()) {
			return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
		} finally {
			connection.disconnect();
		}
	}
}
