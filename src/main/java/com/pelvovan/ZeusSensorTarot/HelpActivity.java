/*
 * Shows the help screen for the spread type passed in the launching intent. The type picks one of
 * three layouts and names a string array, spread_type_N. Three entries of that array have their
 * bracket tags turned into HTML and fill the title and two body views, each with its own font and
 * size. imageClick returns to the previous screen.
 */
package com.pelvovan.ZeusSensorTarot;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

public class HelpActivity extends BaseActivity {

	@Override
	protected void doActivity(final Bundle savedInstanceState) {

		// A missing key makes getInt return 0, which falls through to activity_help_1 in the same
		// way as 1 or any other value that is not 2 or 3.
		final int spread_type = getIntent().getExtras().getInt("spread_type");

		if (spread_type == 3) {
			setContentView(R.layout.activity_help_3);
		} else if (spread_type == 2) {
			setContentView(R.layout.activity_help_2);
		} else
			setContentView(R.layout.activity_help_1);

		Resources res = getResources();
		Spanned help2 = null;
		Spanned help3 = null;
		Spanned help4 = null;
		try {
			String spread_id = "spread_type_" + spread_type;
			// When no array with that name exists, getIdentifier returns 0 and getStringArray
			// throws Resources.NotFoundException. The catch below logs it, and all three texts
			// stay null.
			int array_id = res.getIdentifier(spread_id, "array",
					"com.pelvovan.ZeusSensorTarot");
			String[] s = res.getStringArray(array_id);
			// Entries 0, 1 and 2 feed the title view and the two body views; with fewer than three
			// entries every text stays null.
			if (!(s.length < 3)) {
				help2 = Html.fromHtml(s[0].replace("[bold]", "<b>")
						.replace("[/bold]", "</b>").replace("[br]", "<br>"));
				help3 = Html.fromHtml(s[1].replace("[bold]", "<b>")
						.replace("[/bold]", "</b>").replace("[br]", "<br>"));
				// Only this third entry also turns the [table], [tr] and [td] markers into HTML
				// table tags.
				help4 = Html.fromHtml(s[2].replace("[bold]", "<b>")
						.replace("[/bold]", "</b>").replace("[br]", "<br>")
						.replace("[table]", "<table>")
						.replace("[/table]", "</table>")
						.replace("[tr]", "<tr>").replace("[/tr]", "</tr>")
						.replace("[td]", "<td>").replace("[/td]", "</td>"));
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
			System.out
					.println("Error at doActivity to get help text, spread_type is: "
							+ spread_type + " . ");
		}

		Typeface typeface_normal = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Light.ttf");

		TextView textView_help1 = (TextView) findViewById(R.id.textview_help1);
		textView_help1.setTypeface(typeface_normal);
		textView_help1.setTextSize(32);

		TextView textView_help2 = (TextView) findViewById(R.id.textview_help2);
		textView_help2.setText(help2);

		Typeface typeface_bold = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-BoldCondensed.ttf");
		textView_help2.setTypeface(typeface_bold);
		textView_help2.setTextSize(28);

		TextView textView_help3 = (TextView) findViewById(R.id.textview_help3);
		textView_help3.setText(help3);
		textView_help3.setTypeface(typeface_normal);

		textView_help3.setTextSize(20);
		// Lets the body text scroll inside its own view instead of growing it.
		textView_help3.setMovementMethod(new ScrollingMovementMethod());

		TextView textView_help4 = (TextView) findViewById(R.id.textview_help4);
		textView_help4.setText(help4);
		textView_help4.setTypeface(typeface_normal);

		textView_help4.setTextSize(20);
		textView_help4.setMovementMethod(new ScrollingMovementMethod());

		// Runs after the size-20 calls, so spreads 2 and 3 end with size 17 for both bodies.
		if (spread_type == 2 || spread_type == 3) {
			textView_help3.setTextSize(17);
			textView_help4.setTextSize(17);
		}
	}

	// method to call when imageview is clicked
	public void imageClick(View v) {
		// Tapping the image behaves like the back key and leaves this screen.
		onBackPressed();
	}

}
