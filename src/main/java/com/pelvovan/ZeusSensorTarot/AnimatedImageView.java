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

			// Runs for every motion event of a gesture; only the down starts the animation, so moves
			// and the release don't restart it.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
					startAnimation(imageAnimation);

				return false;
			}
		});
	}
}
