/*
 * Lays out a ten-card spread of three overlapping heaps of three cards each, plus one sideways
 * card centred near the bottom. computeWidthAndHeight sets the card size. initLayout adds three
 * heap labels, computes all positions, and adds a label and view for the sideways card and a view
 * for every card. It then passes the view ids and card ids to initAnimation before adding the
 * bottom action bar. Views are added in index order, so within each heap later cards are drawn
 * over earlier ones.
 */
package com.pelvovan.ZeusSensorTarot;

import android.util.Log;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SpreadSelectedActivity_6 extends SpreadSelectedActivity {
	
	
	private final String TAG = "FanedCards";
	
	//-----------------card position variables	
	private static final int CARDS_SPACE = 30;		//card space
	private static final int LINE_SPACE = 90;		//line space
	private static final int HEAP_SPACE = 90;
	private static final int CARDS = 10;
	
	
	private static final int MARGIN_TOP = 300;			//top margin
	private static final int MARGIN_BOTTOM = 90;		//bottom margin	
	private static final int MARGIN_LEFT_RIGHT = 10;	//left and right margin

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
		// This width, and the heights computed below, only reach the log lines, because the size
		// is then set to fixed values.
		CARD_WIDTH = (width - 2*MARGIN_LEFT_RIGHT - (widthNum-1)*HEAP_SPACE - 2*CARDS_SPACE)/widthNum; 
	
		Log.i(TAG, "CARD_WIDTH:"+CARD_WIDTH);
		CARD_WIDTH = CARD_WIDTH + 10;

		CARD_HEIGHT = height - MARGIN_TOP - MARGIN_BOTTOM - LINE_SPACE - CARD_WIDTH;
		CARD_HEIGHT = (int) (CARD_WIDTH * 1.75);
		// The card size is always 160 by 280 pixels, whatever the layout size, and every position
		// below uses it.
		CARD_WIDTH = 160;
		CARD_HEIGHT = (int) (CARD_WIDTH * 1.75);
		Log.i(TAG, "CARD_HEIGHT:"+CARD_HEIGHT);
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
		
		int mii = 1;
		// x1 is the second heap's left edge, 10 + (160 + 90) * 1 = 260, passed to the heap labels.
		int x1 = MARGIN_LEFT_RIGHT+(CARD_WIDTH+HEAP_SPACE)*mii;
		int y1 = MARGIN_TOP;
		
		// The three heap labels use fixed x values 60, 320 and 570 at y 230 in 280 by 400 boxes,
		// which places them 50 to 60 pixels right of the heaps' left edges at 10, 260 and 510 with
		// the fixed card width.
		AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(CARD_WIDTH+120, CARD_HEIGHT+120, 60, MARGIN_TOP-70);
		topLayout.addView(createGroupNumView(1, x1, y1), lp1);
		
	
		AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(CARD_WIDTH+120, CARD_HEIGHT+120, 320, MARGIN_TOP-70);
		topLayout.addView(createGroupNumView(2, x1+CARDS_SPACE-10, 430), lp2);
		
		AbsoluteLayout.LayoutParams lp3 = new AbsoluteLayout.LayoutParams(CARD_WIDTH+120, CARD_HEIGHT+120, 570, MARGIN_TOP-70);
		topLayout.addView(createGroupNumView(3, x1+CARDS_SPACE+10, 560), lp3);
		
		
		//all views including buttons, text and so on
		int x[] = new int[CARDS];
		int y[] = new int[CARDS];
		
		// Each heap's top card is index i, and the next two are i+3 and i+6, each 100 down and 20
		// right of the one above. Heap 1 therefore holds indices 0, 3 and 6 at (10, 300), (30,
		// 400) and (50, 500), and each following heap sits 250 further right.
		for(int i =0; i<3; i++){
			y[i] = MARGIN_TOP;
			x[i] = MARGIN_LEFT_RIGHT + (CARD_WIDTH+HEAP_SPACE)*i;
			
			y[i+3] = y[i] + CARDS_SPACE + 70;
			x[i+3] = x[i] + CARDS_SPACE - 10;
			
			y[i+6] = y[i+3] + CARDS_SPACE + 70;
			x[i+6] = x[i+3] + CARDS_SPACE - 10;
			
			
			getResources().getDrawable(R.drawable.card_back);
			ImageView iv = new ImageView(getApplicationContext());
			iv.setImageDrawable(getResources().getDrawable(R.drawable.card_drop_area_vertical_empty));
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
	
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(CARD_WIDTH+120, CARD_HEIGHT+120, x[i]-30, y[i]-30);
		}

		// Sideways card 9 is CARD_HEIGHT wide, so (width - 280) / 2 centres it; for a 1080 by 1920
		// layout, x is 400 and y is 1920 - 90 - 160 = 1670.
		x[9] = (width - CARD_HEIGHT)/2;
		y[9] = height - HEAP_SPACE - CARD_WIDTH;
		getResources().getDrawable(R.drawable.card_back);
		ImageView iv = new ImageView(getApplicationContext());
		iv.setImageDrawable(getResources().getDrawable(R.drawable.card_drop_area_empty));
		iv.setScaleType(ImageView.ScaleType.FIT_XY);

		AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(CARD_HEIGHT+60, CARD_WIDTH+60, x[9]-30, y[9]-30);
		
		
		//牌阵layout
		for(int i = 0; i<CARDS; i++){
			
			View imageView = null;
			AbsoluteLayout.LayoutParams lp4 = null;
			int XX = 0;
			int YY = 0;
			// Card 9's label, numbered 4, goes right of the card's middle and above it, at (520,
			// 1500) in the example.
			if(i==9){
				XX = x[i] + CARD_WIDTH/2 + 40;
				YY = y[i]-100-70;
				AbsoluteLayout.LayoutParams lp5 = new AbsoluteLayout.LayoutParams(CARD_WIDTH+120, CARD_HEIGHT+120, XX, YY);
				topLayout.addView(createGroupNumView(4, x[1], y[1]), lp5);
				
				imageView = createRotatedCardView(getResources().getDrawable(R.drawable.card_back_horizontal)
						, cds[i].getStarResource().getImageRid());	
				// The card is drawn 100 pixels above y[9] with swapped dimensions, so in the
				// example it covers 400 to 680 across and 1570 to 1730 down.
				lp4 = new AbsoluteLayout.LayoutParams(CARD_HEIGHT, CARD_WIDTH, x[i], y[i]-100);

			}
			else{
				imageView = createCardView(getResources().getDrawable(R.drawable.card_back)
						, getResources().getDrawable(cds[i].getStarResource().getImageRid()));	
				lp4 = new AbsoluteLayout.LayoutParams(CARD_WIDTH, CARD_HEIGHT, x[i], y[i]);

			}
						
			// The view id equals the index, matching resIds and cardIds at the same index for
			// initAnimation.
			imageView.setId(i+0);
			resIds[i] = i+0;
			cardIds[i] = cds[i].getId();	
			topLayout.addView(imageView, lp4);

		}
		
		//pass the animated card(image) to the animation class
		initAnimation(resIds, cardIds);
		
		//bottom layout
		RelativeLayout.LayoutParams imlay = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.FILL_PARENT);
		topLayout.addView(createBottomActionBarForSpread(6), imlay);
		
	}
}
