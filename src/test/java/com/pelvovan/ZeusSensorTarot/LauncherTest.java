/*
 * One test resolves the launcher entry through the package manager, builds that class with the
 * same intent and checks the logo. print dumps the view tree to standard output, one view per
 * line, indented two spaces per level, with the id's entry name, any text in quotes and "(image)"
 * for image views that show a drawable.
 */
package com.pelvovan.ZeusSensorTarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as the phone would: resolves the manifest's MAIN/LAUNCHER
 * activity, starts it and prints what its screen shows; its logo turns and a tap opens the spread
 * choice.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void start() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		assertNotNull("no launcher activity", info);
		Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		// The intent gains an explicit component, so the activity receives the launcher intent
		// itself; setup drives it through create, start and resume.
		Activity activity = Robolectric.buildActivity(cls, main.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
		System.out.println("Started " + cls.getSimpleName());
		print(activity.getWindow().getDecorView(), "");
		ImageView logo = activity.findViewById(R.id.imageview_content);
		assertNotNull(logo.getDrawable());
		assertNotNull(logo.getAnimation());
		logo.performClick();
		// The shadow records started intents instead of launching them, so the click is checked by
		// the class of the next recorded one.
		assertEquals(SpreadSelectionActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	private static void print(View v, String indent) {
		// Views without an id have NO_ID, which is -1, so only positive ids are looked up as
		// resource names.
		String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
		String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
		String shown = v instanceof ImageView && ((ImageView) v).getDrawable() != null ? " (image)" : "";
		System.out.println(indent + v.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text + shown);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
			}
		}
	}
}
