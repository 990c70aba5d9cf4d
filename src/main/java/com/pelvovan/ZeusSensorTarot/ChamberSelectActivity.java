/*
 * Lets the user pick one of eight chamber bubbles on an image, then moves on to the begin-shuffle
 * screen. doActivity builds a Chambers object from the current year's ZiWei chart and attaches
 * onTouch to the image. Each touch is mapped into the image's own pixel space and tested against
 * the bubble squares. A hit selects that chamber and swaps in its highlighted picture; a miss
 * sends the stored selection and the chambers on in the intent.
 */
package com.pelvovan.ZeusSensorTarot;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvovan.ZeusSensorTarot.engine.ChamberFactory;
import com.pelvovan.ZeusSensorTarot.engine.Term;
import com.pelvovan.ZeusSensorTarot.engine.Test;
import com.pelvovan.ZeusSensorTarot.engine.User;
import com.pelvovan.ZeusSensorTarot.engine.ZiWei;
import com.pelvovan.ZeusSensorTarot.engine.ZiWeiEngine;

import java.util.GregorianCalendar;

/**
 * 
 * choose the chamber that the tarot play is about.
 */
public class ChamberSelectActivity extends BaseActivity implements
		View.OnTouchListener {

	static int WIDTH_BASE_ON = 720;
	static int HEIGHT_BASE_ON = 1280;

	/**
	 * Bubble centres are in the drawable's pixel coordinates, not screen pixels; index i is
	 * chamber i and matches BubblesRID[i].
	 */
	private static final Circle ChamberBubbles[] = {
			new Circle(516, 112),
			new Circle(784, 86),
			new Circle(1078, 269),
			new Circle(1152, 577),
			new Circle(977, 855),
			new Circle(365, 861),
			new Circle(148, 614),
			new Circle(158, 276)
	};

	private static final int BubblesRID[] = {
			R.drawable.roundnav_body, R.drawable.roundnav_soul,
			R.drawable.roundnav_karma, R.drawable.roundnav_health,
			R.drawable.roundnav_career, R.drawable.roundnav_relationship,
			R.drawable.roundnav_emotions, R.drawable.roundnav_assets };

	private static final Circle BubbleCtrCircle = new Circle(415.0, 240.0,
			200.0);

	private Chambers chambers = null;
	private ImageView mBubbleImg = null;
	/**
	 * Index into ChamberBubbles and BubblesRID; it stays 0 until a bubble is touched, so a first
	 * touch outside every bubble proceeds with chamber 0.
	 */
	private int mSelectedChamber = 0;

	/**
	 * Does the actual work required of our {@link android.app.Activity#onCreate} lifecycle
	 * method.
	 */
	@Override
	protected void doActivity(Bundle savedInstanceState) {
		this.setContentView(R.layout.activity_chamber_select);

		getIntent().getExtras();

		User anUser = Test.getUser();
		GregorianCalendar now = new GregorianCalendar();
		int nowYear = now.get(GregorianCalendar.YEAR);
		Object[] objs = ZiWeiEngine.getYearTianGanDizi(nowYear);
		// The chart uses the Dizi term at index 1 of the year's result and the "ming" mode, the
		// same as Chambers.recalcLifeChart.
		ZiWei zw = new ZiWei(anUser, "" + nowYear, (Term.Dizi) objs[1], "ming");

		chambers = new Chambers(anUser);
		chambers.value = ChamberFactory.createWith(zw);

		mBubbleImg = (ImageView) findViewById(R.id.imageview_chamber_select);
		mBubbleImg.setOnTouchListener(this);

		mSelectedChamber = 0;

		// the main title
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Light.ttf");
		TextView textView_Ele = (TextView) findViewById(R.id.textView_SelectAChamber);
		textView_Ele.setTypeface(typeface);

		textView_Ele.setTextSize(24.0f);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Explains touch event and determines
		// whether the touch lies within one of
		// the chamber bubbles

		Display display = this.getWindowManager().getDefaultDisplay();
		Point point = new Point();
		display.getSize(point);
		int width = point.x;
		int height = point.y;

		Matrix inverse = new Matrix();
		// Inverting the image matrix turns view coordinates into drawable coordinates, so the
		// fixed bubble centres hold whatever scale or offset the ImageView applies.
		mBubbleImg.getImageMatrix().invert(inverse);

		float[] touchPoint = new float[] { event.getX(), event.getY() };
		System.out.println("touchPoint before=" + touchPoint[0] + ","
				+ touchPoint[1]);
		inverse.mapPoints(touchPoint);
		System.out.println("touchPoint after=" + touchPoint[0] + ","
				+ touchPoint[1]);

		int i;
		for (i = 0; i < ChamberBubbles.length; i++) {
			Circle c = ChamberBubbles[i];
			if (c.inside(touchPoint[0], touchPoint[1])) {
				break;
			}
		}
		// The loop leaves i at the first matching bubble, or at 8 when none matches. Example: a
		// mapped point (700, 500) is more than 100 away on x from every centre, so the next screen
		// opens; (520, 120) lies within 100 of bubble 0 on both axes and selects it.
		if (i >= ChamberBubbles.length) {
			// no bubble was touched: go on with the selected chamber
			Intent intent = new Intent(this, BeginShuffleActivity.class);
			chambers.selectedPosition = mSelectedChamber;
			// Chambers is Serializable, which lets it travel as an extra; selectedPosition is set
			// first so the receiver sees the choice.
			intent.putExtra("ACTIVITY_DATA", chambers);
			intent.putExtras(getIntent().getExtras());
			startActivity(intent);

		} else { // a bubble was touched: select its chamber
			mSelectedChamber = i;
			mBubbleImg.setImageResource(BubblesRID[mSelectedChamber]);
		}

		return false; // return false to indicate we've not consumed the event
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}

}
