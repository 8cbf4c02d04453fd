/*
 * A manual runner, not an assertion test. It resolves the launcher activity from the package
 * manager instead of naming a class, then follows whatever the search does. It prints either the
 * refusal toast or the three result fields of the activity the search started.
 */
package com.calnelix.ji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as its host would: mounts external storage, launches the launcher activity from
 * the manifest, types -Dnum into the field, presses 查询 and prints what the user would see.
 * Run with: mvn -q test -Dtest=Start -Dnum=13812345678
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws if the launcher class is not an Activity.
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity app = Robolectric.buildActivity(main, launch).setup().get();
		((TextView) app.findViewById(R.id.editText_num)).setText(System.getProperty("num", ""));
		app.findViewById(R.id.btnSearch).performClick();
		// Any toast means the search was refused, so the message is printed and there is no intent
		// to follow.
		if (ShadowToast.getLatestToast() != null) {
			System.out.println(ShadowToast.getTextOfLatestToast());
			return;
		}
		Intent next = shadowOf(app).getNextStartedActivity();
		Class<? extends Activity> shown = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		Activity result = Robolectric.buildActivity(shown, next).setup().get();
		// The fields print in this order: number, result, explanation.
		for (int id : new int[] {R.id.test_num, R.id.test_jx, R.id.test_exp}) {
			System.out.println(((TextView) result.findViewById(id)).getText());
		}
	}
}
