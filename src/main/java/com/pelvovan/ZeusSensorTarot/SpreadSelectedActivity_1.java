/*
 * Three-card spread screen. initLayout sizes the cards from the measured layout and adds the past,
 * present and future labels under the row. For each card it then adds a number badge above it and
 * a flippable card built by the parent class, followed by the bottom bar for spread type 1 and the
 * flip wiring. Each card's view id is its index 0–2, and selectedCardIds keeps the matching card
 * ids in the same order.
 */
package com.pelvovan.ZeusSensorTarot;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SpreadSelectedActivity_1 extends SpreadSelectedActivity {
	private final String TAG = "FanedCards";
	private static final int CARDS_SPACE = 10;
	private static final int CARDS = 3;

	private static final int MARGIN_LEFT_RIGHT = 50;
	private static final int MARGIN_TOP = 340;
	private static final int MARGIN_BOTTOM = 350;
	
    private int CARD_HEIGHT  ;
    private int CARD_WIDTH  ;
	
    protected void initLayout() {
        AbsoluteLayout topLayout = (AbsoluteLayout) findViewById(R.id.topLayout);
        computeWidthAndHeight();
   
		CardDetail[] cds = createCardDetailObjsByRandom(CARDS);
        int resIds[] = new int[CARDS];
        int[] selectedCardIds = new int[CARDS];
        
        // Labels sit 10 pixels below the cards; with CARD_WIDTH 210 and CARD_HEIGHT 367, XX is 105
        // and YY is 717, and the present and future labels shift 185 and 415 to the right.
        int YY = MARGIN_TOP + CARD_HEIGHT + 10;
        int XX = MARGIN_LEFT_RIGHT+(CARD_WIDTH)/2 - 50;
        int x1 = MARGIN_LEFT_RIGHT+CARD_WIDTH*1;
        int y1 = MARGIN_TOP;
        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(CARD_WIDTH+40,CARD_HEIGHT+40, XX, YY);
    	topLayout.addView(createGroupView(R.string.past, x1, y1), params); 
    	
        AbsoluteLayout.LayoutParams params1 = new AbsoluteLayout.LayoutParams(CARD_WIDTH+40,CARD_HEIGHT+40, XX+185, YY);
    	topLayout.addView(createGroupView(R.string.present, x1, y1), params1);
    	
        AbsoluteLayout.LayoutParams params2 = new AbsoluteLayout.LayoutParams(CARD_WIDTH+40,CARD_HEIGHT+40, XX+185+230, YY);
    	topLayout.addView(createGroupView(R.string.future, x1, y1), params2);
    	
		int[] x = new int[CARDS];
		int[] y = new int[CARDS];
    	
        for (int i = 0; i <CARDS; i++) {
        
        	y[i] = MARGIN_TOP;
        	
        	switch(i+1) {
        		case 1:
        			// The first card starts 10 pixels left of the margin, and each next one a card
        			// width plus 10 further: with width 210 the left edges are 40, 260 and 480.
        			x[0] = MARGIN_LEFT_RIGHT -10;
        			break;
        		case 2:
        		case 3:
        			x[i] = x[i-1] + CARD_WIDTH + 10;
        			break;
        	}
        	
	        XX = x[i]+(CARD_WIDTH)/2 - 20;
	        YY = y[i] - 55;
	        AbsoluteLayout.LayoutParams params3 = new AbsoluteLayout.LayoutParams(60,60, XX, YY);
	        
	        // Badges read 2, 1, 3 from left to right, so the middle card is numbered first.
	        int seq = 1;
        	if(i==0)
        		seq = 2;
        	if(i==2)
        		seq = 3;
        	
	        topLayout.addView(createGroupNumView(seq,x1,y1), params3);
	        
	        View card = createCardView(getResources().getDrawable(R.drawable.card_back),getResources().getDrawable(cds[i].getStarResource().getImageRid()));
	        // The index doubles as the view id in resIds for initAnimation and reaches the detail
	        // intent as the selected id.
	        card.setId(i);
	        resIds[i] = i;
	        
	        AbsoluteLayout.LayoutParams params4 = new AbsoluteLayout.LayoutParams(CARD_WIDTH,CARD_HEIGHT,x[i], y[i]);
	        topLayout.addView(card, params4);
	        selectedCardIds[i] = cds[i].getId();
        }
		 
        RelativeLayout.LayoutParams imlay = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		topLayout.addView(createBottomActionBarForSpread(1),imlay);
		
        initAnimation(resIds, selectedCardIds);
    }

	private void computeWidthAndHeight() {
		View topLayout = findViewById(R.id.topLayout);
        int layoutWidth = topLayout.getWidth();
        int layoutHeight = topLayout.getHeight();
        Log.i(TAG, "topLayout: "+topLayout.getWidth()+":"+topLayout.getHeight());
        // With a 720-pixel-wide layout, (720 − 100 − 20) / 3 = 200, plus 10 gives 210. The height
        // is then set to 1.75 × width, 367 after truncation, so only the width follows the screen.
        CARD_WIDTH = (layoutWidth - MARGIN_LEFT_RIGHT*2-CARDS_SPACE*2)/3;
        Log.i(TAG, "CARD_WIDTH:"+CARD_WIDTH);
        CARD_WIDTH += 10;
        CARD_HEIGHT = (layoutHeight - MARGIN_TOP-MARGIN_BOTTOM);          
        CARD_HEIGHT = (int)(CARD_WIDTH*1.75);
        Log.i(TAG, "CARD_HEIGHT:"+CARD_HEIGHT);
	}
    
    /**
     * Label for a position group, built like createGroupNumView but with text from a string
     * resource at size 18.
     */
    public View createGroupView(int stringResId,int x,int y) {
    	RelativeLayout fl = new RelativeLayout(getApplicationContext());
    	
    	AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(CARD_WIDTH,CARD_HEIGHT,x,y);
    	TextView tv = new TextView(getApplicationContext());
        tv.setSingleLine();
        tv.setTextColor(Color.YELLOW);        
        tv.setText(getResources().getText(stringResId));
        tv.setId(1000+x);
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf"); 
        tv.setTypeface(typeface1);
        tv.setTextSize(18);
        tv.setTextColor(Color.parseColor("#000000"));
		 
		fl.addView(tv,params);
		
    	return fl;
    }
	
}
