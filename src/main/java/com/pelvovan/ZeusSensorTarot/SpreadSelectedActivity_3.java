package com.pelvovan.ZeusSensorTarot;

import android.util.Log;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

/**
 * Lays out a ten-card spread as a pyramid of rows holding 1, 2, 3 and 4 cards. Card view ids run 0
 * to 9 and match each card's index in the random card array.
 */
public class SpreadSelectedActivity_3 extends SpreadSelectedActivity {
	
	
	private final String TAG = "FanedCards";
	
	//-----------------card position variables	
	private static final int CARDS_SPACE = 15;		//card horizontal space
	private static final int LINE_SPACE = 35;		//card vertical space
	private static final int CARDS = 10;
	
	private static final int MARGIN_TOP = 220;			//top margin
	private static final int MARGIN_BOTTOM = 100;		//bottom margin	
	private static final int MARGIN_LEFT_RIGHT = 45;	//left and right margin

	//card width and height
	private int CARD_WIDTH;
	private int CARD_HEIGHT;
	
	
	/**
	 * Reads the size of topLayout, so the result is only usable after that view has been laid out.
	 * Before that, getWidth and getHeight return 0.
	 */
	private void computeWidthAndHeight(){

		
		//set dynamic CARD_WIDTH and CARD_HEIGHT
		View topLayout = findViewById(R.id.topLayout);
		int width = topLayout.getWidth();
		int height = topLayout.getHeight();
			
		Log.i(TAG, "topLayout: " + topLayout.getWidth() + ":"+topLayout.getHeight());
		
		// This is the width of four cards in a row after the side margins and three gaps. For
		// example, a width of 720 gives (720 - 90 - 45) / 4 = 146, and the next line reduces it to
		// 114.
		CARD_WIDTH = (width - 2*MARGIN_LEFT_RIGHT - 3*CARDS_SPACE) / 4; //窗口宽度
	
		Log.i(TAG, "CARD_WIDTH:"+CARD_WIDTH);
		
		CARD_WIDTH = CARD_WIDTH - 32;
		CARD_HEIGHT = (height - MARGIN_TOP - MARGIN_BOTTOM - 3 * LINE_SPACE)/4; //四行排列的高度
		// Height always follows width at a 1.75 ratio, truncated by the int cast. A width of 114
		// gives a height of 199.
		CARD_HEIGHT = (int) (CARD_WIDTH * 1.75);
		
		Log.i(TAG, "CARD_HEIGHT:"+CARD_HEIGHT);
	}
	
	@Override
	protected void initLayout() {
		
		AbsoluteLayout topLayout = (AbsoluteLayout) findViewById(R.id.topLayout);
		int width = topLayout.getWidth();
		int height = topLayout.getHeight();
		
		computeWidthAndHeight();
		
		int resIds[] =  new int[CARDS];							//牌的id
		CardDetail[] cds = createCardDetailObjsByRandom(CARDS);
		
		int cardIds[] =  new int[CARDS];		//牌的id
		//all views including buttons, text and so on
		int x[] = new int[CARDS];
		int y[] = new int[CARDS];
		
		//cards form a pyramid of 1, 2, 3 and 4 cards
		x[0] = (width - CARD_WIDTH)/2;
		y[0] = MARGIN_TOP;
		
		x[1] = (width - 2*CARD_WIDTH - CARDS_SPACE)/2;
		// Each row sits CARD_HEIGHT + LINE_SPACE below the one above it.
		y[1] = y[0] + CARD_HEIGHT + LINE_SPACE;
		
		x[2] = x[1]  + CARD_WIDTH + CARDS_SPACE;
		y[2] = y[1] ;
		
		x[3] = (width - 3*CARD_WIDTH - 2*CARDS_SPACE)/2;
		y[3] = y[1] + CARD_HEIGHT + LINE_SPACE;
		
		for(int i =4; i<6; i++){
			x[i] = x[i-1]  + CARD_WIDTH + CARDS_SPACE;;
			y[i] = y[3];
		}
		
		x[6] = (width - 4*CARD_WIDTH + 3*CARDS_SPACE)/2-20;
		y[6] = y[3] + CARD_HEIGHT + LINE_SPACE;
		
		for(int i =7; i<10; i++){
			x[i] = x[i-1]  + CARD_WIDTH + CARDS_SPACE;;
			y[i] = y[6];
		}
		
		int X = 1*CARD_WIDTH+MARGIN_LEFT_RIGHT;
		int Y = MARGIN_TOP;
		
		for(int i =0;i<CARDS; i++){
						
			// The 60x60 number badge sits 52 px above its card, roughly centred on it.
			int XX = x[i] + CARD_WIDTH / 2 - 20;
			int YY = y[i] - 52;

			//First number
			if(i==9)
				XX = XX -10;			
			AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(60, 60, XX, YY);
			topLayout.addView(createGroupNumView(getDisplayNumber(i), X, Y), lp1);
			
			//set card view
			View bgiv = createCardView(getResources().getDrawable(R.drawable.card_back)
					, getResources().getDrawable(cds[i].getStarResource().getImageRid()));
			// The view id equals the index i. resIds must hold the same ids because initAnimation
			// receives them.
			bgiv.setId(i+0);
			resIds[i] = i+0;
			
			AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(CARD_WIDTH, CARD_HEIGHT, x[i], y[i]);
			topLayout.addView(bgiv, lp2);
			
			cardIds[i] = cds[i].getId();				
		}
		
		//bottom layout
		RelativeLayout.LayoutParams imlay = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.FILL_PARENT);
		// The bar is added after the cards, so it draws over them.
		topLayout.addView(createBottomActionBarForSpread(3), imlay);
		
		//pass the animated card(image) to the animation class
		initAnimation(resIds, cardIds);
	}
	
	/**
	 * Returns the 1-based position shown on the badge, so index 0 shows 1.
	 */
	private int getDisplayNumber(int i){
		//rePos to denote the first card, second card, and so on.
		int rePos = 0;
		rePos = i+1;		
		return rePos;
	}
	
	
}
