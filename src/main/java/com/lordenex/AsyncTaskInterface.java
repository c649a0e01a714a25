/*
 * Callback contract that receives the parsed JSON response from a background request.
 */
package com.lordenex;

import org.json.JSONObject;

public abstract class AsyncTaskInterface {

	public abstract void getJSONObjectFromAsynTask(JSONObject obj);
}
