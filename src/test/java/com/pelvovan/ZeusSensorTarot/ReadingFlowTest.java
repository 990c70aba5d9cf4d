/*
 * Screens are built from explicit intents that carry only the extras under test. Each step is
 * checked through the intent the activity's shadow records next, which follow can turn into the
 * next live screen. Nothing runs on the main looper until idle advances it, so tests idle after
 * touches and clicks that animate. The static helpers serve OtherScreensTest too.
 */
package com.pelvovan.ZeusSensorTarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.pelvovan.animatedgifs.GifDecoderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** The reading flow, each screen started with the intent that the screen before it sends. */
@RunWith(RobolectricTestRunner.class)
public class ReadingFlowTest {

	/**
	 * Only the extras of the given intent are copied onto an explicit intent for cls; setup then
	 * runs create, start and resume.
	 */
	static <T extends Activity> T start(Class<T> cls, Intent extras) {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras);
		return Robolectric.buildActivity(cls, in).setup().get();
	}

	/**
	 * The extra goes under "spread_type", the key the screens read and send on.
	 */
	static Intent spread(int type) {
		return new Intent().putExtra("spread_type", type);
	}

	/**
	 * Consumes the recorded intent, so each call returns the next one, and null once none is left.
	 */
	static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * Compares class names, since the intent holds only the component name.
	 */
	static void assertOpens(Class<?> cls, Intent in) {
		assertEquals(cls.getName(), in.getComponent().getClassName());
	}

	/**
	 * Needs a screen started by a. The new one gets that very intent, so its extras pass on
	 * untouched.
	 */
	static Activity follow(Activity a) throws Exception {
		Intent in = next(a);
		return Robolectric.buildActivity(Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class), in)
				.setup().get();
	}

	/**
	 * Robolectric's paused looper runs tasks only when advanced; this moves its clock by ms and
	 * runs whatever falls due.
	 */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Down time, event time and meta state are all 0, and the coordinates are taken as the
	 * receiving view sees them.
	 */
	static MotionEvent touch(int action, float x, float y) {
		return MotionEvent.obtain(0, 0, action, x, y, 0);
	}

	/** Touches the fan, drags the spawned card and releases it, then lets it fly to its slot. */
	static void pickOne(Activity a) {
		View fan = a.findViewById(R.id.fanedCards);
		int[] at = new int[2];
		fan.getLocationInWindow(at);
		// The touch lands 20 px inside the fan's window position, then drags 40 right and 100 down
		// before release.
		a.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, at[0] + 20, at[1] + 20));
		a.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, at[0] + 60, at[1] + 120));
		a.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, at[0] + 60, at[1] + 120));
		idle(500);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void spreadChoiceShowsItsHelpAndProceedSendsTheSpread() {
		SpreadSelectionActivity a = start(SpreadSelectionActivity.class, new Intent());
		View proceed = a.findViewById(R.id.imageView_Proceed);
		// Proceed stays hidden until a spread has been chosen.
		assertEquals(View.GONE, proceed.getVisibility());

		a.findViewById(R.id.ImageView_spread_type_2).performClick();
		// Choosing a spread opens its help in the activity's pwindow popup and reveals proceed.
		assertTrue(a.pwindow.isShowing());
		ViewGroup popup = (ViewGroup) a.pwindow.getContentView();
		assertEquals("5 Element Spread", ((TextView) popup.findViewById(R.id.textview_help2)).getText().toString());
		assertTrue(((TextView) popup.findViewById(R.id.textview_help4)).getText().toString().contains("Challenge"));
		assertEquals(View.VISIBLE, proceed.getVisibility());
		// The popup's last child closes it.
		popup.getChildAt(popup.getChildCount() - 1).performClick();
		assertFalse(a.pwindow.isShowing());

		a.findViewById(R.id.ImageView_spread_type_5).performClick();
		TableLayout table = a.pwindow.getContentView().findViewById(R.id.tLayout);
		// Spread 5's help is a table of 13 rows.
		assertEquals(13, table.getChildCount());

		proceed.performClick();
		Intent in = next(a);
		assertOpens(ChamberSelectActivity.class, in);
		assertEquals(5, in.getIntExtra("spread_type", 0));
	}

	@Test
	public void chamberChoiceSelectsABubbleAndGoesOnWithTheChart() {
		ChamberSelectActivity a = start(ChamberSelectActivity.class, spread(3));
		ImageView bubbles = a.findViewById(R.id.imageview_chamber_select);
		// A point on the drawable is mapped through the image matrix into view coordinates, so the
		// touch hits the same spot of the picture at any scale.
		float[] karma = { 1078, 269 };
		bubbles.getImageMatrix().mapPoints(karma);
		bubbles.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, karma[0], karma[1]));
		// This touch only swaps the picture to roundnav_karma; nothing starts yet.
		assertEquals(R.drawable.roundnav_karma, shadowOf(bubbles.getDrawable()).getCreatedFromResId());
		assertEquals(null, next(a));

		float[] outside = { 700, 500 };
		bubbles.getImageMatrix().mapPoints(outside);
		// A second touch, at another spot of the picture, goes on to the shuffle.
		bubbles.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, outside[0], outside[1]));
		Intent in = next(a);
		assertOpens(BeginShuffleActivity.class, in);
		assertEquals(3, in.getIntExtra("spread_type", 0));
		Chambers chambers = (Chambers) in.getSerializableExtra("ACTIVITY_DATA");
		// The karma bubble maps to position 2 of the eight chamber values.
		assertEquals(2, chambers.selectedPosition);
		assertEquals(8, chambers.value.length);
	}

	@Test
	public void shuffleAndCutHandTheExtrasOn() throws Exception {
		// ACTIVITY_DATA is a plain string here, so the end of the test can show that it passes
		// through four screens unchanged.
		Activity a = start(BeginShuffleActivity.class, spread(6).putExtra("ACTIVITY_DATA", "chart"));
		a.findViewById(R.id.imageview_begin_shuffle).performClick();
		a = follow(a);
		assertTrue(a instanceof CardShufflingActivity);
		// The animated GIF view is the layout's first child, and clicking it goes on.
		View gif = ((ViewGroup) a.findViewById(R.id.RelativeLayout_cshuffling)).getChildAt(0);
		assertTrue(gif instanceof GifDecoderView);
		assertNotNull(((ImageView) gif).getDrawable());
		gif.performClick();
		a = follow(a);
		assertTrue(a instanceof EndShuffleActivity);
		((ViewGroup) a.findViewById(R.id.textview_1).getParent()).getChildAt(1).performClick();
		a = follow(a);
		assertTrue(a instanceof CutDeckActivity);
		((ViewGroup) a.findViewById(R.id.RelativeLayout_cutdeck)).getChildAt(1).performClick();
		Intent in = next(a);
		assertOpens(PickCardsType6Activity.class, in);
		assertEquals(6, in.getIntExtra("spread_type", 0));
		assertEquals("chart", in.getStringExtra("ACTIVITY_DATA"));

		// Spread 2 cuts to the general pick screen, unlike spread 6.
		a = start(CutDeckActivity.class, spread(2));
		((ViewGroup) a.findViewById(R.id.RelativeLayout_cutdeck)).getChildAt(1).performClick();
		assertOpens(PickCardsActivity.class, next(a));
	}

	@Test
	public void pickingTheCardsCountsDownAndOpensTheSpread() {
		PickCardsActivity a = start(PickCardsActivity.class, spread(3));
		idle(10);
		assertEquals("Pick 10 Cards", text(a, R.id.txtPick));
		// Spread 3 takes 10 cards. Its row label moves to Row 2 after one card, as row 1 holds a
		// single card.
		assertEquals("Row 1", text(a, R.id.textview_1));
		pickOne(a);
		assertEquals("Pick 9 Cards", text(a, R.id.txtPick));
		assertEquals("Row 2", text(a, R.id.textview_1));
		for (int i = 2; i <= 10; i++) {
			// Nothing starts before the tenth card.
			assertEquals(null, next(a));
			pickOne(a);
		}
		// At zero the prompt reads Card, singular.
		assertEquals("Pick 0 Card", text(a, R.id.txtPick));
		Intent in = next(a);
		assertOpens(SpreadSelectedActivity_3.class, in);
		assertEquals(3, in.getIntExtra("spread_type", 0));

		// on this screen the life spread's heap cards land inside their heap
		a = start(PickCardsActivity.class, spread(6));
		idle(10);
		pickOne(a);
		pickOne(a);
		// The last child of mTopContainer is the card just placed.
		View card = a.mTopContainer.getChildAt(a.mTopContainer.getChildCount() - 1);
		// Its Y is 10 px below the first heap area's, within half a pixel.
		assertEquals(a.mSpread6SelectedArea[0].getY() + 10, card.getY(), 0.5);
	}

	@Test
	public void pickingTheLifeChartMovesTheHighlightAlongTheHeaps() {
		PickCardsType6Activity a = start(PickCardsType6Activity.class, spread(6));
		idle(10);
		// One life card comes first, then three heaven cards into heap 1 and three earth cards
		// into heap 2; the tenth pick in all opens the spread.
		assertEquals("Pick 1 Life Card", text(a, R.id.txtPick));
		pickOne(a);
		assertEquals("Pick 3 Heaven Cards", text(a, R.id.txtPick));
		assertEquals("Heaven", text(a, R.id.textview_1));
		ImageView heap1 = a.findViewById(R.id.imageview_container_1);
		ImageView heap2 = a.findViewById(R.id.imageview_container_2);
		assertEquals(R.drawable.highlight_container_vertical, shadowOf(heap1.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.empty_container_horizontal,
				shadowOf(((ImageView) a.findViewById(R.id.imageview_container_6_h)).getDrawable()).getCreatedFromResId());
		// Picks 2 to 4 fill heap 1, after which the highlight moves to heap 2.
		for (int i = 2; i <= 4; i++) {
			pickOne(a);
		}
		assertEquals("Pick 3 Earth Cards", text(a, R.id.txtPick));
		assertEquals(R.drawable.empty_container_vertical, shadowOf(heap1.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.highlight_container_vertical, shadowOf(heap2.getDrawable()).getCreatedFromResId());
		// Picks 5 to 10 complete the ten.
		for (int i = 5; i <= 10; i++) {
			pickOne(a);
		}
		assertOpens(SpreadSelectedActivity_6.class, next(a));
	}

	@Test
	public void eachSpreadLaysOutDistinctCardsThatFlipIntoTheirDetail() {
		Class<?>[] screens = { SpreadSelectedActivity_1.class, SpreadSelectedActivity_2.class, SpreadSelectedActivity_3.class,
				SpreadSelectedActivity_4.class, SpreadSelectedActivity_5.class, SpreadSelectedActivity_6.class };
		for (int type = 1; type <= 6; type++) {
			// Screens are indexed by type - 1, and each screen gets its own type.
			SpreadSelectedActivity a = start(screens[type - 1].asSubclass(SpreadSelectedActivity.class), spread(type));
			idle(10);
			// Card views carry ids 0 to cards - 1, so the last card clicked is cards - 1.
			int cards = Utils.getPickCardsCount(type);
			assertNotNull(a.findViewById(1001));
			View last = a.findViewById(cards - 1);
			last.performClick();
			// 1200 ms lets the flip finish, after which the front image shows.
			idle(1200);
			assertEquals(View.VISIBLE, last.findViewById(R.id.imgFore).getVisibility());
			Intent in = next(a);
			assertOpens(CardDetailActivity.class, in);
			// The clicked index goes with every drawn id, and the set check needs all of them
			// distinct.
			assertEquals(cards - 1, in.getIntExtra(SpreadSelectedActivity.TAG_CARD_SELECTED_ID, -1));
			Set<Integer> ids = new HashSet<Integer>();
			for (int id : in.getIntArrayExtra(SpreadSelectedActivity.TAG_CARD_SELECTED_IDS)) {
				ids.add(id);
			}
			assertEquals(cards, ids.size());

			// Button ids follow the type: for type 3, 2005 opens help and 2004 the spread choice.
			// Types up to 3 use the plain help screen, later ones the table one.
			a.findViewById(2000 + type + 2).performClick();
			assertOpens(type <= 3 ? HelpActivity.class : HelpTableLayoutActivity.class, next(a));
			a.findViewById(2000 + type + 1).performClick();
			assertOpens(SpreadSelectionActivity.class, next(a));
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured as on a phone
	public void cardDetailShowsTheStarAndWhatItsPositionMeans() {
		// spread 5 maps its first card to the tenth position text (the career palace)
		CardDetailActivity a = start(CardDetailActivity.class, spread(5).putExtra("card_seleced_id", 0)
				.putExtra("card_seleced_ids", new int[] { 111, 0 }));
		ImageView image = a.findViewById(R.id.imageview_card_details);
		// Card 111 at index 0 is shown as c_ziwei.
		assertEquals(R.drawable.c_ziwei, shadowOf(image.getDrawable()).getCreatedFromResId());
		// The page is read from the last loadDataWithBaseURL the WebView shadow saw.
		String html = shadowOf((WebView) a.findViewById(R.id.webview_content)).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("<font color=#53381B>Emperor (Zi Wei)</font>"));
		assertTrue(html.contains("<font color=#53381B>Earth</font>"));
		assertTrue(html.contains("The palace of <b>career</b>."));
		assertTrue(html.contains("The star of leadership and honour."));
		((ViewGroup) a.findViewById(R.id.imageView_more).getParent()).getChildAt(0).performClick();
		assertTrue(a.isFinishing());

		// the past's text takes two lines as shown (three with its markup), so it is centred
		a = start(CardDetailActivity.class, spread(1).putExtra("card_seleced_id", 0)
				.putExtra("card_seleced_ids", new int[] { 111, 0, 1 }));
		html = shadowOf((WebView) a.findViewById(R.id.webview_content)).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("align=\"center\"><b>Position:</b>"));
	}

	@Test
	public void helpScreensShowTheSpreadsHeadingAndLines() {
		HelpActivity help = start(HelpActivity.class, spread(3));
		// Both help screens take the heading and lines of the spread they are given.
		assertEquals("Pyramid Spread", text(help, R.id.textview_help2));
		assertTrue(text(help, R.id.textview_help4).startsWith("Row 1 (1 card):"));
		HelpTableLayoutActivity table = start(HelpTableLayoutActivity.class, spread(6));
		assertEquals("Life Chart Spread", text(table, R.id.textview_help2));
		assertTrue(text(table, R.id.textview_help3).startsWith("One life card"));
	}
}
