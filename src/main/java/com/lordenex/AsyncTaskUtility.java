/*
 * Runs one HTTP request off the main thread and hands the parsed JSONObject to a callback supplied
 * by the caller. The constructor stores the context, parameter map and URL. getJSONResponse stores
 * the callback and starts an AsyncTaskAction, which shows a blocking spinner, fetches through
 * JSONParser in the background, then dismisses the spinner and delivers the result on the main
 * thread.
 */
package com.lordenex;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.util.HashMap;

import org.json.JSONObject;

public class AsyncTaskUtility {

	private Context context;
	private HashMap<String, String> map;
	private String strURL;
	private CommonCode commonCode;

	private AsyncTaskInterface asyncTaskInterface;

	public AsyncTaskUtility(Context _context, HashMap<String, String> hashMap,
			String str_URL) {
		this.context = _context;
		this.map = hashMap;
		this.strURL = str_URL;
		commonCode = new CommonCode(context);

	}

	/**
	 * When checkInternet() returns false, nothing is started and the callback never runs, so the
	 * caller gets no notification in that case.
	 */
	public void getJSONResponse(AsyncTaskInterface _asyncTaskInterface) {

		this.asyncTaskInterface = _asyncTaskInterface;
		if (commonCode.checkInternet()) {

			new AsyncTaskAction().execute();

		}

	}

	public class AsyncTaskAction extends AsyncTask<String, Void, Void> {

		/**
		 * Written in doInBackground and read in onPostExecute, which AsyncTask calls in that
		 * order.
		 */
		private JSONObject json;
		private ProgressDialog progressBar;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressBar = new ProgressDialog(context);
			// Not cancelable, so the user cannot dismiss the spinner while the request runs.
			progressBar.setCancelable(false);
			progressBar.setMessage("Loading...");
			progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressBar.show();
		}

		@Override
		protected Void doInBackground(String... params) {

			JSONParser parser;
			try {
				parser = new JSONParser();
				json = parser.getJsonObjectFromWebservice(strURL, map);

			} catch (Exception e) {
				e.printStackTrace();
				commonCode.showToast("Error Please try later.");

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);

			if ((progressBar != null) & (progressBar.isShowing())) {
				progressBar.dismiss();
			}

			try {
				System.out.println("Print Json for the Url :- " + json);

				// When json is null, because the parser returned null or threw above, a message is
				// shown instead of calling the callback.
				if (json != null) {

					asyncTaskInterface.getJSONObjectFromAsynTask(json);

				} else {
					commonCode.showToast("Please Enter Valid VIN Number..");

				}

			} catch (Exception e) {
				e.printStackTrace();
				commonCode.showToast("Error Please try later.");

			}

		}

	}

}
