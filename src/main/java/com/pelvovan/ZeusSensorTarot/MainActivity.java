/*
 * Runs a card-picking screen. Twenty-five identical card images are laid out overlapping in an
 * AbsoluteLayout, and touching one adds a floating copy at that card's place. onTouch does not
 * consume the gesture, so the activity's onTouchEvent drags the copy and, on release, animates it
 * into a row near the bottom. The animation callbacks then count the pick and clear mFloatingView
 * for the next one, until CARDS_PICK cards are placed.
 */
package com.pelvovan.ZeusSensorTarot;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends Activity implements View.OnTouchListener,
		Animator.AnimatorListener {

	private final String TAG = "MainActivity";

	/**
	 * Raw screen coordinates of the last ACTION_DOWN, used as the origin of the drag movement.
	 */
	float mDownPositionX = 0;
	float mDownPositionY = 0;
	/**
	 * Layout position where the floating card was created; the drag adds the finger's movement to
	 * it.
	 */
	int mStartX;
	int mStartY;
	private static final int CARD_WIDTH = 200;
	private static final int CARD_HEIGHT = 300;
	private static final int SPACE = 30;
	private static final int MARGIN_LEFT = 0;
	private static final int MARGIN_TOP = 0;
	private int CARDS_PICK = 3;

	/**
	 * Cards placed so far. It selects the slot in the bottom row and stops new floating cards once
	 * it reaches CARDS_PICK.
	 */
	private int mPickedCount = 0;
	/**
	 * The card being dragged or animated, or null when there is none; only null allows a new copy.
	 */
	private View mFloatingView;

	private TextView mPickText;

	private VelocityTracker mTracker;
	private AbsoluteLayout mTopContainer;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_pickupcards_3);
		mTopContainer = (AbsoluteLayout) findViewById(R.id.topContainer);
		mPickText = (TextView) findViewById(R.id.txtPick);
		mPickText.setText("Pick " + CARDS_PICK + " Cards");
		Log.i(TAG, mTopContainer.getWidth() + ":" + mTopContainer.getHeight());
		initCards();
	}

	private void initCards() {
		int x = MARGIN_LEFT, y = MARGIN_TOP;

		Drawable d = getResources().getDrawable(R.drawable.c_boshi);

		// Card i gets id i and sits at x = i * 30, so card 24 starts at 720 and each card covers
		// most of the one before. onTouch relies on the id matching this index.
		for (int i = 0; i < 25; i++) {
			ImageView iv = new ImageView(getApplicationContext());
			iv.setImageDrawable(d);
			iv.setId(i);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(CARD_WIDTH,
					CARD_HEIGHT, x + i * SPACE, y);
			iv.setOnTouchListener(this);
			mTopContainer.addView(iv, params);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Created on the first touch and reused for every later gesture until onDestroy.
		if (null == mTracker) {
			mTracker = VelocityTracker.obtain();
		}
		mTracker.addMovement(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownPositionX = event.getRawX();
			mDownPositionY = event.getRawY();
			break;
		// Cancel, outside and up all end the drag the same way: the velocity is logged and the
		// card is sent to its slot.
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
		case MotionEvent.ACTION_UP:
			// Velocity is computed in pixels per second and only logged; the drop position does
			// not depend on it.
			mTracker.computeCurrentVelocity(1000);
			float velocityX = mTracker.getXVelocity();
			float velocityY = mTracker.getYVelocity();
			Log.i(TAG, mTopContainer.getWidth() + ":" + mTopContainer.getHeight());
			Log.i(TAG, "velocityY:" + velocityY);
			startAnimation();
			break;
		case MotionEvent.ACTION_MOVE:
			if (null != mFloatingView) {
				// Adds the finger's movement since the down event to the start point. For example,
				// a down at rawX 500, a current rawX of 560 and a start of 120 give x = 180.
				float x = (event.getRawX()) - mDownPositionX + mStartX;
				float y = (event.getRawY()) - mDownPositionY + mStartY;
				mFloatingView.setX(x);
				mFloatingView.setY(y);

			}
			break;
		}

		return super.onTouchEvent(event);
	}

	@Override
	protected void onDestroy() {
		// The tracker is pooled, so it goes back once the screen is gone.
		if (null != mTracker) {
			mTracker.recycle();
			mTracker = null;
		}
		super.onDestroy();
	}

	private void stopAnimation() {

	}

	private void startAnimation() {

		if (null != mFloatingView) {
			// Centres a row of CARDS_PICK slots using integer division, then picks the slot by
			// count. A width of 1080 gives (1080 - 600) / 2 = 240, so the picks land at 240, 440
			// and 640, all at y 700.
			float x = ((mTopContainer.getWidth() - CARDS_PICK * CARD_WIDTH) / 2
					+ mPickedCount * CARD_WIDTH);
			ViewPropertyAnimator animator = mFloatingView.animate().x(x)
					.y(700);
			animator.setDuration(500);
			animator.setListener(this);
			animator.start();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Rebuilds the card's layout position from its id. For example, id 4 gives 120,
			// matching initCards.
			int x = v.getId() * SPACE + MARGIN_LEFT;
			int y = MARGIN_TOP;
			prepareFloatingView(x, y);
			break;
		}
		return false;
	}

	private void prepareFloatingView(int x, int y) {
		// Only one floating card exists at a time, and none once CARDS_PICK cards have been
		// placed.
		if (null == mFloatingView && mPickedCount < CARDS_PICK) {
			mStartX = x;
			mStartY = y;
			Drawable d = getResources().getDrawable(R.drawable.c_boshi);

			ImageView iv = new ImageView(getApplicationContext());
			iv.setImageDrawable(d);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(CARD_WIDTH,
					CARD_HEIGHT, x, y);
			mFloatingView = iv;
			// Added last, so the copy draws above the fan of cards.
			mTopContainer.addView(mFloatingView, params);

		}
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	/**
	 * Both end and cancel count as a pick. Clearing mFloatingView allows the next pick, and the
	 * placed card stays in the container.
	 */
	private void endAnimation(boolean cancel) {
		if (null != mFloatingView) {
			mPickedCount++;
			// The label counts down; after the first of three picks it reads Pick 2 Cards.
			mPickText.setText("Pick " + (CARDS_PICK - mPickedCount) + " Cards");
			mFloatingView = null;
		}
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		endAnimation(false);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		endAnimation(true);
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

}
