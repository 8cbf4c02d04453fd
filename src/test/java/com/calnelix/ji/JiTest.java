/*
 * Robolectric tests of the ji input screen: each test builds a fully set-up ji with external
 * storage mounted, then drives it by typing into the number field and clicking buttons, keys or
 * menu items. The outcome is read back from Robolectric shadows: the latest toast text, the next
 * started intent, the latest alert dialog or the finishing flag.
 */
package com.calnelix.ji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JiTest {
	private ji app;
	private EditText num;

	@Before
	public void open() {
		// Mounted is the default for every test; searchRefusesEmptyTooLongAndNoStorage switches it
		// later, after the activity exists, so the storage check must happen at click time.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		app = Robolectric.buildActivity(ji.class).setup().get();
		num = app.findViewById(R.id.editText_num);
	}

	private String search(String number) {
		num.setText(number);
		app.findViewById(R.id.btnSearch).performClick();
		// Gives null when no toast has been shown in the test, which
		// searchStartsShowjiWithTheNumber relies on.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void opensWithEmptyField() {
		assertEquals("", num.getText().toString());
	}

	@Test
	public void searchRefusesEmptyTooLongAndNoStorage() {
		assertEquals("请先输入数字", search(""));
		// Sixteen digits are refused while the fifteen-digit number in
		// searchStartsShowjiWithTheNumber passes, so fifteen is the largest accepted length.
		assertEquals("输入数字太大，仅输入后4位即可！", search("1234567890123456"));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertEquals("无SD卡或不可用，请检查！", search("13812345678"));
		// None of the three refused searches may have started another activity.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void searchStartsShowjiWithTheNumber() {
		// A null toast means a valid search produces no message at all.
		assertNull(search("138123456789012"));
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(Showji.class.getName(), intent.getComponent().getClassName());
		assertEquals("138123456789012", intent.getStringExtra("TestNum"));
	}

	@Test
	public void resetEmptiesTheField() {
		num.setText("1234");
		app.findViewById(R.id.btnReset).performClick();
		assertEquals("", num.getText().toString());
	}

	@Test
	public void backAsksBeforeFinishing() {
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出", shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The positive click's effect is only checked after the main looper has run its pending
		// work.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(app.isFinishing());
	}

	@Test
	public void rotationRecreatesInsteadOfKilling() {
		Robolectric.buildActivity(ji.class).setup().recreate();
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void aboutMenuShowsAppAbout() {
		// The about item must have item id 0; the flags argument 0 requests no special handling.
		shadowOf(app).getOptionsMenu().performIdentifierAction(0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.app_about), shadowOf(dialog).getMessage());
	}
}
