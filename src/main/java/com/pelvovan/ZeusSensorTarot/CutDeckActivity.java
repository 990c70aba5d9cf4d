/*
 * Plays the card-cut GIF from assets over the cut-deck layout, under a bold centred caption.
 * Tapping the animation opens a card picking screen chosen by the spread_type extra and forwards
 * every incoming extra to it.
 */
package com.pelvovan.ZeusSensorTarot;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvovan.animatedgifs.GifDecoderView;

import java.io.IOException;
import java.io.InputStream;

/**
 * cut the card deck before picking cards.
 */
public class CutDeckActivity extends BaseActivity {
	@Override
	protected void doActivity(Bundle savedInstanceState) {

		// If the asset can't be opened, the error is only printed and the decoder view is built
		// with a null stream.
		InputStream stream = null;
		try {
			// card_cut.gif from assets folder
			stream = getAssets().open("card_cut.gif"); 
		} catch (IOException e) {
			e.printStackTrace();
		}
		

		// The layout must be set before the container and caption are looked up, since
		// findViewById searches the content view.
		setContentView(R.layout.activity_cut_deck);
		
		// We obtain our container
        RelativeLayout mTopContainer = (RelativeLayout) findViewById(R.id.RelativeLayout_cutdeck);

		GifDecoderView gifImageview = new GifDecoderView(this, stream);
		gifImageview.setAdjustViewBounds(true);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		 
		// We add the view with the layout params we just created
		mTopContainer.addView(gifImageview, lp);
		
		TextView textView_1 = (TextView)findViewById(R.id.textview_1);
		textView_1.setTypeface(typeface_roboto_bold);

		textView_1.setTextSize(20.0f);
		textView_1.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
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
		int selectedCardId = getIntent().getExtras().getInt("spread_type");
		
		Intent intent;
		// Spread type 6 has its own picker, PickCardsType6Activity; every other value, including 0
		// when the extra is absent, goes to PickCardsActivity.
		if(6 != selectedCardId)
		{
			intent= new Intent(view.getContext(),
					PickCardsActivity.class);
		}
		else
		{
			intent= new Intent(view.getContext(),
					PickCardsType6Activity.class);
		}
		intent.putExtras(getIntent().getExtras()); 
		startActivity(intent);
	}
}
