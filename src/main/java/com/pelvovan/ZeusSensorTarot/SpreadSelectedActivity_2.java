/*
 * Eight-card spread screen. initLayout sizes the cards from the measured layout and computes each
 * card's corner by hand. For every index it then adds a number badge and a flippable card from the
 * parent class, followed by the bottom bar for spread type 2 and the flip wiring. Card view ids
 * are the indexes 0–7, paired with selectedCardIds in the same order.
 */
package com.pelvovan.ZeusSensorTarot;

import android.util.Log;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

public class SpreadSelectedActivity_2 extends SpreadSelectedActivity {
	private final String TAG = "FanedCards";
	
	private static final int CARDS = 8;
	
	private static final int CARDS_SPACE = 10;
	private static final int LINE_SPACE = 10;
	
	private static final int MARGIN_LEFT_RIGHT = 50;
	private static final int MARGIN_TOP = 250;
	private static final int MARGIN_BOTTOM = 100;
	
    private int CARD_HEIGHT  ;
    private int CARD_WIDTH  ;
	
	private void computeWidthAndHeight() {
		View topLayout = findViewById(R.id.topLayout);
        int layoutWidth = topLayout.getWidth();
        int layoutHeight = topLayout.getHeight();
        Log.i(TAG, "topLayout: "+topLayout.getWidth()+":"+topLayout.getHeight());
        
        // For a 720-pixel layout, (720 − 100 − 40) / 5 = 116, plus 10 gives 126; the height then
        // becomes 126 × 1.75 = 220 after truncation.
        CARD_WIDTH = (layoutWidth - MARGIN_LEFT_RIGHT*2-CARDS_SPACE*4)/5;
        Log.i(TAG, "CARD_WIDTH:"+CARD_WIDTH);
        CARD_WIDTH +=10;
       
        CARD_HEIGHT = (layoutHeight - MARGIN_TOP-MARGIN_BOTTOM-LINE_SPACE*2)*2/7;
        CARD_HEIGHT = (int)(CARD_WIDTH*1.75);
        Log.i(TAG, "CARD_HEIGHT:"+CARD_HEIGHT);
	}
	@Override
	protected void initLayout() {
		AbsoluteLayout topLayout = (AbsoluteLayout) findViewById(R.id.topLayout);
	    
        int layoutWidth = topLayout.getWidth();
        int layoutHeight = topLayout.getHeight();
        computeWidthAndHeight();
		
		int resIds[] = new int[CARDS];
		CardDetail[] cds = createCardDetailObjsByRandom(CARDS);
		
        int[] selectedCardIds = new int[CARDS];
		
		int[] x = new int[CARDS];
		int[] y = new int[CARDS];
		
		// Worked for width 720 and a 126×220 card: card 0 sits centred at x 297, y 250. Cards 1
		// and 2 take the ends of the next row at x 25 and 569, y 480, with equal 25-pixel outer
		// margins. Cards 3–5 lie between them at x 161, 297 and 433, half a card lower at y 580.
		// Cards 6 and 7 go below at y 830, x 98 and 506.
		x[0] = (layoutWidth-CARD_WIDTH)/2;
		y[0] = 250;
		
		x[1] = (layoutWidth-CARD_WIDTH*5+10)/2-25;
		y[1] = y[0]+CARD_HEIGHT+LINE_SPACE;
		
		x[2] = x[1]+(CARD_WIDTH+10)*4;
		y[2] = y[1];
		
		x[3] = x[1]+CARD_WIDTH+10;
		y[3] = y[1]+CARD_HEIGHT/2-10;
		
		int addspace = 10;
		for(int i=4;i<6;i++) {
			x[i] = x[i-1]+CARD_WIDTH+10;
			y[i] = y[3];
		}
		
		x[6] = x[3] - CARD_WIDTH/2;
		y[6] = y[3]+CARD_HEIGHT+10+20;
		
		x[7] = layoutWidth-x[6]-CARD_WIDTH+addspace;
		y[7] = y[6];
		
        int XX = 0;
        int YY = 0;
        int x1 = MARGIN_LEFT_RIGHT+CARD_WIDTH*1;
        int y1 = MARGIN_TOP;
        
        for (int i = 0; i <CARDS; i++) {
        	XX = x[i]+(CARD_WIDTH)/2 - 20;
            YY = y[i] - 55;
            
            // Badges for the bottom pair move 7 pixels outward.
            if(i==7)
        		XX+=7;
            
            if(i==6)
        		XX-=7;
        	
            AbsoluteLayout.LayoutParams params1 = new AbsoluteLayout.LayoutParams(60,60, XX, YY);
            topLayout.addView(createGroupNumView(getDisplayNumber(i),x1,y1), params1);
        	
	        View card = createCardView(getResources().getDrawable(R.drawable.card_back),getResources().getDrawable(cds[i].getStarResource().getImageRid()));
	        card.setId(i);
	        resIds[i] = i;
	        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(CARD_WIDTH,CARD_HEIGHT,x[i], y[i]);
	        topLayout.addView(card, params);
	        selectedCardIds[i] = cds[i].getId();
        }
		 
        RelativeLayout.LayoutParams imlay = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		topLayout.addView(createBottomActionBarForSpread(2), imlay);
		
        initAnimation(resIds, selectedCardIds);
	}
	
	/**
	 * Maps a layout index to the number shown on its badge: index 4, the middle card, shows 1, and
	 * index 7 shows 8. Any index outside 0–7 comes back unchanged.
	 */
	private int getDisplayNumber(int i) {
		int seq = i;
		if(i==0)
			seq =6;
		if(i==1)
			seq =5;
		if(i==2)
			seq =7;
		if(i==3)
			seq =2;
		if(i==4)
			seq =1;
		if(i==5)
			seq =3;
		if(i==6)
			seq =4;
	    if(i==7)
	    	seq =8;
		return seq;
	}
	
}
