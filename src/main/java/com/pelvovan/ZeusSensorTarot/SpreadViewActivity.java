package com.pelvovan.ZeusSensorTarot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class SpreadViewActivity extends BaseActivity {

	@Override
	protected void doActivity(Bundle savedInstanceState) {
		setContentView(R.layout.activity_spread_view);

		// load ImageView and set its onclick listener
		ImageView imageview = (ImageView) findViewById(R.id.imageview_spread_view);
		// A tap on the spread image opens CardDetailActivity.
		setOnClickListener(imageview);
	}

	/**
	 * set onclick listener in ImageView
	 * 
	 * @param imageview
	 */
	private void setOnClickListener(ImageView imageview) {
		imageview.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {

				// prepare the intent for the next activity
				Intent intent = new Intent(view.getContext(),
						CardDetailActivity.class);

				// No extras are passed.
				startActivity(intent);
			}
		});
	}

}
