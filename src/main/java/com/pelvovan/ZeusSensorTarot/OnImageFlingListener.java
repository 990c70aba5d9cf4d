package com.pelvovan.ZeusSensorTarot;

import android.view.View;

/**
 * Callbacks around flinging an image; onFlingOut receives a position while the fling is in
 * progress.
 */
public interface OnImageFlingListener {
	/** Fling start */
	boolean onFlingStart(View v);

	/** Fling in progress */
	void onFlingOut(int position);

	/** Fling end */
	void onFlingEnd();
}
