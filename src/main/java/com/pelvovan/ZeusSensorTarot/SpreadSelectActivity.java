package com.pelvovan.ZeusSensorTarot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class SpreadSelectActivity extends Activity {
	
	/**
	 * Key for the int spread type. PickCardsType6Activity reads it with getInt, so the value must
	 * stay an int.
	 */
	public static final String TAG_SPREAD_TYPE = "spread_type";
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		//setting xml file to display below
		setContentView(R.layout.activity_spread_select);
	}
	//image click handler for the six spread images
	public void imageClick(View view) {

		int clickedImage;
		//map the clicked image's ID to a spread type 1-6
		switch (view.getId()) {
		case R.id.ImageView_spread_type_1:  clickedImage = 1; break;
		case R.id.ImageView_spread_type_2:  clickedImage = 2; break;
		case R.id.ImageView_spread_type_3:  clickedImage = 3; break;
		case R.id.ImageView_spread_type_4:  clickedImage = 4; break;
		case R.id.ImageView_spread_type_5:  clickedImage = 5; break;
		case R.id.ImageView_spread_type_6:  clickedImage = 6; break;
		// Any other view falls back to spread type 1.
		default: clickedImage = 1;
		}
		//"ChamberSelectActivity.class" : Activity for Chamber select
		Intent in = new Intent(getApplicationContext(),ChamberSelectActivity.class);
		
		//pass the selected spread type to the next activity
		in.putExtra(TAG_SPREAD_TYPE, clickedImage);
		
		//go to current activity to next activity
		startActivity(in);		
	}
	
	private void setOnClickListener(ImageView imageview){
		imageview.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view){
				//follows the imageClick function
				imageClick(view);
			}
		});
	}
}
