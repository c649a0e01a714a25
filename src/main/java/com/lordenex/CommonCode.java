package com.lordenex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Connectivity check and messages to the user, from any thread.
 */
public class CommonCode {

	private Context context;

	public CommonCode(Context _context) {
		this.context = _context;
	}

	public boolean checkInternet() {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public void showToast(final String _message) {
		// A Toast must be made on the main thread.
		new Handler(Looper.getMainLooper()).post(
				() -> Toast.makeText(context, _message, Toast.LENGTH_LONG).show());
	}

	public void showNoInternetConnection() {
		showToast("No Internet Connection");
	}
}
