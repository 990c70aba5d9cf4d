package com.pelvovan.ZeusSensorTarot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the opened cards; tapping the image opens CardDetailActivity.
 */
public class OpenCardsActivity extends BaseActivity {

	@Override
	protected void doActivity(final Bundle savedInstanceState) {

		setContentView(R.layout.activity_open_cards);

		// get the imageview
		ImageView imageview = (ImageView) findViewById(R.id.imageview_open_cards);

		setOnClickListener(imageview);
	}
    	
	private void setOnClickListener(ImageView imageview) {
		imageview.setOnClickListener(new View.OnClickListener() {
		
		
		// instance method onClick to trigger another activity
			public void onClick(View v) {
				Intent openActivity;			
				// No extras are added, so CardDetailActivity receives no card data from here.
				openActivity = new Intent(v.getContext(),
						CardDetailActivity.class);
				startActivity(openActivity);
			}
		});
	}
	

	// method to call when the layout is clicked
	public void imageClick(View v) {
		Intent openActivity;
		// only one intent
		openActivity = new Intent(v.getContext(), CardDetailActivity.class);
		startActivity(openActivity);

	}
}
