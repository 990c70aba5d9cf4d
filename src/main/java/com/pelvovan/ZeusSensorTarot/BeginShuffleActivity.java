/*
 * Shows the begin-shuffle screen; tapping its image opens the card shuffling screen and carries
 * along every extra this activity received.
 */
package com.pelvovan.ZeusSensorTarot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * Description: the activity(Begin shuffle) after select chamber .
 */

public class BeginShuffleActivity extends BaseActivity {

	@Override
	protected void doActivity(Bundle savedInstanceState) {
		setContentView(R.layout.activity_begin_shuffle);
		ImageView imageview = (ImageView) findViewById(R.id.imageview_begin_shuffle);

		// set click listener
		setOnClickListener(imageview);

	}

	/**
	 * add click listener for image view
	 * 
	 * @param imageview
	 */
	private void setOnClickListener(ImageView imageview) {
		imageview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				imageClick(view);
			}
		});
	}

	public void imageClick(View view) {
		Intent intent = new Intent(view.getContext(),
				CardShufflingActivity.class);
		// Copying the incoming extras forwards what earlier screens put in, such as the chambers
		// under ACTIVITY_DATA, to the shuffling screen, which forwards them again.
		intent.putExtras(getIntent().getExtras()); 
		startActivity(intent);
	}

}
