/*
 * Image widget built in code that plays the animation resource each time a touch first goes down
 * on it.
 */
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

public class AnimatedImage extends ImageView {

	public AnimatedImage(Context context) {

		super(context);

		final Animation buttonAnimation = AnimationUtils.loadAnimation(
				getContext(), R.anim.animation);

		this.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
					startAnimation(buttonAnimation);

				// Returning false leaves the event unconsumed, so the view's own touch and click
				// handling still run after the animation starts.
				return false;
			}
		});

	}

}
