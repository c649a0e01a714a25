/*
 * Reads a VIN from a text field and, when the decode button is clicked, opens Deatails with that
 * VIN as the "vin_no" extra.
 */
package com.zentalin.vindecoder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

/**
 * Start screen: the VIN typed here is decoded on the details screen.
 */
public class MainActivity extends Activity {

	private EditText et_vin_no;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		et_vin_no = findViewById(R.id.et_vin_no);
		findViewById(R.id.btn_decode).setOnClickListener(_view -> {
			Intent i = new Intent(this, Deatails.class);
			// Trimmed, so a VIN typed with surrounding spaces is passed on without them.
			i.putExtra("vin_no", et_vin_no.getText().toString().trim());
			startActivity(i);
		});
	}
}
