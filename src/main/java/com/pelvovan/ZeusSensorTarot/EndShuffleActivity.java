/*
 * Shows the end-of-shuffle screen with its heading styled bold, 20 sp and centered, and opens the
 * cut-deck screen from imageClick, passing along every extra this screen was started with.
 */
package com.pelvovan.ZeusSensorTarot;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class EndShuffleActivity extends BaseActivity {
	
	@Override
	protected void doActivity(Bundle savedInstanceState) {
		setContentView(R.layout.activity_end_shuffle);
		
		TextView textView_1 = (TextView) findViewById(R.id.textview_1);
		textView_1.setTypeface(typeface_roboto_bold);
		textView_1.setTextSize(20);
		textView_1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
	}

	private void setOnClickListener(ImageView imageView) {
		imageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				imageClick(view);
			}

		});
	}
	
	public void imageClick(View view) {
		Intent intent = new Intent(view.getContext(), CutDeckActivity.class);
		// Forwards this screen's extras so the cut-deck screen receives the same data this one was
		// started with.
		intent.putExtras(getIntent().getExtras());
		startActivity(intent);
	}
	
	
}
