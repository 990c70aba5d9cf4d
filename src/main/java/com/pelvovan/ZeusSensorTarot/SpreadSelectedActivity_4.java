/*
 * Lays out a twelve-card spread on an absolute layout. computeWidthAndHeight sizes the cards from
 * the layout's measured width. initLayout then places the cards in a closed ring, adds a number
 * label above each card and the bottom action bar, and passes the view ids and drawn card ids to
 * initAnimation. The layout must already be measured when initLayout runs, since a zero width
 * gives a negative card width.
 */
package com.pelvovan.ZeusSensorTarot;

import android.util.Log;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

public class SpreadSelectedActivity_4 extends SpreadSelectedActivity {
	
	private final String TAG = "FanedCards";

	//12牌
	private static final int CARDS_SPACE = 0;		//card space
	private static final int CARDS = 12;

	private static final int MARGIN_TOP = 190;
	private static final int MARGIN_BOTTOM = 150;				//bottom margin
	private static final int MARGIN_LEFT_RIGHT = 50;		//left and right margin

	//card width and height
	private int CARD_WIDTH;
	private int CARD_HEIGHT;
	
	
	private void computeWidthAndHeight(){
				
		//set dynamic CARD_WIDTH and CARD_HEIGHT
		View topLayout = findViewById(R.id.topLayout);
		int width = topLayout.getWidth();
		int height = topLayout.getHeight();
		
		Log.i(TAG, "topLayout: " + topLayout.getWidth() + ":"+topLayout.getHeight());
		
		int widthNum = 3;
		// Only half the layout width is split into three columns; for a 1080-pixel width, (540 -
		// 50 + 0) / 3 = 163, and adding 10 below gives 173.
		CARD_WIDTH = (width/2 - MARGIN_LEFT_RIGHT + (widthNum-1)*CARDS_SPACE) / widthNum; //窗口宽度
	
		Log.i(TAG, "CARD_WIDTH:"+CARD_WIDTH);
		
		CARD_WIDTH = CARD_WIDTH + 10;

		int heightNum = 2;
		CARD_HEIGHT = ((height - MARGIN_TOP - MARGIN_BOTTOM )/heightNum + CARDS_SPACE) * 4 / 9;
		// The height kept is 1.75 times the width, replacing the value from the line above; with a
		// width of 173 it is (int) 302.75 = 302.
		CARD_HEIGHT = (int) (CARD_WIDTH * 1.75);
		
		Log.i(TAG, "CARD_HEIGHT:"+CARD_HEIGHT);
	}
	
	@Override
	protected void initLayout() {
		
		AbsoluteLayout topLayout = (AbsoluteLayout) findViewById(R.id.topLayout);
		
		computeWidthAndHeight();
		
		CardDetail[] cds = createCardDetailObjsByRandom(CARDS);
		int cardIds[] =  new int[CARDS];		//牌的id
		int resIds[] =  new int[CARDS];							//牌的id
		
		//all views including buttons, text and so on
		int x[] = new int[CARDS];
		int y[] = new int[CARDS];	

		int X = 1*CARD_WIDTH+MARGIN_LEFT_RIGHT;
		int Y = MARGIN_TOP;		
		
		// Each case reads positions of earlier cards, so cards must be placed in ascending order.
		// With 173 by 302 cards, cards 1 to 4 step down and right from (439, 190) to (871, 718),
		// and cards 5 to 7 come back left along the bottom to (439, 1246). Cards 8 to 12 then
		// climb the left side to (266, 265), mirroring the right side around card 1's centre.
		for(int i =0;i<CARDS; i++){
			
			switch(i+1){
			case 1:
				y[0] = MARGIN_TOP;
				x[0] = MARGIN_LEFT_RIGHT + (CARD_WIDTH+CARDS_SPACE)*2 + CARD_WIDTH/4;
				break;
			case 2:					
				y[i] = y[i-1] + CARD_HEIGHT/4;
				x[i] = x[i-1] + CARD_WIDTH+CARDS_SPACE;
				break;
			case 3:
				y[i] = y[i-1] + CARD_HEIGHT/2;
				x[i] = x[i-1] + CARD_WIDTH+CARDS_SPACE;
				break;
			case 4:
				y[i] = y[i-1] + CARD_HEIGHT + CARDS_SPACE;
				x[i] = x[i-1] + CARD_WIDTH/2;
				break;
			case 5:
				y[i] = y[i-1] + CARD_HEIGHT + CARDS_SPACE;
				x[i] = x[2];
				break;
			case 6:
				y[i] = y[i-1] +  CARD_HEIGHT/2;
				x[i] = x[1];					
				break;
			case 7:
				y[i] = y[i-1] +  CARD_HEIGHT/4;
				x[i] = x[0];					
				break;
			case 8:
				y[i] = y[5];
				x[i] = x[i-1] - CARDS_SPACE - CARD_WIDTH;					
				break;
			case 9:
				y[i] = y[4];
				x[i] = x[i-1] - CARDS_SPACE - CARD_WIDTH;					
				break;
			case 10:
				y[i] = y[3];
				x[i] = x[i-1] - CARD_WIDTH/2;					
				break;
			case 11:
				y[i] = y[2];
				x[i] = x[i-1] + CARD_WIDTH/2;					
				break;
			case 12:
				y[i] = y[1];
				x[i] = x[i-1] + CARD_WIDTH + CARDS_SPACE;					
				break;
			default:
				break;
			}
			
			
			// Each 60-pixel label box starts 20 pixels left of the card's centre and 52 pixels
			// above its top; the index checks then shift single labels sideways by fixed amounts.
			int XX = x[i] + CARD_WIDTH / 2 - 20;
			int YY = y[i] - 52;
			//correct group num display position
			if(i==3)
				XX += 20;
			if(i==4)
				XX -= 10;
			if(i==8)
				XX += 20;
			if(i==9)
				XX -= 35;
			if(i==10||i==11)
				XX -= 10;
			
			//First number
			AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(60, 60, XX, YY);
			topLayout.addView(createGroupNumView(getDisplayNumber(i), X, Y), lp1);
			
			//set card view
			View bgiv = createCardView(getResources().getDrawable(R.drawable.card_back)
					, getResources().getDrawable(cds[i].getStarResource().getImageRid()));
			
			// The view id equals the card's index, and resIds gets the same value, so resIds[i]
			// and cardIds[i] describe the same position when passed to initAnimation.
			bgiv.setId(i+0);
			resIds[i] = i+0;
			AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(CARD_WIDTH, CARD_HEIGHT, x[i], y[i]);
			topLayout.addView(bgiv, lp2);
			
			cardIds[i] = cds[i].getId();			
		}
		
		//bottom layout
		RelativeLayout.LayoutParams imlay = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.FILL_PARENT);
		topLayout.addView(createBottomActionBarForSpread(4), imlay);
		
		//pass the animated card(image) to the animation class
		initAnimation(resIds, cardIds);
	}
	
	/**
	 * Labels number the cards 1 to 12 in placement order.
	 */
	private int getDisplayNumber(int i){
		//rePos to denote the first card, second card, and so on.
		int rePos = 0;
		rePos = i+1;		
		return rePos;
	}
	
	
}
