/*
 * Robolectric tests of the Showji result screen, always reached the way the app reaches it: show()
 * runs a search on ji and builds Showji from the intent ji started. The displayed fields are
 * checked against rows read directly from the SQLite file under external storage. Other tests
 * cover the copy, SMS, back and unwritable-storage paths.
 */
package com.calnelix.ji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowjiTest {
	/** Opens Showji as ji does: the number typed into ji, 查询 pressed, ji's intent launched. */
	private Showji show(String number) {
		// There is no @Before, so every call mounts storage itself.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ji app = Robolectric.buildActivity(ji.class).setup().get();
		((EditText) app.findViewById(R.id.editText_num)).setText(number);
		app.findViewById(R.id.btnSearch).performClick();
		return Robolectric.buildActivity(Showji.class, shadowOf(app).getNextStartedActivity()).setup().get();
	}

	private static String text(Showji screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * This is the exact text that both the copy and the SMS buttons are expected to produce: three
	 * labelled lines joined by newlines.
	 */
	private static String result(Showji screen) {
		return "测试号码：" + text(screen, R.id.test_num) + "\n测试结果：" + text(screen, R.id.test_jx)
				+ "\n吉凶谏语：" + text(screen, R.id.test_exp);
	}

	private void assertShowsRow(String number, String row) {
		Showji screen = show(number);
		// The test opens this file read-only, so Showji must already have put the database at this
		// path by the time it is set up.
		String path = Environment.getExternalStorageDirectory().getPath() + "/calnelix/dbjx.db";
		SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery("select jx_exp, jx_exp1, jx_exp2 from tjx where jx_num=?", new String[] {row});
		assertTrue(c.moveToFirst());
		assertEquals(number, text(screen, R.id.test_num));
		assertEquals(c.getString(0), text(screen, R.id.test_jx));
		// The explanation field holds jx_exp1 and jx_exp2 joined by a newline.
		assertEquals(c.getString(1) + "\n" + c.getString(2), text(screen, R.id.test_exp));
		c.close();
		db.close();
	}

	@Test
	public void showsTheRowOfTheLastFourDigitsModulo80() {
		// 13812345678 ends in 5678, and 5678 mod 80 = 5678 − 5600 = 78; for "95" the result is 95
		// mod 80 = 15.
		assertShowsRow("13812345678", "78");
		assertShowsRow("95", "15");
	}

	@Test
	public void copyPutsTheResultOnTheClipboard() {
		Showji screen = show("13812345678");
		screen.findViewById(R.id.btncopy).performClick();
		ClipboardManager clip = screen.getSystemService(ClipboardManager.class);
		String result = result(screen);
		assertEquals(result, clip.getText().toString());
		assertTrue(result.startsWith("测试号码：13812345678\n测试结果："));
		assertEquals("测试结果已复制到剪贴板！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void smsSendsTheResult() {
		Showji screen = show("13812345678");
		screen.findViewById(R.id.btnsms).performClick();
		Intent sms = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// The URI carries no recipient, so only the body is filled in.
		assertEquals("smsto:", sms.getDataString());
		assertEquals(result(screen), sms.getStringExtra("sms_body"));
	}

	@Test
	public void unwritableStorageClosesTheScreenWithAToast() throws Exception {
		// A plain file named calnelix blocks creation of the directory. The assertion also proves
		// storage starts empty in each test, because createNewFile returns false for an existing
		// file.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "calnelix").createNewFile());
		Showji screen = show("13812345678");
		assertEquals("无SD卡或不可用，请检查！", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void backFinishes() {
		Showji screen = show("1234");
		screen.findViewById(R.id.btnback).performClick();
		assertTrue(screen.isFinishing());
	}
}
