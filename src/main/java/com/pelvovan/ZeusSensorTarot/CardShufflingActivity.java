package com.pelvovan.ZeusSensorTarot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelvovan.animatedgifs.GifDecoderView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Description: the Card shuffling activity.
 */

public class CardShufflingActivity extends BaseActivity {

	@Override
	protected void doActivity(Bundle savedInstanceState) {
		// If the asset fails to open, the error is only printed and a null stream still reaches
		// GifDecoderView.
		InputStream stream = null;
		try {
			// shuffle.gif from assets folder
			stream = getAssets().open("shuffle.gif");
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Must come before findViewById, which returns null until the layout is set.
		setContentView(R.layout.activity_card_shuffling);

		// We obtain our container
        RelativeLayout mTopContainer = (RelativeLayout) findViewById(R.id.RelativeLayout_cshuffling);

		GifDecoderView gifImageview = new GifDecoderView(this, stream);
		gifImageview.setAdjustViewBounds(true);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);

		// Margins are raw pixels, not scaled for screen density, keeping the animation 150 px from
		// the top and 80 px from the bottom.
		lp.topMargin = 150;
		lp.bottomMargin = 80;

		// We add the view in the rule we just created
		mTopContainer.addView(gifImageview, lp);

		// set click listener
		setOnClickListener(gifImageview);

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
				EndShuffleActivity.class);
		// Forwards all extras unchanged; the incoming intent must carry extras.
		intent.putExtras(getIntent().getExtras());
		startActivity(intent);
	}

}
