/*
 * Runs a card-picking screen: touching the fanned deck drops a card back under the finger,
 * dragging moves it, and releasing animates it into its slot in a drop area. Each card flows
 * through showFloatingView, which counts the pick and sets mIsAnimating under mLocker; then
 * onTouchEvent, which drags mFloatingView; then startAnimation, which picks the slot; and finally
 * endAnimation, reached through onAnimationEnd, which clears the flag and updates the prompts.
 * Spread type 6 adds three heaps and a horizontal slot. When the last required card lands, the
 * spread's own result activity starts with this screen's extras.
 */
package com.pelvovan.ZeusSensorTarot;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewPropertyAnimator;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Acts as the listener for its own drop animations, so every finished drop comes back through
 * onAnimationEnd.
 */
public class PickCardsActivity extends BaseActivity implements
		AnimatorListener {
	protected final String TAG = "FanedCards";
	/**
	 * Set once from the spread type in doActivity; both showFloatingView and the slot layout math
	 * rely on it.
	 */
	protected int CARDS_NEED_TO_PICK;
	protected static final int MARGIN_LEFT = 50;
	protected static final int SELECTED_MARGIN_TOP_BOTTOM = 0;
	protected static final int spread6_card_space = 10;
	protected final Object mLocker = new Object();
	/**
	 * True from the moment a card is spawned until its drop animation ends; while it is set,
	 * touches on the deck spawn nothing.
	 */
	protected boolean mIsAnimating = false;
	protected static int CARD_WIDTH = 130;
	/**
	 * Truncated to int: 130 * 1.75 = 227.5 becomes 227.
	 */
	protected static int CARD_HEIGHT = (int) (CARD_WIDTH * 1.75);
	/**
	 * Counts cards that have been spawned, not cards that have landed, because it is incremented
	 * in showFloatingView before the drop runs.
	 */
	protected int mPickedCount = 0;
	protected View mTargetArea;
	/**
	 * The card currently being dragged or dropped, or null between picks; endAnimation clears it.
	 */
	protected View mFloatingView;
	protected TextView mPickText, mGameName, mText1, mText2;
	protected int mSpreadType = -1;
	protected final int SELECTED_HEAPS = 3;
	protected View[] mSpread6SelectedArea = new View[SELECTED_HEAPS];
	protected View mSpread6SelectedAreaHorizontal;
	protected View mFanedCards;
	protected RelativeLayout mTopContainer;

	@Override
	protected void doActivity(Bundle savedInstanceState) {

		setContentView(R.layout.activity_pick_cards);

		Intent intent = getIntent();
		// The extras must carry "spread_type", because this line dereferences the extras without a
		// null check.
		mSpreadType = intent.getExtras().getInt("spread_type");

		CARDS_NEED_TO_PICK = Utils.getPickCardsCount(mSpreadType);

		howtoplaycardsvalues = getHowToPlayCardsValues(mSpreadType);

		final View decorView = getWindow().getDecorView();
		// Posting to the decor view defers layout setup until after doActivity returns, on the UI
		// thread, so the views found by id already exist.
		decorView.post(new Runnable() {

			@Override
			public void run() {
				initLayout();
			}
		});

	}

	protected View createSelectedAreaView1() {

		ImageView imageview_container = (ImageView) findViewById(R.id.imageview_container);
		return imageview_container;
	}

	/**
	 * Builds a strip the width of the screen less both margins and one card tall, at a fixed y;
	 * initLayout uses createSelectedAreaView1 instead.
	 */
	protected View createSelectedAreaView() {
		final Drawable d = getResources()
				.getDrawable(R.drawable.white_container);
		ImageView iv = new ImageView(getApplicationContext());
		iv.setImageDrawable(d);
		iv.setScaleType(ScaleType.FIT_XY);
		int wWidth = getWindowManager().getDefaultDisplay().getWidth();
		int x = MARGIN_LEFT, y = 751;

		AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
				wWidth - MARGIN_LEFT - MARGIN_LEFT, CARD_HEIGHT
						+ SELECTED_MARGIN_TOP_BOTTOM
						+ SELECTED_MARGIN_TOP_BOTTOM, x, y);
		mTopContainer.addView(iv, params);
		return iv;
	}

	protected void initLayout() {
		mTopContainer = (RelativeLayout) findViewById(R.id.topContainer);
		mPickText = (TextView) findViewById(R.id.txtPick);
		mPickText.setText(getResources().getString(R.string.spread_Pick) + " "
				+ CARDS_NEED_TO_PICK + " "
				+ getResources().getString(R.string.spread_Cards));
		mPickText.setTypeface(typeface_roboto_light);
		mPickText.setTextSize(24);
		mPickText.setTextColor(Color.parseColor("#FFFFFF"));
		// For spread 6 the generic "Pick N Cards" text is replaced by the first life-spread
		// prompt, numOfCard 0.
		if (6 == mSpreadType) {
			mPickText.setText(getLifeSpreadPickupDesc(0));
		}

		mText1 = (TextView) findViewById(R.id.textview_1);
		mText2 = (TextView) findViewById(R.id.textview_2);

		// Entries hold two parts split on "|": a plain title, then a body whose [bold], [/bold]
		// and [br] markers become HTML before display.
		String[] desc = howtoplaycardsvalues[0].split("\\|");
		mText1.setText(desc[0]);
		mText2.setText(Html.fromHtml(desc[1].replace("[bold]", "<b>")
				.replace("[/bold]", "</b>").replace("[br]", "<br>")));
		mText1.setTypeface(typeface_roboto_light);
		mText1.setTextSize(18);
		mText2.setTypeface(typeface_roboto_light);
		mText2.setTextSize(18);
		mText2.setGravity(Gravity.CENTER);
		mGameName = (TextView) findViewById(R.id.txtGameName);
		mGameName.setText(getGameName(mSpreadType));
		mGameName.setTypeface(typeface_roboto_bold);
		mGameName.setTextSize(22);

		mFanedCards = findViewById(R.id.fanedCards);
		mFanedCards.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Only ACTION_DOWN is handled, and it spawns a card centred on the touch.
				// Coordinates are the view's position plus the local touch point, which gives a
				// position in the parent container.
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					Log.i(TAG, event.getY() + " raw:" + event.getRawY());
					int x = (int) (v.getX() + event.getX());
					int y = (int) (v.getY() + event.getY());
					showFloatingView(x - CARD_WIDTH / 2, y - CARD_HEIGHT / 2);
					break;
				}// end of switch

				// Returning false leaves the touch unconsumed by this listener.
				return false;
			}
		});

		mTargetArea = createSelectedAreaView1();
		if (6 == mSpreadType) {

			mTargetArea.setVisibility(View.INVISIBLE);

			int wWidth = getWindowManager().getDefaultDisplay().getWidth();
			int wHeight = getWindowManager().getDefaultDisplay().getHeight();
			// Equal gaps between three heaps, each CARD_WIDTH + 40 wide. For example, with a 1080
			// px width: (1080 - 100 - 510) / 2 = 235, so the heaps start at x = 50, 455 and 860.
			int heap_space = (wWidth - MARGIN_LEFT - MARGIN_LEFT - (CARD_WIDTH + 40)
					* SELECTED_HEAPS)
					/ (SELECTED_HEAPS - 1);

			final Drawable d = getResources().getDrawable(
					R.drawable.card_drop_area);
			int[] x_arr = new int[SELECTED_HEAPS];
			int[] y_arr = new int[SELECTED_HEAPS];

			for (int i = 0; i < SELECTED_HEAPS; i++) {

				ImageView iv = new ImageView(getApplicationContext());
				iv.setImageDrawable(d);
				iv.setScaleType(ScaleType.FIT_XY);
				x_arr[i] = (CARD_WIDTH + 40 + heap_space) * i
						+ MARGIN_LEFT;
				// All three heaps share a top edge at the vertical midpoint of the screen.
				y_arr[i] = wHeight / 2;

				AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
						CARD_WIDTH + 40, CARD_HEIGHT + 20, x_arr[i],
						y_arr[i]);
				mSpread6SelectedArea[i] = iv;
				mTopContainer.addView(iv, params);
				iv.setX(x_arr[i]);
				iv.setY(y_arr[i]);
			}// end of for

			// horizontal
			{
				final Drawable horizontalD = getResources().getDrawable(
						R.drawable.spread6_container_horizontal);
				ImageView iv = new ImageView(getApplicationContext());
				iv.setImageDrawable(horizontalD);
				iv.setScaleType(ScaleType.FIT_XY);
				int w = CARD_HEIGHT + 20;
				int h = CARD_WIDTH + 20;
				// Centres the horizontal slot, whose width is one card height; y4 places it one
				// slot height plus 20 px below the heaps' top.
				int x4 = (wWidth - CARD_HEIGHT) / 2 - 10;
				int y4 = wHeight
						/ 2
						+ (CARD_HEIGHT + 20 + 20);
				Log.i(TAG, "mSpread6SelectedAreaHorizontal:" + x_arr + ":" + y_arr);
				AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
						w, h, x4, y4);
				mSpread6SelectedAreaHorizontal = iv;
				mTopContainer.addView(mSpread6SelectedAreaHorizontal, params);
				iv.setX(x4);
				iv.setY(y4);
			}
		}
	}

	/**
	 * Returns the geometry of the drop area in the container's coordinates. startAnimation reads
	 * it after layout, so width and height are measured values.
	 */
	protected float getTargetAreaX() {
		return mTargetArea.getX();
	}

	protected float getTargetAreaY() {
		return mTargetArea.getY();
	}

	protected int getTargetAreaWidth() {
		return mTargetArea.getWidth();
	}

	protected int getTargetAreaHeight() {
		return mTargetArea.getHeight();
	}

	/**
	 * Raw screen coordinates of the touch-down. Only their difference from later raw positions is
	 * used, so mixing them with container-relative start positions stays consistent.
	 */
	float mDownPositionX = 0, mDownPositionY = 0;
	/**
	 * Top-left of the spawned card at the moment it appeared, as set by showFloatingView.
	 */
	int mStartX, mStartY;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Log.i(TAG, "onTouchEvent:" + Thread.currentThread().getId());
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownPositionX = event.getRawX();
			mDownPositionY = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (null != mFloatingView) {
				// The card follows the finger by shifting its start position by the finger's
				// travel. For example, starting at 200 and moving 30 px right gives x = 230.
				float x = (event.getRawX() - mDownPositionX) + mStartX;
				float y = (event.getRawY() - mDownPositionY) + mStartY;
				mFloatingView.setX(x);
				mFloatingView.setY(y);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
			// Every release tries to drop the card; startAnimation does nothing unless a card was
			// spawned.
			startAnimation();
			break;
		}// end of switch
		return super.onTouchEvent(event);
	}

	/**
	 * The animation starts only for a card spawned by showFloatingView. mIsAnimating stays true
	 * until endAnimation, which blocks a new card during the 100 ms drop.
	 */
	protected void startAnimation() {
		synchronized (mLocker) {
			if (!mIsAnimating) {
				return;
			}
		}

		if (null != mFloatingView) {
			// This y applies to every spread except 6: each card lands 80 px below the top of the
			// target area.
			float x, y = getTargetAreaY() + 80;

			if (6 == mSpreadType) {

				// The first spread-6 card lands centred just below the target area's bottom edge.
				// endAnimation then hides it and replaces it with the horizontal card.
				if (1 == mPickedCount) {
					x = getTargetAreaX() + getTargetAreaWidth() / 2
							- CARD_WIDTH / 2;
					y = getTargetAreaY() + getTargetAreaHeight()
							+ SELECTED_MARGIN_TOP_BOTTOM
							+ SELECTED_MARGIN_TOP_BOTTOM + 0;

				} else {

					// Picks 2–4 go to heap 0, 5–7 to heap 1 and 8–10 to heap 2, each card 10, 20
					// or 30 px right of its heap's left edge and 10 px below its top. A pick count
					// of 11 or more would index past the third heap.
					int heap = (mPickedCount - 2) / 3;
					x = mSpread6SelectedArea[heap].getX() + spread6_card_space
							+ spread6_card_space * ((mPickedCount - 2) % 3);
					y = mSpread6SelectedArea[heap].getY() + spread6_card_space;
				}
			} else {

				// cards overlap when they don't all fit into the target area
				if (CARD_WIDTH * CARDS_NEED_TO_PICK > getTargetAreaWidth()) {
					// Steps are spread so the last card's left edge stays inside the area. For
					// example, with width 600 and 5 cards: (600 - 130) / 6 = 78, so pick n lands
					// at X + 78n and pick 5 at X + 390.
					int marginLeft = (getTargetAreaWidth() - CARD_WIDTH)
							/ (CARDS_NEED_TO_PICK + 1);
					x = getTargetAreaX() + mPickedCount * marginLeft;
				}// end of if
				else {
					// Equal gaps around and between the cards. For example, with width 800 and 5
					// cards: (800 - 650) / 6 = 25, so pick 1 lands at X + 25 and pick 5 at X + 25
					// + 155 * 4 = X + 645, ending 25 px from the right edge.
					int marginLeft = (getTargetAreaWidth() - CARD_WIDTH
							* CARDS_NEED_TO_PICK)
							/ (CARDS_NEED_TO_PICK + 1);
					x = getTargetAreaX() + marginLeft
							+ (CARD_WIDTH + marginLeft) * (mPickedCount - 1);
				}// end of else
			}// end of else

			Log.i(TAG, "mPickedCount:" + mPickedCount + " x:" + x + " y:" + y);

			ViewPropertyAnimator animator = mFloatingView.animate().x(x)
					.y(y);
			// The 100 ms drop ends in onAnimationEnd, which calls endAnimation.
			animator.setDuration(100L);
			animator.setListener(this);
			animator.start();
		}
	}

	protected void showFloatingView(int x, int y) {

		// The check and the update happen together under the lock, so a touch during a drop and a
		// touch after the last pick are both ignored, and the count never passes
		// CARDS_NEED_TO_PICK.
		synchronized (mLocker) {
			if (mIsAnimating) {
				return;
			}

			if (mPickedCount >= CARDS_NEED_TO_PICK) {
				return;
			}

			mPickedCount++;
			mIsAnimating = true;
		}

		// Saved so onTouchEvent can add the finger's travel to them.
		mStartX = x;
		mStartY = y;
		final Drawable d = getResources().getDrawable(R.drawable.card_back);
		ImageView iv = new ImageView(getApplicationContext());
		iv.setImageDrawable(d);
		iv.setScaleType(ScaleType.FIT_XY);
		AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
				CARD_WIDTH, CARD_HEIGHT, x, y);

		mTopContainer.addView(iv, params);
		// The relative container keeps only the size of these params, so the card is placed here.
		iv.setX(x);
		iv.setY(y);
		mFloatingView = iv;

	}

	/**
	 * Returns the title and body for the next prompt, keyed by how many cards have been spawned.
	 * Once all are picked, it returns two empty strings.
	 */
	protected String[] getPickTexts() {
		if (mPickedCount == CARDS_NEED_TO_PICK) {
			return new String[] { "", "" };
		} else if (1 == mSpreadType
				|| 2 == mSpreadType
				|| 4 == mSpreadType
				|| 5 == mSpreadType) {
			return howtoplaycardsvalues[mPickedCount].split("\\|");
		} else if (3 == mSpreadType) {
			 // Spread 3 groups its prompts: pick 2 uses entry 1, picks 3–5 use entry 2, picks 6–9
			 // use entry 3, and pick 1 falls through to entry 1.
			 if (2 == mPickedCount) {
				 return howtoplaycardsvalues[1].split("\\|");
			}else if (3 == mPickedCount || 4 == mPickedCount || 5 == mPickedCount) {
				 return howtoplaycardsvalues[2].split("\\|");
			}else if (6 == mPickedCount || 7 == mPickedCount || 8 == mPickedCount || 9 == mPickedCount) {
				return  howtoplaycardsvalues[3].split("\\|");
			}else{
				 return howtoplaycardsvalues[mPickedCount].split("\\|");
			}
		}else if (6 == mSpreadType) {
			// Spread 6 groups picks 2–3, 4–6 and 7–9 onto entries 1, 2 and 3; pick 1 falls through
			// to entry 1.
			if (2 == mPickedCount || 3 == mPickedCount) {
				 return howtoplaycardsvalues[1].split("\\|");
			}else if (4 == mPickedCount || 5 == mPickedCount || 6 == mPickedCount) {
				 return  howtoplaycardsvalues[2].split("\\|");
			}else if (7 == mPickedCount || 8 == mPickedCount || 9 == mPickedCount) {
				return  howtoplaycardsvalues[3].split("\\|");
			}else{
				 return howtoplaycardsvalues[mPickedCount].split("\\|");
			}
		}
		
		return howtoplaycardsvalues[mPickedCount].split("\\|");
	}

	/**
	 * Swaps the given card for a sideways card back inside the horizontal slot, inset 10 px; the
	 * given view is hidden with GONE rather than removed.
	 */
	protected void spread6RotateImage(View v) {

			Log.i(TAG, v.getX() + ":" + v.getY());


			final Drawable d = getResources().getDrawable(
					R.drawable.card_back_horizontal);
			ImageView iv = new ImageView(getApplicationContext());
			iv.setImageDrawable(d);
			iv.setScaleType(ScaleType.FIT_XY);
			int x = (int) (mSpread6SelectedAreaHorizontal.getX()+spread6_card_space);
			int y = (int) (mSpread6SelectedAreaHorizontal.getY() + spread6_card_space);
			AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
					CARD_HEIGHT, CARD_WIDTH, x, y);

			v.setVisibility(View.GONE);
			mTopContainer.addView(iv, params);
			iv.setX(x);
			iv.setY(y);
	}

	protected void endAnimation(boolean cancel) {
		Log.i(TAG, "endAnimation:" + Thread.currentThread().getId());
		synchronized (mLocker) {
			// A null card means no drop is pending, so the count and text are not touched again.
			if (mFloatingView == null) {
				return;
			}

			if (mIsAnimating) {
				mIsAnimating = false;
			}
		}

		// Chooses the plural card label while two or more cards remain; one or zero remaining gets
		// the singular label.
		if (CARDS_NEED_TO_PICK - mPickedCount > 1) {
			mPickText.setText(getResources().getString(
					R.string.spread_Pick)
					+ " "
					+ (CARDS_NEED_TO_PICK - mPickedCount)
					+ " "
					+ getResources().getString(
							R.string.spread_Cards));
		} else {
			mPickText.setText(getResources().getString(
					R.string.spread_Pick)
					+ " "
					+ (CARDS_NEED_TO_PICK - mPickedCount)
					+ " "
					+ getResources().getString(
							R.string.spread_Card));
		}
		
		// Spread 6 overrides that text with the prompt for the next group, using the spawned
		// count.
		if (6 == mSpreadType) {
			mPickText.setText(getLifeSpreadPickupDesc(mPickedCount));
		}
		String[] texts = getPickTexts();
		mText1.setText(texts[0]);
        
        mText2.setText(Html.fromHtml( texts[1].replace("[bold]", "<b>").replace("[/bold]", "</b>").replace("[br]", "<br>")));
        mText2.setGravity(Gravity.CENTER);

		if (6 == mSpreadType) {
			if (1 == mPickedCount) {// spread6 horizontal only one card
				spread6RotateImage(mFloatingView);
			}
		}
		// Releasing the card lets the next touch-down spawn a new one.
		mFloatingView = null;
		// After the final pick, the extras received by this screen, including spread_type, are
		// passed on to the result activity.
		if(CARDS_NEED_TO_PICK - mPickedCount==0){
			Intent toSpread = null;
			if (1 == mSpreadType) {
				toSpread = new Intent(getApplicationContext(),
						SpreadSelectedActivity_1.class);
			} else if (2 == mSpreadType) {
				toSpread = new Intent(getApplicationContext(),
						SpreadSelectedActivity_2.class);
			} else if (3 == mSpreadType) {
				toSpread = new Intent(getApplicationContext(),
						SpreadSelectedActivity_3.class);
			}else if (4 == mSpreadType) {
				toSpread = new Intent(getApplicationContext(),
						SpreadSelectedActivity_4.class);
			}else if (5 == mSpreadType) {
				toSpread = new Intent(getApplicationContext(),
						SpreadSelectedActivity_5.class);
			}else if (6 == mSpreadType) {
				toSpread = new Intent(getApplicationContext(),
						SpreadSelectedActivity_6.class);
			}
			toSpread.putExtras(getIntent().getExtras());
			startActivity(toSpread);
		}
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		endAnimation(false);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	/**
	 * Returns the spread-6 prompt for the card after numOfCard cards are picked: one life card,
	 * then three each of the heaven, earth and human groups, with the number counting down 3, 2, 1
	 * within a group. For example, numOfCard 4 gives case 5: "Pick 3" plus the earth label. Values
	 * outside 0–9 give an empty string.
	 */
	protected String getLifeSpreadPickupDesc(int numOfCard) {
		String ret = "";
		switch (numOfCard + 1) {
		case 1:
			ret = "" + getResources().getString(R.string.spread_Pick)
					+ " "
					+ 1
					+ " "
					+ getResources().getString(
							R.string.spread_Life)+ " "+getResources().getString(
							R.string.spread_Card);
			break;
		case 2:
			ret = getResources().getString(R.string.spread_Pick)
					+ " "
					+ 3
					+ " "
					+ getResources().getString(
							R.string.spread_Heaven)
					+ " "
					+ getResources().getString(
							R.string.spread_Cards);
			break;
		case 3:
			ret = getResources().getString(R.string.spread_Pick)
					+ " "
					+ 2
					+ " "
					+ getResources().getString(
							R.string.spread_Heaven)
					+ " "
					+ getResources().getString(
							R.string.spread_Cards);
			break;
		case 4:
			ret = getResources().getString(R.string.spread_Pick)
					+ " "
					+ 1
					+ " "
					+ getResources().getString(
							R.string.spread_Heaven)
					+ " "
					+ getResources().getString(
							R.string.spread_Card);
			break;

		case 5:
			ret = getResources().getString(R.string.spread_Pick)
					+ " "
					+ 3
					+ " "
					+ getResources().getString(
							R.string.spread_Earth)
					+ " "
					+ getResources().getString(
							R.string.spread_Cards);
			break;
		case 6:
			ret = getResources().getString(R.string.spread_Pick)
					+ " "
					+ 2
					+ " "
					+ getResources().getString(
							R.string.spread_Earth)
					+ " "
					+ getResources().getString(
							R.string.spread_Cards);
			break;
		case 7:
			ret = getResources().getString(R.string.spread_Pick)
					+ " "
					+ 1
					+ " "
					+ getResources().getString(
							R.string.spread_Earth)
					+ " "
					+ getResources().getString(
							R.string.spread_Card);
			break;
		case 8:
			ret = getResources().getString(R.string.spread_Pick)
					+ " "
					+ 3
					+ " "
					+ getResources().getString(
							R.string.spread_Human)
					+ " "
					+ getResources().getString(
							R.string.spread_Cards);
			break;
		case 9:
			ret = getResources().getString(R.string.spread_Pick)
					+ " "
					+ 2
					+ " "
					+ getResources().getString(
							R.string.spread_Human)
					+ " "
					+ getResources().getString(
							R.string.spread_Cards);
			break;
		case 10:
			ret = getResources().getString(R.string.spread_Pick)
					+ " "
					+ 1 
					+ " "
					+ getResources().getString(
							R.string.spread_Human)
					+ " "
					+ getResources().getString(
							R.string.spread_Card);
			break;
		}// end of switch
		return ret;
	}

}
