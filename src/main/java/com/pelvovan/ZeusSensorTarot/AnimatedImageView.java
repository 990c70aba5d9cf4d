package com.pelvovan.ZeusSensorTarot;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * Description: the widget of animated image.
 */

public class AnimatedImageView extends ImageView {

	public AnimatedImageView(Context context) {
		super(context);

		final Animation imageAnimation = AnimationUtils.loadAnimation(
				getContext(), R.anim.animation);

		this.setOnTouchListener(new OnTouchListener() {

			// Runs for every motion event of a gesture, down, move and up alike, so one tap can
			// restart the animation.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				startAnimation(imageAnimation);

				return false;
			}
		});
	}
}
