/*
 * Shows the help for spreads 4 to 6 in the same way as HelpActivity, but fills only the title and
 * one body view. The spread type from the intent picks the layout and names the string array
 * spread_type_N. The bracket tags in that array's text become HTML before the views get their
 * fonts and sizes. imageClick returns to the previous screen.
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

public class HelpTableLayoutActivity extends BaseActivity {

	@Override
	protected void doActivity(final Bundle savedInstanceState) {

		final int spread_type = getIntent().getExtras().getInt("spread_type");

		// Only the types 4, 5 and 6 choose a layout in this method, and each test is checked on
		// its own.
		if (spread_type==4)
			setContentView(R.layout.activity_help_4);
	    if (spread_type==5)
	    	setContentView(R.layout.activity_help_5);
	    if (spread_type==6)
	    	setContentView(R.layout.activity_help_6);
		
		
		Resources res = getResources();
		Spanned help2 = null;
		Spanned help3 = null;
		try{
			String spread_id = "spread_type_"+spread_type;
			// If no such array exists, getIdentifier returns 0 and getStringArray throws
			// NotFoundException. That is logged below and leaves both texts null.
			int array_id = res.getIdentifier(spread_id, "array", "com.pelvovan.ZeusSensorTarot");	
			String[] s = res.getStringArray(array_id);		
			// With fewer than three entries both texts stay null; otherwise entries 0 and 1 fill
			// the title and body views.
			if (s.length<3) {
            	
            } else {
            	help2 = Html.fromHtml(s[0].replace("[bold]", "<b>").replace("[/bold]", "</b>").replace("[br]", "<br>"));
    			help3 = Html.fromHtml(s[1].replace("[bold]", "<b>").replace("[/bold]", "</b>").replace("[br]", "<br>"));
    			Html.fromHtml(s[2].replace("[bold]", "<b>").replace("[/bold]", "</b>").replace("[br]", "<br>"));
            }			
		} catch (Resources.NotFoundException e){
			e.printStackTrace();
			System.out.println("Error at doActivity to get help text, spread_type is: "+spread_type+" . ");
		}
		
		
	    Typeface typeface_normal = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
	    TextView textView_help1 = (TextView) findViewById(R.id.textview_help1);	    
	    textView_help1.setTypeface(typeface_normal);
	    textView_help1.setTextSize(32);
	    
	    TextView textView_help2 = (TextView) findViewById(R.id.textview_help2);
	    textView_help2.setText(help2);

	    Typeface typeface_bold = Typeface.createFromAsset(getAssets(), "fonts/Roboto-BoldCondensed.ttf");
	    textView_help2.setTypeface(typeface_bold);
	    textView_help2.setTextSize(28);
	    
	    TextView textView_help3 = (TextView) findViewById(R.id.textview_help3);
	    textView_help3.setText(help3);
	    textView_help3.setTypeface(typeface_normal);
	    
	    textView_help3.setTextSize(20);
	    // Lets the body text scroll inside its view.
	    textView_help3.setMovementMethod(new ScrollingMovementMethod());
	   
	}
	
	// method to call when imageview is clicked
	public void imageClick(View v) {
		onBackPressed();
	}

}
