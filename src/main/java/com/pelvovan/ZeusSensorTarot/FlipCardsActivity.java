/*
 * Builds a one-element set of chambers from test data, fills in star resources for it, and lists
 * the selected chamber's stars in a Gallery. The action bar tab callbacks tell tabs apart by
 * comparing them by reference with the tab fields.
 */
package com.pelvovan.ZeusSensorTarot;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.widget.Gallery;

import com.pelvovan.ZeusSensorTarot.engine.Chamber;
import com.pelvovan.ZeusSensorTarot.engine.Test;

public class FlipCardsActivity extends BaseActivity implements ActionBar.TabListener {
	/**
	 * Read back from chambers at the selected position once the array is filled, so it is the
	 * object whose stars the gallery shows.
	 */
	Chamber chamber;
	ActionBar.Tab summaryTab;
	ActionBar.Tab luckyStarTab;
	ActionBar.Tab revivalStarTab;
	ActionBar.Tab supportStarTab;
	ActionBar.Tab primaryStarTab;
	Chambers chambers;

	@Override
	protected void doActivity(Bundle savedInstanceState) {
		setContentView(R.layout.activity_flip_cards);
		
		Bundle bundle = getIntent().getExtras();
		chamber = Test.getTestChamber();
		
		chambers = new Chambers(Test.getUser());
		
		// A one-slot array, so 0 is the only valid selectedPosition; the test chamber is stored in
		// that slot.
		chambers.value = new Chamber[1];
		chambers.selectedPosition = 0;
		chambers.value[chambers.selectedPosition] = chamber;

		chamber = chambers.value[chambers.selectedPosition];
		UIUtils.injectStarResourcesValue(getResources(), chambers);
		
		Gallery gallery = (Gallery) findViewById(R.id.gallery_flip_cards);
		StarUIAdapter starUIAdapter = new StarUIAdapter(chamber.getAllStars());
		gallery.setAdapter(starUIAdapter);
		gallery.setSelection(chambers.selectedPosition);
	}

	@Override
	public void onCreateContextMenu(ContextMenu contextmenu, View view, ContextMenu.ContextMenuInfo contextmenuinfo) {
		super.onCreateContextMenu(contextmenu, view, contextmenuinfo);
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// Compares tabs by identity, so only the exact Tab objects stored in these fields match.
		if(tab == summaryTab){
		}else if(tab == luckyStarTab){
		}else if(tab == revivalStarTab){
		}else if(tab == supportStarTab){
		}else if(tab == primaryStarTab){
		}
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
		
	}
}
