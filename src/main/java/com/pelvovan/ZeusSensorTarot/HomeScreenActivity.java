/*
 * Shows the start screen with a rotating logo. Tapping the logo, or any view wired to imageClick,
 * opens SpreadSelectionActivity. doActivity is the base-class hook that builds this screen.
 * onCreate1 and onCreate2 build it in other ways, from a GIF asset or from an AnimatedImageView,
 * and share the same click wiring. testRandomNumber drives RandomRange in a loop.
 */
package com.pelvovan.ZeusSensorTarot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.pelvovan.ZeusSensorTarot.engine.RandomRange;
import com.pelvovan.animatedgifs.GifDecoderView;

import java.io.IOException;
import java.io.InputStream;

public class HomeScreenActivity extends BaseActivity {

	@Override
	protected void doActivity(final Bundle savedInstanceState) {

		setContentView(R.layout.activity_home_screen);

		// get the imageview
		ImageView imageview = (ImageView) findViewById(R.id.imageview_content);
		
		
		Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);

		// The rotate animation is attached to the logo, then reset and started so it begins from
		// the start.
		imageview.startAnimation(rotate);
		rotate.reset();
		rotate.start();
		
		setOnClickListener(imageview);
		
		
	}
	
	protected void onCreate2(Bundle savedInstanceState) {
		setContentView(R.layout.activity_home_screen);

		AnimatedImageView imageview = new AnimatedImageView(this);

		setOnClickListener(imageview);
	}

	
	protected void onCreate1(Bundle savedInstanceState) {
		// load the animated logo
        InputStream stream = null;
        try {
            stream = getAssets().open("rotate_logo_DD.gif");
        } catch (IOException e) {
            e.printStackTrace();
        }

        GifDecoderView gifImageview = new GifDecoderView(this, stream);


		gifImageview.setBackgroundResource(R.drawable.background_full_screen);
		
		setContentView(R.layout.activity_home_screen);

		// The second setContentView replaces the layout set just above, so only the GIF view with
		// its full-screen background is shown.
		setContentView(gifImageview);

		setOnClickListener(gifImageview);
	}
	
	private void setOnClickListener(ImageView imageview) {
		imageview.setOnClickListener(new View.OnClickListener() {
		
		
		// instance method onClick to trigger another activity
			public void onClick(View v) {
				Intent openActivity;
				// only one intent
				openActivity = new Intent(v.getContext(),
						SpreadSelectionActivity.class);
				// Each tap starts a new SpreadSelectionActivity on top of this screen.
				startActivity(openActivity);
			}
		});
	}
	
	
	// method to call when the layout is clicked
	public void imageClick(View v) {
		Intent openActivity;
		// only one intent
		openActivity = new Intent(v.getContext(), SpreadSelectionActivity.class);
		startActivity(openActivity);

	}

	
	
	/**
	 * Builds ten RandomRange objects with the arguments 12, 0 and 114 and calls generateIntRange
	 * on each; the results are not kept.
	 */
	public void testRandomNumber(){
		
		// to see if it can return what we expect
		int max = 114;
		int loopNum = 10;
		int numbers = 12;
		for (int i = 0; i < loopNum; i++) {				
				RandomRange randomRange = new RandomRange(numbers , 0, max);
				randomRange.generateIntRange();			
		}
		
	}
	
}
