/*
 * Runs the spread-choosing screen, where a tap on one of six spread icons records a number from 1
 * to 6 in selected_type, reveals the hidden Proceed icon and opens a help popup for that spread.
 * The popup text comes from a string-array resource named after the number, and its layout depends
 * on the number: types 1–3 get four text views, and types 4–6 get a table built row by row.
 * Proceed starts ChamberSelectActivity with the last chosen number, so a spread must be tapped
 * before Proceed can be reached. selected_type and pwindow are shared by the click handlers and
 * the popup code.
 */
package com.pelvovan.ZeusSensorTarot;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class SpreadSelectionActivity extends BaseActivity {

	/**
	 * Extra key under which imageProceedClick passes the chosen spread number to
	 * ChamberSelectActivity.
	 */
	public static final String TAG_SPREAD_TYPE="spread_type";
	//remember which spread selected
	private int selected_type=1;
	private View.OnClickListener popup_cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
        	pwindow.dismiss();
        }
	};
	
	@Override
	protected void doActivity(Bundle savedInstanceState) {
		setContentView(R.layout.activity_spread_selection);

		Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/Roboto-Light.ttf");
		TextView textView_Ele =(TextView)findViewById(R.id.textView_SelectASpread);
		textView_Ele.setTypeface(typeface);
		textView_Ele.setTextSize(24);

		// Proceed button
		ImageView imageView_Proceed = (ImageView) findViewById(R.id.imageView_Proceed);
		// Proceed stays disabled and hidden until imageClick runs, so the first selection is what
		// makes it reachable.
		imageView_Proceed.setEnabled(false);
		imageView_Proceed.setVisibility(View.GONE);
	}

	/**
	 * icon image proceed on click
	 * 
	 * @param view
	 */
	public void imageProceedClick(View view) {
		Intent intent = new Intent(getApplicationContext(),
				ChamberSelectActivity.class);
		// Sends the field value, which keeps the most recent tap; it starts at 1.
		intent.putExtra(TAG_SPREAD_TYPE, selected_type);
		startActivity(intent);
	}

	/**
	 * icon image on click
	 * 
	 * @param view
	 */
	public void imageClick(View view) {
		
		// An id outside these six leaves selected_type as it was, but the Proceed icon and popup
		// below still appear for that earlier value.
		switch (view.getId()) {
		case R.id.ImageView_spread_type_1:
			selected_type =1;
			break;
		case R.id.ImageView_spread_type_2:
			selected_type =2;
			break;
		case R.id.ImageView_spread_type_3:
			selected_type =3;
			break;
		case R.id.ImageView_spread_type_4:
			selected_type =4;
			break;
		case R.id.ImageView_spread_type_5:
			selected_type =5;
			break;
		case R.id.ImageView_spread_type_6:
			selected_type =6;
			break;
		}

		// enable Proceed button
		ImageView imageView_Proceed = (ImageView) findViewById(R.id.imageView_Proceed);
		imageView_Proceed.setEnabled(true);
		imageView_Proceed.setVisibility(View.VISIBLE);
		
		//select a spread and raise help topic
		initiatePopupWindow(findViewById(R.id.tableRow1), selected_type);
	}

	/**
	 * dynamically init a popup window show info about this spread.
	 * @param parentView
	 * @param selected_type
	 */
	public void initiatePopupWindow(View parentView, int selected_type) {
		try {
			// We need to get the instance of the LayoutInflater
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout;
			// Types 1–3 use the layout with textview_help4, and 4–6 use the layout with the
			// tLayout table; the code further down relies on this same split.
			if(selected_type<=3){
				layout = inflater.inflate(R.layout.activity_popup_spread_help_1,
						(ViewGroup) findViewById(R.id.popup_element));
			}else{
				layout = inflater.inflate(R.layout.activity_popup_spread_help_4,
						(ViewGroup) findViewById(R.id.popup_element));
			}

			// calc best size for different spread
			int pWidth = 670;

			// Height is derived from the fixed width: 670 × 1.5 = 1005. Type 3 then gets 1033,
			// types 4 and 5 get 975, type 6 is set to 800, and types 1 and 2 keep 1005.
			double popup_height_scale =1.5;
			int pHeight = (int)(popup_height_scale * pWidth);

			if(selected_type==6)
				pHeight = 800;
			if(selected_type==3)
				pHeight += 28;
			if(selected_type==4 ||selected_type==5)
				pHeight -= 30;

			// Instantiate the popup window, closing the one still shown for an earlier tap
			if (pwindow != null)
				pwindow.dismiss();
			// Passing false makes the popup non-focusable; it is closed through popupCloseClick or
			// by the next tap replacing it.
			pwindow = new PopupWindow(layout, pWidth, pHeight, false);

			Spanned help2 = null;
			Spanned help3 = null;
			Spanned help4 = null;
			String[] values= null;
			int totalValues = 0;
			// getHowToPlayValues reads the field rather than this parameter; they match because
			// imageClick passes the field. It returns null when the array resource is missing.
			values = getHowToPlayValues();
			try {
				// A null array throws NullPointerException here, which the inner catch does not
				// take; the outer catch then ends the method with no popup shown.
				totalValues = values.length;
				// Entry 0 is the heading and entry 1 is the intro. With fewer than three entries,
				// all help texts stay null and the views are shown empty.
				if(totalValues>=3){
					help2 =  Html.fromHtml(values[0].replace("[bold]", "<b>").replace("[/bold]", "</b>").replace("[br]", "<br>"));
					help3 =  Html.fromHtml(values[1].replace("[bold]", "<b>").replace("[/bold]", "</b>").replace("[br]", "<br>"));
					//get a sum string of card info
					if(selected_type<=3){
						StringBuffer cardText= new StringBuffer();
						// Joins every entry from index 2 with [br]; type 1 adds a second [br] for
						// spacing. For example, entries "c1","c2" under type 1 give
						// "c1[br][br]c2[br][br]".
						for(int i=2;i<totalValues;i++){
							cardText.append(values[i]).append("[br]");
							
							//add more line
							if(selected_type==1)
								cardText.append("[br]");
						}
						
						// Converts the bracket tokens to HTML tags in one pass over the joined
						// text before parsing.
						help4 = Html.fromHtml(cardText.toString().replace("[bold]", "<b>").replace("[/bold]", "</b>").replace("[br]", "<br>")
								.replace("[table]", "<table>").replace("[/table]", "</table>").replace("[tr]", "<tr>")
								.replace("[/tr]", "</tr>").replace("[td]", "<td>").replace("[/td]", "</td>") 
								); 
					}
						
				}

			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
				System.out.println("Error at doActivity to get help text, spread_type is: "+selected_type+" . ");
			}

			TextView textView_help1 = (TextView) layout.findViewById(R.id.textview_help1);
			textView_help1.setTypeface(typeface_roboto_light);
			textView_help1.setTextSize(20);

			TextView textView_help2 = (TextView) layout.findViewById(R.id.textview_help2);
			textView_help2.setText( help2);
			textView_help2.setTypeface(typeface_roboto_bold);
			textView_help2.setTextSize(20);

			TextView textView_help3 = (TextView) layout.findViewById(R.id.textview_help3);
			textView_help3.setText( help3);
			textView_help3.setTypeface(typeface_roboto_light);
			textView_help3.setTextSize(16);
			
			TextView textView_help4 =null;
			if(selected_type<=3){
				textView_help4 = (TextView) layout.findViewById(R.id.textview_help4);
				textView_help4.setText(help4);
				textView_help4.setTypeface(typeface_roboto_light);
				textView_help4.setTextSize(16);
			}

			// Only reached with textView_help4 set, since types 2 and 3 fall within the ≤3 branch
			// above; it shrinks both bodies slightly.
			if(selected_type ==2 || selected_type ==3){
				textView_help3.setTextSize(15.5f);
				textView_help4.setTextSize(15.5f);
			}

			// Each entry from index 2 is split on "|" into two cells; for example "A|B" becomes
			// cells "A" and "B". An entry without "|" makes items[1] throw, which the outer catch
			// absorbs, and no popup is shown.
			if(selected_type >3){
				//add dynamic table row
				//Pick the previously defined table layout
				TableLayout table = (TableLayout) layout.findViewById(R.id.tLayout);
				LayoutInflater t_inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

				for(int i=2;i<totalValues;i++){
					String[] items = values[i].split("\\|");

					// Inflated with attachToRoot false so the row takes table layout params, then
					// added explicitly at the end of the loop.
					TableRow row = (TableRow)t_inflater.inflate(R.layout.table_row, table, false);

					// Adding cell 1 at the end of the row (right)
					View v = t_inflater.inflate(R.layout.table_cell, row, false);
					TextView textView_cell_1 =(TextView)v.findViewById(R.id.text_cell);
					textView_cell_1.setText(items[0]);
					row.addView(v);

					// Adding cell 2 at the end of the row (right)
					v = t_inflater.inflate(R.layout.table_cell, row, false);
					TextView textView_cell_2 =(TextView)v.findViewById(R.id.text_cell);
					textView_cell_2.setText(items[1]);

					textView_cell_1.setTypeface(typeface_roboto_bold);
					textView_cell_1.setTextSize(16);
					textView_cell_2.setTypeface(typeface_roboto_bold);
					textView_cell_2.setTextSize(16);

					// The first data row (index 2) is drawn larger, at 18 instead of 16, acting as
					// the table's header.
					if(i==2){
						textView_cell_1.setTextSize(18);
						textView_cell_2.setTextSize(18);
					}

					row.addView(v);

					// Adding row at the end of the table (bottom)
					table.addView(row);
				}
			}

			// Display the popup
			pwindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	* icon image on click : close the popup
	* @param view
	*/
	public void popupCloseClick(View view) {
		// close popup
		pwindow.dismiss();
	}
	
	/**
	 * get popup instruction information for current popup view
	 * 
	 * @return value array
	 */
	private String[] getHowToPlayValues() {

		String[] values= null;

		try {
			// Builds the array name from the field, for example type 4 gives "spread_type_4". An
			// unknown name yields id 0, getStringArray then throws NotFoundException, and null is
			// returned.
			int array_id = this.getResources().getIdentifier("spread_type_"+selected_type, "array", UIUtils.PackageName);
			values= getResources().getStringArray(array_id);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
			System.out.println("Error at doActivity to get help text, spread_type is: "+selected_type+" . ");
		}
		return values;
	}

	/**
	 * set onclick listener in ImageView
	 * 
	 * @param imageview
	 */
	private void setOnClickListener(ImageView imageview) {
		imageview.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
				imageClick(view);
			}
		});
	}

}
