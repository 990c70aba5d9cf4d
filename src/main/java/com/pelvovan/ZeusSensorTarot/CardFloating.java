package com.pelvovan.ZeusSensorTarot;

import android.content.Context;

/**
 * Description: the template for activity extending to FloatingWindow.
 */
public class CardFloating extends FloatingWindow {

	/**
	 * @param c
	 * @param width
	 * @param height
	 */
	public CardFloating(Context c, int width, int height) {
		super(c, width, height);
	}

	/**
	 * Both hooks are empty; this subclass only passes the size through to FloatingWindow.
	 */
	@Override
	protected void onCreate() {

	}

	@Override
	protected void onDestroy() {

	}


}
