/*
 * Shows the about screen from its layout and supplies the settings menu through the two hooks
 * BaseActivity calls.
 */
package com.pelvovan.ZeusSensorTarot;

import android.os.Bundle;

/**
 * Description: the activity about.
 */

public class AboutActivity extends BaseActivity {

	@Override
	protected void doActivity(Bundle savedInstanceState) {
		setContentView(R.layout.activity_about);
	}

	@Override
	protected int getMenuResource() {
		return R.menu.settings_menu;
	}

}
