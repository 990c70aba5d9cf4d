/*
 * Each test starts its screen through ReadingFlowTest.start or Robolectric, acts on views or menu
 * items directly, and checks the intent that the activity's shadow records. A following screen
 * therefore runs only where the test builds it from that intent. Time passes only through
 * ReadingFlowTest.idle on the paused main looper, and most touch events come from its touch
 * helper, with down and event time 0.
 */
package com.pelvovan.ZeusSensorTarot;

import static com.pelvovan.ZeusSensorTarot.ReadingFlowTest.assertOpens;
import static com.pelvovan.ZeusSensorTarot.ReadingFlowTest.idle;
import static com.pelvovan.ZeusSensorTarot.ReadingFlowTest.next;
import static com.pelvovan.ZeusSensorTarot.ReadingFlowTest.start;
import static com.pelvovan.ZeusSensorTarot.ReadingFlowTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.pelvovan.ZeusSensorTarot.engine.Term;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

import java.util.Locale;

/** The menus and the screens outside the reading flow. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

	@Test
	public void languageItemIsStoredCheckedAndRestartsTheScreenInIt() {
		AboutActivity a = start(AboutActivity.class, new Intent());
		RoboMenu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		assertTrue(menu.findItem(R.id.prefs_english).isChecked());

		a.onOptionsItemSelected(menu.findItem(R.id.prefs_t_chinese));
		// Choosing a language finishes this screen and starts the same class again, so the new
		// language applies once the screen is rebuilt from that intent.
		assertTrue(a.isFinishing());
		Intent restart = next(a);
		assertOpens(AboutActivity.class, restart);
		try {
			AboutActivity b = Robolectric.buildActivity(AboutActivity.class, restart).setup().get();
			// The rebuilt screen resolves its strings in traditional Chinese, and its menu checks
			// that item and no longer English.
			assertEquals("選", b.getString(R.string.spread_Pick));
			RoboMenu again = new RoboMenu(b);
			b.onCreateOptionsMenu(again);
			assertTrue(again.findItem(R.id.prefs_t_chinese).isChecked());
			assertFalse(again.findItem(R.id.prefs_english).isChecked());

			b.onOptionsItemSelected(again.findItem(R.id.prefs_moreapps));
			Intent store = next(b);
			// The more-apps item opens a view intent on the site_url string.
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals(b.getString(R.string.site_url), store.getDataString());
		} finally {
			// Restoring the English default runs even when an assertion fails, so later tests in
			// the same JVM resolve English strings.
			Locale.setDefault(Locale.ENGLISH);
		}
	}

	@Test
	public void chamberGalleryShowsEachStarsElementDescriptionAndImage() {
		FlipCardsActivity a = start(FlipCardsActivity.class, new Intent());
		Gallery gallery = a.findViewById(R.id.gallery_flip_cards);
		SpinnerAdapter adapter = gallery.getAdapter();
		assertTrue(adapter.getCount() > 0);
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, gallery);
			assertTrue(((TextView) row.findViewById(R.id.star_element)).getText().length() > 0);
			assertTrue(((TextView) row.findViewById(R.id.star_description)).getText().length() > 0);
			assertNotNull(((ImageView) row.findViewById(R.id.star_image)).getDrawable());
		}
		// every star the chart can name has its card
		Class<?>[] names = { Term.Daxing_en.class, Term.Ling_en.class, Term.Hun_en.class, Term.Xiao_en.class, Term.Liu_en.class };
		for (Class<?> stars : names) {
			for (Object star : stars.getEnumConstants()) {
				// Card drawables are named c_ plus the lowercased constant name, so a constant Foo
				// needs c_foo; getIdentifier returns 0 when no such drawable exists.
				String card = star.toString().toLowerCase();
				assertTrue(card, a.getResources().getIdentifier("c_" + card, "drawable", a.getPackageName()) != 0);
			}
		}
	}

	@Test
	public void aboutShowsItsText() {
		AboutActivity a = start(AboutActivity.class, new Intent());
		// The content view's first child is a container whose first child is the about text.
		ViewGroup scroll = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(((TextView) scroll.getChildAt(0)).getText().toString().startsWith("Pick a spread"));
	}

	@Test
	public void pickPrototypeCountsDownItsThreePicks() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		TextView prompt = a.findViewById(R.id.txtPick);
		assertEquals("Pick 3 Cards", prompt.getText().toString());
		for (int picked = 1; picked <= 3; picked++) {
			// Cards carry ids counted down from 23: the first pick touches id 23 and the third
			// touches id 21.
			View card = a.findViewById(24 - picked);
			card.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
			// The card sees the down first. The activity then gets a down, a move and an up, which
			// drag 30 right and 290 down before release.
			a.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
			a.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 300));
			a.onTouchEvent(touch(MotionEvent.ACTION_UP, 40, 300));
			// Advancing the clock a second lets the work posted by the release run before the
			// prompt is read.
			idle(1000);
			assertEquals("Pick " + (3 - picked) + " Cards", prompt.getText().toString());
		}
	}

	@Test
	public void oldSpreadChooserAndTheImageScreensOpenTheNextScreen() {
		SpreadSelectActivity chooser = Robolectric.buildActivity(SpreadSelectActivity.class).setup().get();
		chooser.findViewById(R.id.ImageView_spread_type_4).performClick();
		Intent in = next(chooser);
		assertOpens(ChamberSelectActivity.class, in);
		// The chosen spread rides under TAG_SPREAD_TYPE, so spread 4 arrives as 4.
		assertEquals(4, in.getIntExtra(SpreadSelectActivity.TAG_SPREAD_TYPE, 0));

		SpreadViewActivity view = start(SpreadViewActivity.class, new Intent());
		view.findViewById(R.id.imageview_spread_view).performClick();
		assertOpens(CardDetailActivity.class, next(view));
		OpenCardsActivity open = start(OpenCardsActivity.class, new Intent());
		open.findViewById(R.id.imageview_open_cards).performClick();
		assertOpens(CardDetailActivity.class, next(open));
	}

	@Test
	public void animatedImagesPlayOnTouch() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		ImageView[] images = { new AnimatedImage(a), new AnimatedImageView(a) };
		for (ImageView image : images) {
			// Neither view has an animation until it is touched.
			assertEquals(null, image.getAnimation());
			image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1));
			assertNotNull(image.getAnimation());
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // windows are marked visible, as on a phone
	public void floatingWindowsStayShownThroughFramesAndCloseOnAnOutsideTouchOrBack() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		// Index 0 is set by the Floating subclass and index 1 by the FloatingWindow one; an array
		// lets the anonymous classes write to it.
		boolean[] destroyed = new boolean[2];
		Floating note = new Floating(a, 200, 100) {
			protected void onCreate() { setContentView(new TextView(getContext())); }
			protected void onDestroy() { destroyed[0] = true; }
		};
		FloatingWindow windowNote = new FloatingWindow(a, 200, 100) {
			protected void onCreate() { setContentView(new TextView(getContext())); }
			protected void onDestroy() { destroyed[1] = true; }
		};
		note.show();
		windowNote.show();
		// Idling lets both windows be added and laid out.
		idle(100);
		for (View window : new View[] { note.getContentView(), windowNote.getContentView() }) {
			assertTrue(window.isAttachedToWindow());
			assertTrue(window.isLaidOut());
			// outside touches are reported to the window, also while a touch makes it focusable
			for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
				long now = SystemClock.uptimeMillis();
				window.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
				idle(10);
				// The flag is read back after each action, so both a down and an up must leave it
				// set.
				int flags = ((WindowManager.LayoutParams) window.getLayoutParams()).flags;
				assertTrue((flags & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0);
			}
		}

		View window = note.getContentView();
		// Only the Floating note is checked for the system alert window type.
		assertEquals(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
				((WindowManager.LayoutParams) window.getLayoutParams()).type);
		// An outside touch destroys the note and detaches its content.
		window.dispatchTouchEvent(touch(MotionEvent.ACTION_OUTSIDE, 500, 500));
		idle(100);
		assertTrue(destroyed[0]);
		assertFalse(window.isAttachedToWindow());

		window = windowNote.getContentView();
		// back while the finger is still down: its pending long press goes with the window
		long now = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// A full second lets whatever the touch and the back key posted run before the window is
		// checked.
		idle(1000);
		assertTrue(destroyed[1]);
		assertFalse(window.isAttachedToWindow());
	}

	@Test
	public void pickCountOfAnUnknownSpread() {
		// An unknown type, here 7, gets -1 rather than a card count.
		assertEquals(-1, Utils.getPickCardsCount(7));
	}
}
