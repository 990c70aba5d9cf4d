/*
 * Lays out a twelve-card spread in three rows: three cards on top, six in the middle with one
 * lying sideways across another, and three at the bottom. computeWidthAndHeight sizes the cards
 * from the layout's measured size. initLayout computes every position, adds a number label and a
 * card view for each index, then adds the bottom action bar and passes view ids and card ids to
 * initAnimation. getDisplayNumber chooses the number shown for each index, which differs from
 * placement order.
 */
package com.pelvovan.ZeusSensorTarot;

import android.util.Log;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

public class SpreadSelectedActivity_5 extends SpreadSelectedActivity {
	
	
	private final String TAG = "FanedCards";
	
	//-----------------card position variables	
	private static final int CARDS_SPACE = 5;		//card horizontal space
	private static final int LINE_SPACE = 50;		//card vertical space
	private static final int CARDS = 12;
	
	
	private static final int MARGIN_TOP = 280;			//top margin
	private static final int MARGIN_BOTTOM = 150;		//bottom margin	
	private static final int MARGIN_LEFT_RIGHT = 40;	//left and right margin

	//card width and height
	private int CARD_WIDTH;
	private int CARD_HEIGHT;
	
	
	private void computeWidthAndHeight(){
		
		
		//set dynamic CARD_WIDTH and CARD_HEIGHT
		View topLayout = findViewById(R.id.topLayout);
		int width = topLayout.getWidth();
		int height = topLayout.getHeight();
			
		Log.i(TAG, "topLayout: " + topLayout.getWidth() + ":"+topLayout.getHeight());
				
		// This first height is provisional: it only sets how much width to reserve for the
		// sideways card, since that card is CARD_HEIGHT wide. For a 1080 by 1920 layout it is
		// (1920 - 280 - 150 - 100) / 3 = 463.
		CARD_HEIGHT = (height - MARGIN_TOP - MARGIN_BOTTOM -100)/3;
		Log.i(TAG, "CARD_HEIGHT:"+CARD_HEIGHT);
		CARD_WIDTH = CARD_WIDTH + 10;

		int widthNum = 4;
		// Four upright widths share what is left after the margins, four gaps and the sideways
		// card: (1080 - 80 - 20 - 463) / 4 = 129. This replaces the value from the line above.
		CARD_WIDTH = (width - 2*MARGIN_LEFT_RIGHT - widthNum*CARDS_SPACE - CARD_HEIGHT) / 4; //窗口宽度

		
		// The final height is 1.75 times the width, (int) 225.75 = 225 in the example.
		CARD_HEIGHT = (int) (CARD_WIDTH * 1.75);
		
		Log.i(TAG, "CARD_WIDTH:"+CARD_WIDTH);
		
	}
	
	@Override
	protected void initLayout() {
		
		AbsoluteLayout topLayout = (AbsoluteLayout) findViewById(R.id.topLayout);
		int width = topLayout.getWidth();
		int height = topLayout.getHeight();
		
		computeWidthAndHeight();

		CardDetail[] cds = createCardDetailObjsByRandom(CARDS);
		int cardIds[] =  new int[CARDS];		//牌的id
		int resIds[] =  new int[CARDS];							//牌的id
		
		//all views including buttons, text and so on
		int x[] = new int[CARDS];
		int y[] = new int[CARDS];	
				
		//top row
		int cards = 3;
		// The top and bottom rows stretch three cards from margin to margin with equal gaps; in
		// the example (1080 - 80 - 387) / 2 = 306, giving x values 40, 475 and 910.
		int space = (width - 2*MARGIN_LEFT_RIGHT - CARD_WIDTH*cards)/(cards-1);
		for(int i=0;i<3;i++){
			y[i] = MARGIN_TOP;
			x[i] = MARGIN_LEFT_RIGHT + (CARD_WIDTH+space)*i;
		}
		
		int X = 1*CARD_WIDTH+MARGIN_LEFT_RIGHT;
		int Y = MARGIN_TOP;

		//middle row; card 5 lies horizontally across card 6
		int hh = 17;		//extra horizontal gap
		for(int i = 3; i<9; i++){
			
			// The middle row sits one card height plus 50 below the top row, at 555 in the
			// example; card 5 then moves down within it.
			y[i] = MARGIN_TOP + (CARD_HEIGHT + CARDS_SPACE*10);

			switch(i){
			case 3:
				x[i] = MARGIN_LEFT_RIGHT;
				break;
			case 4:
				x[i] = x[i-1]+CARD_WIDTH+CARDS_SPACE+hh;
				break;
			case 5:
				x[5] = x[4]+CARD_WIDTH+CARDS_SPACE+hh;
				// Card 5 is drawn CARD_HEIGHT wide and CARD_WIDTH tall, so it is centred in the
				// row height: 555 + (225 - 129) / 2 = 603. This reads x[4] and y[4], so the loop
				// must reach index 4 first.
				y[5] = y[4]+(CARD_HEIGHT-CARD_WIDTH)/2;
				break;
			case 6:
				// Card 6 starts half the size difference to the right of card 5, so the two share
				// a centre: card 5 spans 342 to 567, card 6 spans 390 to 519, and both are centred
				// near 454.
				x[6] = x[4]+CARD_WIDTH+CARDS_SPACE+(CARD_HEIGHT-CARD_WIDTH)/2+hh;
				break;
			case 7:
				// Card 7 is placed past the full CARD_HEIGHT width of the sideways card.
				x[i] = x[5]+CARD_HEIGHT+CARDS_SPACE+hh;
				break;
			case 8:
				x[i] = x[i-1]+CARD_WIDTH+CARDS_SPACE+hh;
				break;
			default:
				break;
			}
			
		}		
		
		for(int i = 9; i<12; i++){
			
			// The bottom row is two row steps below the top, at 830 in the example, and reuses the
			// top row's x spacing.
			y[i] = MARGIN_TOP + (CARD_HEIGHT + CARDS_SPACE*10)*2;
			x[i] = MARGIN_LEFT_RIGHT + (CARD_WIDTH+space)*(i-9);
			
		}
		
		
		for(int i =0;i<CARDS; i++){					
			int XX = x[i] + CARD_WIDTH / 2 - 20;
			int YY = y[i] - 55;
			//correct group num display position
			if(i==5){
				XX += CARD_WIDTH+10;
				YY += CARD_WIDTH+45;
			}
			if(i==8||i==11||i==2)
				XX = XX - 10;
			
			
			//First number
			AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(60, 60, XX, YY);
			topLayout.addView(createGroupNumView(getDisplayNumber(i), X, Y), lp1);
			
			//set card view
			View bgiv = null;
			AbsoluteLayout.LayoutParams lp2 = null;
			//card 5 is shown horizontally
			if(i == 5){
				bgiv = createRotatedCardView(getResources().getDrawable(R.drawable.card_back_horizontal)
						, cds[i].getStarResource().getImageRid());	
				lp2 = new AbsoluteLayout.LayoutParams(CARD_HEIGHT, CARD_WIDTH, x[i], y[i]);
			}
			else{
				bgiv = createCardView(getResources().getDrawable(R.drawable.card_back)
						, getResources().getDrawable(cds[i].getStarResource().getImageRid()));	
				lp2 = new AbsoluteLayout.LayoutParams(CARD_WIDTH, CARD_HEIGHT, x[i], y[i]);
			}
			bgiv.setId(i+0);
			resIds[i] = i+0;
	
			topLayout.addView(bgiv, lp2);
			
			cardIds[i] = cds[i].getId();			
		}
		
		//bottom layout
		RelativeLayout.LayoutParams imlay = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.FILL_PARENT);
		topLayout.addView(createBottomActionBarForSpread(5), imlay);
		
		//pass the animated card(image) to the animation class
		initAnimation(resIds, cardIds);
	}
	
	/**
	 * Maps a position index to the spread's card number; for example, the card under the crossing
	 * one (index 6) shows 1, and the crossing card (index 5) shows 2. Each index from 0 to 11 gets
	 * a different number from 1 to 12, and any other index is returned unchanged.
	 */
	private int getDisplayNumber(int i){
		int display = i;
		if(i==0) display = 9;
		if(i==1) display = 5;
		if(i==2) display = 12;
		if(i==3) display = 8;
		if(i==4) display = 4;
		if(i==5) display = 2;
		if(i==6) display = 1;
		if(i==7) display = 6;
		if(i==8) display = 11;
		if(i==9) display = 7;
		if(i==10) display = 3;
		if(i==11) display = 10;
		return display;
	}
	
	
}
