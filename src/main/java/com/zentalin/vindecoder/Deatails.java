/*
 * Activity that shows decoded vehicle details for a VIN passed in the Intent that launched it.
 * onCreate inflates the layout, starts a banner ad request, binds the TextViews through init and
 * reads the "vin_no" extra. When checkInternet() returns true, it then calls get_vehicle_details.
 * That method posts the VIN through AsyncTaskUtility, and its callback, which runs on the main
 * thread, fills the TextViews from the first entry of the response's styleHolder array.
 */
package com.zentalin.vindecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lordenex.AsyncTaskInterface;
import com.lordenex.AsyncTaskUtility;
import com.lordenex.CommonCode;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Deatails extends Activity {

	private Context context;
	private CommonCode commonCode;
	private TextView tv_vin_no, tv_wmi, tv_vds, tv_make_year, tv_transm_type,
			tv_eng_type, tv_eng_comp_type, tv_eng_fual_type, tv_eng_cyl_type,
			tv_eng_size, tv_front_break_width, tv_break_front, tv_break_rear,
			tv_driveline, tv_steering;
	String vin_number;
	private TextView tv_name;
	private ArrayList<HashMap<String, String>> rug_details = new ArrayList<HashMap<String, String>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.details);

		// Ad code
		AdView mAdView = findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);

		context = Deatails.this;
		commonCode = new CommonCode(context);
		// init must run before the request so that the callback finds the TextViews bound rather
		// than null.
		init();

		// This extra is the only input sent to the service.
		vin_number = getIntent().getExtras().getString("vin_no");

		if (commonCode.checkInternet()) {
			get_vehicle_details();
		} else {
			commonCode.showNoInternetConnection();
		}
	}

	private void init() {

		tv_vin_no = findViewById(R.id.tv_vin_no);
		tv_wmi = findViewById(R.id.tv_wmi);
		tv_vds = findViewById(R.id.tv_vds);
		tv_name = findViewById(R.id.tv_name);
		tv_make_year = findViewById(R.id.tv_make_year);
		tv_transm_type = findViewById(R.id.tv_transm_type);
		tv_eng_type = findViewById(R.id.tv_eng_type);
		tv_eng_comp_type = findViewById(R.id.tv_eng_comp_type);
		tv_eng_fual_type = findViewById(R.id.tv_eng_fual_type);
		tv_eng_cyl_type = findViewById(R.id.tv_eng_cyl_type);

		tv_eng_size = findViewById(R.id.tv_eng_size);
		tv_driveline = findViewById(R.id.tv_driveline);
		tv_steering = findViewById(R.id.tv_steering);

		tv_front_break_width = findViewById(R.id.tv_front_break_width);

		tv_break_front = findViewById(R.id.tv_break_front);
		tv_break_rear = findViewById(R.id.tv_break_rear);
	}

	public void get_vehicle_details() {

		// The request carries a single parameter, vin, taken from the Intent extra.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("vin", vin_number);
		new AsyncTaskUtility(context, map,
				"http://vin-service.example/vin_decoder/decoder.php")
				.getJSONResponse(new AsyncTaskInterface() {

					@Override
					public void getJSONObjectFromAsynTask(JSONObject json) {

						System.out.println("json object :-  " + json);

						rug_details = new ArrayList<HashMap<String, String>>();

						try {
							// getJSONArray throws JSONException when styleHolder is missing or is
							// not an array, so that case reaches the catch below and shows the
							// same error toast.
							if (json.getJSONArray("styleHolder") != null) {

								// Only the first style is used. An empty array throws
								// JSONException, which shows an error.
								JSONObject style = json.getJSONArray(
										"styleHolder").getJSONObject(0);
								// WMI and VDS are shown as the fixed text NA rather than taken
								// from the response.
								tv_vin_no.setText("" + vin_number);
								tv_wmi.setText("NA");
								tv_vds.setText("NA");
								// Each getString throws JSONException if its key is absent, which
								// skips the remaining fields, while views already set keep their
								// new text.
								tv_name.setText(style
										.getString("makeName"));
								tv_make_year.setText(style
										.getString("year"));
								tv_transm_type.setText(style
										.getString("transmissionType"));
								tv_eng_type.setText(style
										.getString("engineType"));
								tv_eng_comp_type.setText(style
										.getString("engineCompressorType"));
								tv_eng_fual_type.setText(style
										.getString("engineFuelType"));
								tv_eng_cyl_type.setText(style
										.getString("engineCylinder"));
								tv_eng_size.setText(style
										.getString("engineSize"));
								tv_driveline.setText(style
										.getString("drivenWheels"));
							} else {
								Toast.makeText(context, "Error Occoured",
										Toast.LENGTH_LONG).show();
							}

						} catch (JSONException e1) {
							e1.printStackTrace();
							Toast.makeText(context, "Error Occoured",
									Toast.LENGTH_LONG).show();
						}

					}
				});

	}

	@Override
	public void onBackPressed() {
		// Back starts MainActivity explicitly and finishes this screen, instead of simply closing
		// this activity.
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
		finish();
	}

}
