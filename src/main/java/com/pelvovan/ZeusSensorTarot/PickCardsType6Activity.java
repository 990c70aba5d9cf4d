/*
 * Runs the card-picking screen for a chosen spread: the user touches the fanned deck, drags the
 * card that appears, and on release it glides into a slot, until the spread's card count is
 * reached and the matching result screen opens. doActivity reads the spread type from the intent
 * extras and defers initLayout until the window is laid out. A touch on the fan calls
 * showFloatingView, the activity's onTouchEvent drags that card, and release calls startAnimation,
 * whose end callback runs endAnimation. mPickedCount and mIsAnimating, guarded by mLocker, tie
 * these steps together, so a new card is only created once the previous one has settled. Slot
 * positions and highlights follow the life spread (type 6): one horizontal slot, then three heaps
 * of three.
 */
package com.pelvovan.ZeusSensorTarot;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Listens to its own card animations, so the end of each settle animation drives the next step of
 * the pick.
 */
public class PickCardsType6Activity extends BaseActivity implements Animator.AnimatorListener {
	protected final String TAG = "FanedCards";

	protected static final int MARGIN_LEFT = 10;
	protected static final int SELECTED_MARGIN_TOP_BOTTOM = 0;

	/**
	 * Guards the check-and-set of mIsAnimating and mPickedCount in showFloatingView, and the flag
	 * reads in startAnimation and endAnimation.
	 */
	protected final Object mLocker = new Object();
	/**
	 * True from the moment showFloatingView creates a card until endAnimation runs after it
	 * settles. While it is set, touches on the fan create no new card, and a release may start the
	 * settle animation.
	 */
	protected boolean mIsAnimating = false;
	protected RelativeLayout mTopContainer;
	protected View mFanedCards;
	protected TextView mText1;
	protected TextView mText2;
	protected TextView mGameName;
	protected TextView mPickText;
	protected View mTargetArea;
	protected View mFloatingView;
	protected ImageView mSpread6SelectedAreaHorizontal;

	/**
	 * With these values CARD_WIDTH is 130 and CARD_HEIGHT is (int)(130 * 1.75) = 227, with the
	 * fraction truncated.
	 */
	static protected int CARD_WIDTH = 120 + 10;
	static protected int CARD_HEIGHT = (int) (CARD_WIDTH * 1.75);
	/**
	 * Horizontal step between cards stacked in one heap: the first, second and third card sit 25,
	 * 50 and 75 pixels from the heap's left edge, before the 16 pixel shift.
	 */
	static protected final int spread6_card_space = 25;

	/**
	 * Counts cards taken so far, including the one being dragged or animated, since
	 * showFloatingView increments it when the card appears.
	 */
	protected int mPickedCount = 0;
	protected int mSpreadType = -1;
	/**
	 * Total cards the chosen spread requires, set once from the spread type in doActivity; picking
	 * stops when mPickedCount reaches it.
	 */
	protected int CARDS_NEED_TO_PICK;

	protected final int SELECTED_HEAPS = 3;
	/**
	 * The three vertical heap slots of the life spread, filled from the layout only when the
	 * spread type is 6.
	 */
	protected ImageView[] mSpread6SelectedArea = new ImageView[SELECTED_HEAPS];

	/**
	 * Raw screen coordinates of the last finger-down, used as the origin of the drag delta in
	 * onTouchEvent.
	 */
	float mDownPositionX = 0;
	float mDownPositionY = 0;

	@Override
	protected void doActivity(Bundle savedInstanceState) {
		setContentView(R.layout.activity_pick_cards_type_6);

		Bundle b = getIntent().getExtras();
		// Spread type chosen on the selection screen (1 to 6); it decides the card count, the
		// texts, the slot layout and which result activity opens.
		mSpreadType = b.getInt(SpreadSelectActivity.TAG_SPREAD_TYPE);

		CARDS_NEED_TO_PICK = Utils.getPickCardsCount(mSpreadType);

		// Entry 0 holds the opening instructions, and later entries are shown as picks progress,
		// each as two parts split on '|'.
		howtoplaycardsvalues = getHowToPlayCardsValues(mSpreadType);
		// layout sizes are only known once the decor view has been laid out
		getWindow().getDecorView().post(new Runnable() {
			@Override
			public void run() {
				initLayout();
			}
		});
	}

	protected View createSelectedAreaView1()
	{
		ImageView iv = (ImageView) findViewById(R.id.imageview_container);
		return iv;
	}

	/**
	 * Builds a white frame as wide as the screen minus a 10 pixel margin on each side and one card
	 * tall (227 pixels with SELECTED_MARGIN_TOP_BOTTOM at 0), and adds it to the top container.
	 */
	protected View createSelectedAreaView() {
		Drawable d = getResources().getDrawable(R.drawable.white_container);
		ImageView iv = new ImageView(getApplicationContext());
		iv.setImageDrawable(d);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);

		int screen_x = getWindowManager().getDefaultDisplay().getWidth();

		int width = screen_x - 2 * MARGIN_LEFT;
		int height = SELECTED_MARGIN_TOP_BOTTOM + CARD_HEIGHT;
		int x = MARGIN_LEFT;
		int y = 1001 - 250;

		AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(width, height, x, y);
		mTopContainer.addView(iv, params);
		return iv;
	}

	protected void initLayout() {
		mTopContainer = (RelativeLayout) findViewById(R.id.topContainer);
		mPickText = (TextView) findViewById(R.id.txtPick);
		mPickText.setText("Pick " + CARDS_NEED_TO_PICK + " Cards");
		mPickText.setTypeface(typeface_roboto_light);
		mPickText.setTextSize(24);
		// The life spread replaces the generic count with its own first prompt, in a smaller size.
		if (6 == mSpreadType){
			mPickText.setText("Pick 1 Life Card");
			mPickText.setTextSize(20);
		}

		//setting white color
		mPickText.setTextColor(Color.parseColor("#FFFFFF"));

		mText1 = (TextView) findViewById(R.id.textview_1);
		mText2 = (TextView) findViewById(R.id.textview_2);

		// The first part of entry 0 goes to the upper text. The optional second part is turned
		// into HTML by mapping [bold], [/bold] and [br] to tags, and an entry with no '|' clears
		// the lower text.
		String [] desc = howtoplaycardsvalues [0].split("\\|");
		mText1.setText(desc[0]);
		if(desc.length > 1) {
			mText2.setText(Html.fromHtml(desc[1].replace("[bold]","<b>").replace("[/bold]","</b>").replace("[br]","<br>")));
		} else {
			mText2.setText("");
		}
		mText1.setTypeface(typeface_roboto_light);
		mText1.setTextSize(18);
		mText2.setTypeface(typeface_roboto_light);
		mText2.setTextSize(18);

		mText2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		mGameName = (TextView) findViewById(R.id.txtGameName);
		mGameName.setText(getGameName(mSpreadType));
		mGameName.setTypeface(typeface_roboto_bold);
		mGameName.setTextSize(24);

		mFanedCards = findViewById(R.id.fanedCards);

		// Only finger-down matters here: it spawns a card centred on the touch point in container
		// coordinates. For example, a touch at (300, 900) relative to the fan's parent puts the
		// card's top-left at (235, 787). Returning false leaves the event unconsumed.
		mFanedCards.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					Log.i(TAG, event.getY() + " raw:" + event.getRawY());
					int x = (int) (v.getX() + event.getX());
					int y = (int) (v.getY() + event.getY());
					showFloatingView(x - CARD_WIDTH / 2, y- CARD_HEIGHT / 2);

					break;
				default:
					break;
				}

				return false;
			}
		});

		if(6 == mSpreadType)
		{
			mSpread6SelectedArea[0] = (ImageView) findViewById(R.id.imageview_container_1);
			mSpread6SelectedArea[1] = (ImageView) findViewById(R.id.imageview_container_2);
			mSpread6SelectedArea[2] = (ImageView) findViewById(R.id.imageview_container_3);
			mSpread6SelectedAreaHorizontal = (ImageView) findViewById(R.id.imageview_container_6_h);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Log.i(TAG, "onTouchEvent:" + Thread.currentThread().getId());
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownPositionX = event.getRawX();
			mDownPositionY = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (mFloatingView != null) {
				// Example: a card created at mStartX 235, with the finger down at raw 300 and now
				// at raw 340, gives x = 340 - 300 + 235 = 275.
				float x = event.getRawX() - mDownPositionX + mStartX;
				float y = event.getRawY() - mDownPositionY + mStartY;

				mFloatingView.setX(x);
				mFloatingView.setY(y);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
			// Called on every release; startAnimation ignores it unless a card is in flight.
			startAnimation();
			break;
		default:
			break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Fixed target rectangle. getTargetAreaY also seeds the default targetY in startAnimation, and
	 * the height works out to 185 + 0 - 45 = 140.
	 */
	protected float getTargetAreaX() {
		return 0;
	}

	protected float getTargetAreaY() {
		return 620;
	}

	protected int getTargetAreaWidth() {
		return 720;
	}

	protected int getTargetAreaHeight() {
		return 185 + 2 * SELECTED_MARGIN_TOP_BOTTOM - 45;
	}

	/**
	 * Top-left position the current card was created at, which is the base for drag offsets.
	 */
	int mStartX;
	int mStartY;

	/**
	 * Sends the current card to its slot over 100 ms, with this activity as listener so that
	 * onAnimationEnd can finish the pick.
	 */
	protected void startAnimation() {
		synchronized (mLocker) {
			if (!mIsAnimating)
				return;
		}

		if (mFloatingView != null) {
			float targetX;
			// Default target of 620 + 0 + 80 = 700, replaced in both branches below.
			float targetY = getTargetAreaY() + SELECTED_MARGIN_TOP_BOTTOM
					+ 80;

			// 1st heap
			if(mPickedCount == 1)
			{
				// The first card goes into the horizontal slot, offset 16 right and 10 down.
				targetX = mSpread6SelectedAreaHorizontal.getX() + 16;
				targetY = mSpread6SelectedAreaHorizontal.getY() + 10;
			}
			else
			{
				// 2nd & 3rd heap
				int areaIndex = (mPickedCount-2) / 3;
				// Picks 2-4, 5-7 and 8-10 fill heaps 0, 1 and 2. Example: pick 6 gives areaIndex
				// (6-2)/3 = 1 and offset ((6-2)%3+1)*25 = 50, so x is heap 1's x + 50 - 16 and y
				// is its y + 12.
				targetX = mSpread6SelectedArea[areaIndex].getX() + (((mPickedCount-2) % 3)+1) * spread6_card_space;
				targetY = mSpread6SelectedArea[areaIndex].getY();
				
				targetX -= 16;
				targetY += 12;
			}
			
			Log.i(TAG, "mPickedCount:" + mPickedCount + " x:" + targetX
							+ " y:" + targetY);

			ViewPropertyAnimator animator = mFloatingView.animate().x(targetX).y(targetY);
			animator.setDuration(100);
			animator.setListener(this);

			animator.start();
		}
	}

	/**
	 * Creates the card for the next pick at the given container position, unless one is still in
	 * flight or the spread already has all its cards. The check and the count increment happen
	 * together under mLocker, so one touch yields at most one card.
	 */
	protected void showFloatingView(int x, int y) {
		synchronized (mLocker) {
			if (mIsAnimating)
				return;
			if (mPickedCount >= CARDS_NEED_TO_PICK)
				return;
			++mPickedCount;
			mIsAnimating = true;
		}
		mStartX = x;
		mStartY = y;

		Drawable d ;
		int width;
		int height;
		
		// Only the first card of a pick session is horizontal, 227 wide by 130 high instead of 130
		// by 227.
		if(1 == mPickedCount){
			// horizontal card: width and height swapped
			d = getResources().getDrawable(R.drawable.card_back_horizontal);
			width = CARD_HEIGHT;
			height = CARD_WIDTH;
		}
		else{
			d = getResources().getDrawable(R.drawable.card_back);
			width = CARD_WIDTH;
			height = CARD_HEIGHT;
		}
		

		ImageView iv =  new ImageView(getApplicationContext());
		iv.setImageDrawable(d);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(width,
				height, x, y);
		mTopContainer.addView(iv, params);
		// The relative container keeps only the size of these params, so the card is placed here.
		iv.setX(x);
		iv.setY(y);
		// endAnimation acts only while this is set, and it clears it after the pick completes.
		mFloatingView = iv;
	}

	/**
	 * Logs the card's position and loads the horizontal card back; the view itself is left
	 * unchanged.
	 */
	protected void spread6RotateImage(View v)
	{
		Log.i(TAG, v.getX() + ":" + v.getY());
		Drawable d = getResources().getDrawable(R.drawable.card_back_horizontal);
	}
	
	/**
	 * Finishes a pick after its settle animation. It clears the busy flag so the next card can be
	 * drawn, updates the prompt and instruction texts for the next card, moves the heap highlight,
	 * and opens the result screen once the last card is placed.
	 */
	protected void endAnimation(boolean cancel) {
		Log.i(TAG, "endAnimation:" + Thread.currentThread().getId());
		synchronized (mLocker) {
			if (mFloatingView == null)
				return;

			if (mIsAnimating)
				mIsAnimating = false;
		}

		
		// Example: with 10 needed, 8 picked gives "Pick 2 Cards" and 9 picked gives "Pick 1 Card";
		// with all picked this yields "Pick 0 Card".
		if((CARDS_NEED_TO_PICK - mPickedCount) > 1)
			mPickText.setText("Pick " + (CARDS_NEED_TO_PICK - mPickedCount) + " Cards");
		else
			mPickText.setText("Pick " + (CARDS_NEED_TO_PICK - mPickedCount) + " Card");
		
		// The life spread overrides that with a prompt naming the next card's group.
		if(6 == mSpreadType)
			mPickText.setText(getLifeSpreadPickupDesc(mPickedCount));
		
		if(6 == mSpreadType)
		{
			if(1 == mPickedCount)
			{
				spread6RotateImage(mFloatingView);
			}
		}
		
		//setting selected image area
		String [] texts = getPickTexts();
		mText1.setText(texts[0]);
		mText2.setText( Html.fromHtml(texts[1].replace("[bold]","<b>").replace("[/bold]","</b>").replace("[br]","<br>")) );
		mText2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		
		// Highlights follow the heap the next card goes to: heap 0 after pick 1, heap 1 after pick
		// 4 and heap 2 after pick 7, matching startAnimation's heap ranges.
		if(1 == mPickedCount)
		{
			mSpread6SelectedArea[0].setImageDrawable(getResources().getDrawable(R.drawable.highlight_container_vertical));
			mSpread6SelectedAreaHorizontal.setImageDrawable(getResources().getDrawable(R.drawable.empty_container_horizontal));
		}
		
		if(4 == mPickedCount)
		{
			mSpread6SelectedArea[0].setImageDrawable(getResources().getDrawable(R.drawable.empty_container_vertical));
			mSpread6SelectedArea[1].setImageDrawable(getResources().getDrawable(R.drawable.highlight_container_vertical));
		}
		
		if(7 == mPickedCount)
		{
			mSpread6SelectedArea[1].setImageDrawable(getResources().getDrawable(R.drawable.empty_container_vertical));
			mSpread6SelectedArea[2].setImageDrawable(getResources().getDrawable(R.drawable.highlight_container_vertical));
		}
				
		// Cleared so a later end callback or release cannot move or finish this card again.
		mFloatingView = null;
		
		// When done, the spread type picks the result activity, and the incoming extras, spread
		// type included, are passed on.
		if(CARDS_NEED_TO_PICK - mPickedCount == 0)
		{

			mSpread6SelectedArea[2].setImageDrawable(getResources().getDrawable(R.drawable.empty_container_vertical));
			Intent in = null;
			
			switch(mSpreadType) {
				case 1: in = new Intent(getApplicationContext(), SpreadSelectedActivity_1.class); break;
				case 2: in = new Intent(getApplicationContext(), SpreadSelectedActivity_2.class); break;
				case 3: in = new Intent(getApplicationContext(), SpreadSelectedActivity_3.class); break; 
				case 4: in = new Intent(getApplicationContext(), SpreadSelectedActivity_4.class); break;
				case 5: in = new Intent(getApplicationContext(), SpreadSelectedActivity_5.class); break;
				case 6: in = new Intent(getApplicationContext(), SpreadSelectedActivity_6.class); break;
			}
			in.putExtras(getIntent().getExtras());
			startActivity(in);		
		}
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	/**
	 * Only a finished animation advances the pick; start, cancel and repeat are ignored.
	 */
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
	 * Builds the prompt for the card after numOfCard. Card 1 is the life card, and cards 2-4, 5-7
	 * and 8-10 count down 3, 2, 1 within the heaven, earth and human groups. Example: after 5
	 * picks, case 6 joins the Pick, 2, Earth and Cards strings; any number outside 1-10, such as
	 * after the tenth pick, gives an empty string.
	 */
	protected String getLifeSpreadPickupDesc(int numOfCard)
	{
		String message = "";
		
		switch(numOfCard+1)
		{
			case 1:
				message =  getResources().getString(R.string.spread_Pick) + " 1 " + getResources().getString(R.string.spread_Life) + " " + getResources().getString(R.string.spread_Card);
				break;
			case 2:
				message =  getResources().getString(R.string.spread_Pick) + " 3 " + getResources().getString(R.string.spread_Heaven) + " " + getResources().getString(R.string.spread_Cards);
				break;
			case 3:
				message =  getResources().getString(R.string.spread_Pick) + " 2 " + getResources().getString(R.string.spread_Heaven) + " " + getResources().getString(R.string.spread_Cards);
				break;
			case 4:
				message =  getResources().getString(R.string.spread_Pick) + " 1 " + getResources().getString(R.string.spread_Heaven) + " " + getResources().getString(R.string.spread_Card);
				break;
			case 5:
				message =  getResources().getString(R.string.spread_Pick) + " 3 " + getResources().getString(R.string.spread_Earth) + " " + getResources().getString(R.string.spread_Cards);
				break;
			case 6:
				message =  getResources().getString(R.string.spread_Pick) + " 2 " + getResources().getString(R.string.spread_Earth) + " " + getResources().getString(R.string.spread_Cards);
				break;
			case 7:
				message =  getResources().getString(R.string.spread_Pick) + " 1 " + getResources().getString(R.string.spread_Earth) + " " + getResources().getString(R.string.spread_Card);
				break;
			case 8:
				message =  getResources().getString(R.string.spread_Pick) + " 3 " + getResources().getString(R.string.spread_Human) + " " + getResources().getString(R.string.spread_Cards);
				break;
			case 9:
				message =  getResources().getString(R.string.spread_Pick) + " 2 " + getResources().getString(R.string.spread_Human) + " " + getResources().getString(R.string.spread_Cards);
				break;
			case 10:
				message =  getResources().getString(R.string.spread_Pick) + " 1 " + getResources().getString(R.string.spread_Human) + " " + getResources().getString(R.string.spread_Card);
				break;
		}
		
		return message;
	}

	/**
	 * Chooses the instruction entry for the next card, split on '|' into upper and lower text;
	 * when every card is picked it returns two empty strings.
	 */
	protected String [] getPickTexts()
	{
		String [] desc = null;
		
		 if(mPickedCount == CARDS_NEED_TO_PICK)
		 {
			 desc = new String [2];
			 desc[0] = "";
			 desc[1] = "";
		 }
		 else if(1 == mSpreadType || 2 == mSpreadType  || 4 == mSpreadType  ||  5 == mSpreadType)
		 {
			 // Spreads 1, 2, 4 and 5 have one entry per pick.
			 desc = howtoplaycardsvalues[mPickedCount].split("\\|");
		 }
		 else if(6 == mSpreadType)
		 {
			 // For the life spread, picks 2-3, 4-6 and 7-9 share entries 1, 2 and 3, one for each
			 // heap the next card goes into. For example, after pick 4 heap 0 is full, so entry 2
			 // is shown. Pick 1 falls to the else branch and also uses entry 1.
			 if(mPickedCount == 2 || mPickedCount == 3)
				 desc = howtoplaycardsvalues[1].split("\\|");
			 else if(mPickedCount == 4 || mPickedCount == 5 || mPickedCount == 6)
				 desc = howtoplaycardsvalues[2].split("\\|");
			 else if(mPickedCount == 7 || mPickedCount == 8 || mPickedCount == 9)
				 desc = howtoplaycardsvalues[3].split("\\|");
			 else
				 desc = howtoplaycardsvalues[mPickedCount].split("\\|");
		 }
		 else if(3 == mSpreadType)
		 {
			 // Spread 3 maps pick 2, picks 3-5 and picks 6-9 onto entries 1, 2 and 3; other counts
			 // index by mPickedCount directly.
			 if(2 == mPickedCount)
				 desc = howtoplaycardsvalues[1].split("\\|");
			 else if(3 == mPickedCount || 4 == mPickedCount || 5 == mPickedCount)
				 desc = howtoplaycardsvalues[2].split("\\|");
			 else if(6 == mPickedCount || 7 == mPickedCount || 8 == mPickedCount || 9 == mPickedCount)
				 desc = howtoplaycardsvalues[3].split("\\|");
			 else
				 desc = howtoplaycardsvalues[mPickedCount].split("\\|");
			 	
		 }
		 else
	        desc = howtoplaycardsvalues[mPickedCount].split("\\|");
		 
		 return desc;
	}

}
