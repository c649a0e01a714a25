/*
 * Robolectric tests for both screens. One types a padded VIN, clicks decode and checks the nine
 * detail fields. Others check the toast for a VIN of the wrong length, the toast when offline with
 * no dialog shown, and that back starts MainActivity and finishes the details screen. Each test
 * goes through details(), which opens Deatails from an intent and waits for its work to finish.
 */
package com.zentalin.vindecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's jobs; decoding needs the VIN service stand-in running.
 */
@RunWith(RobolectricTestRunner.class)
public class VinDecoderTest {

	private Deatails details(Intent _intent) throws InterruptedException {
		Deatails details = Robolectric.buildActivity(Deatails.class, _intent).setup().get();
		// Runs the main looper until the task ends, which dismisses its progress dialog.
		int i = 0;
		// Sleeps 25 ms per round and gives up after 400 rounds, about ten seconds of sleeping, so
		// a dialog that never closes cannot hang the test.
		do {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		} while (ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().isShowing() && ++i < 400);
		return details;
	}

	/**
	 * With no active network info, CommonCode.checkInternet sees null and returns false.
	 */
	private void disconnect() {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
				.setActiveNetworkInfo(null);
	}

	@Test
	public void decodesTheTypedVin() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((EditText) main.findViewById(R.id.et_vin_no)).setText(" 1G1ZD5ST0JF123456 ");
		main.findViewById(R.id.btn_decode).performClick();
		// The click only records the started intent, so the intent is handed to Deatails here to
		// run the screen.
		Deatails details = details(shadowOf(main).getNextStartedActivity());

		String shown = "";
		for (int id : new int[] { R.id.tv_vin_no, R.id.tv_name, R.id.tv_make_year, R.id.tv_eng_type,
				R.id.tv_eng_comp_type, R.id.tv_eng_fual_type, R.id.tv_eng_cyl_type, R.id.tv_eng_size,
				R.id.tv_driveline }) {
			shown += ((TextView) details.findViewById(id)).getText() + " ";
		}
		// Each field's text gets a trailing space, so the nine values give nine spaces, including
		// the one at the end.
		assertEquals("1G1ZD5ST0JF123456 Chevrolet 2018 In-Line Turbo Gasoline 4 1.5 NA ", shown);
	}

	@Test
	public void refusesAVinOfWrongLength() throws Exception {
		details(new Intent().putExtra("vin_no", "1G1ZD5"));
		assertEquals("Please Enter Valid VIN Number..", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saysThereIsNoConnection() throws Exception {
		disconnect();
		details(new Intent().putExtra("vin_no", "1G1ZD5ST0JF123456"));
		assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
		// Null means no dialog was shown at any point in this run.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void backStartsMainActivity() throws Exception {
		disconnect();
		Deatails details = details(new Intent().putExtra("vin_no", "1G1ZD5ST0JF123456"));
		details.onBackPressed();
		assertEquals(MainActivity.class.getName(),
				shadowOf(details).getNextStartedActivity().getComponent().getClassName());
		assertTrue(details.isFinishing());
	}
}
