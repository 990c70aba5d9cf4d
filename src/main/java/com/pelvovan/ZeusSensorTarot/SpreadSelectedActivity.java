/*
 * Lays out a tarot spread screen and flips its cards in place. After the first layout pass,
 * doActivity hands off to a subclass's initLayout. That method builds card views with
 * createCardView or createRotatedCardView, places them, and calls initAnimation with their ids. A
 * click starts a two-half 3D turn: applyRotation runs the first half, DisplayNextView posts
 * SwapViews when it ends, and SwapViews swaps the visible image and runs the second half. The
 * mIsAnimating flag is shared by every card, so only one flip runs at a time, and a face-up reveal
 * ends by opening CardDetailActivity.
 */
package com.pelvovan.ZeusSensorTarot;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class SpreadSelectedActivity extends BaseActivity {
	/**
	 * Intent extra keys under which SwapViews passes the flipped card's view id and the spread's
	 * card id array to CardDetailActivity.
	 */
	public final static String TAG_CARD_SELECTED_ID = "card_seleced_id";
	public final static String TAG_CARD_SELECTED_IDS = "card_seleced_ids";
	
	/**
	 * Lock object guarding mIsAnimating, which is set when a click starts a flip and cleared only
	 * in the end listeners of the second half in SwapViews.
	 */
	private Object mLocker = new Object();
	private boolean mIsAnimating = false;
	
	@Override
	protected void doActivity(Bundle savedInstanceState) {
		setContentView(R.layout.activity_spread_selected);

		// Posting to the decor view queues initLayout behind the first layout pass, so the widths
		// and heights that subclasses read there are already measured instead of zero.
		getWindow().getDecorView().post(new Runnable() {
			@Override
			public void run() {
				// Here we get the height and width...
				initLayout();
			}
		});
	}
	
    /**
     * Called once, after layout, to add the cards and bars; implementations must give each card a
     * view id and pass those ids to initAnimation for clicks to flip them.
     */
    protected abstract void initLayout();
    
    /**
     * Builds a card as a FrameLayout with two full-size stacked images, the back shown and the
     * face GONE. The flip code finds them by the ids imgBack and imgFore and toggles which one is
     * visible, so both ids must stay on these children.
     */
    public View createCardView(Drawable imgBack, Drawable imgFore) {
    	
    	FrameLayout fl = new FrameLayout(getApplicationContext());
    	
    	ImageView iv = new ImageView(getApplicationContext());
    	
        iv.setId(R.id.imgBack);

        iv.setImageDrawable(imgBack);
        
        iv.setScaleType(ScaleType.FIT_XY);
        iv.setVisibility(View.VISIBLE);
        
        ViewGroup.LayoutParams flParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        fl.addView(iv,flParams);
        
    	ImageView iv1 = new ImageView(getApplicationContext());
    	
        iv1.setId(R.id.imgFore);

        iv1.setImageDrawable(imgFore);
        
        iv1.setScaleType(ScaleType.FIT_XY);
        iv1.setVisibility(View.GONE);
        
        ViewGroup.LayoutParams flParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        fl.addView(iv1,flParams1);

        return fl;
    }
    
    /**
     * Same two-layer card as createCardView, but the face is decoded from a resource and turned
     * 270 degrees into a new bitmap, so its width and height swap; FIT_XY then stretches it to the
     * card's bounds.
     */
    public View createRotatedCardView(Drawable imgBack, int resId) {
    	
    	FrameLayout fl = new FrameLayout(getApplicationContext());
    	
    	ImageView iv = new ImageView(getApplicationContext());
    	
        iv.setId(R.id.imgBack);

        iv.setImageDrawable(imgBack);
        
        iv.setScaleType(ScaleType.FIT_XY);
        iv.setVisibility(View.VISIBLE);
        
        ViewGroup.LayoutParams flParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        fl.addView(iv,flParams);
        
    	ImageView iv1 = new ImageView(getApplicationContext());
    	
        iv1.setId(R.id.imgFore);

        Bitmap myImg = BitmapFactory.decodeResource(getResources(), resId);
        
        Matrix matrix = new Matrix();
        matrix.postRotate(270);

        // Passing true as the last argument filters the rotated copy so it is smoothed rather than
        // pixel-sampled.
        Bitmap rotated = Bitmap.createBitmap(myImg, 0, 0,
                myImg.getWidth(), myImg.getHeight(), matrix, true);
                                        
        iv1.setImageBitmap(rotated);
        
        iv1.setScaleType(ScaleType.FIT_XY);
        iv1.setVisibility(View.GONE);
        
        ViewGroup.LayoutParams flParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        fl.addView(iv1,flParams1);

        return fl;
    }
    
    /**
     * Attaches a flip listener to each view in resIds; every id must name a view already in the
     * content view, built by one of the create methods above. selectedCardIds is only carried
     * along to the detail intent.
     */
    public void initAnimation(int[] resIds, final int[] selectedCardIds) {
        for (int i = 0; i <resIds.length; i++) {
        	View v = findViewById(resIds[i]);
        	
        	 v.setOnClickListener(new View.OnClickListener() {          
                 @Override
                 public void onClick(View v) {
                	 // ignore clicks while a card is flipping
                	 synchronized (mLocker) {
	                	 if(mIsAnimating) {
	                		 return;
	                	 }
	                	 // Testing and setting the flag inside one lock means two quick clicks
	                	 // cannot both start a flip; SwapViews' end listeners clear it again.
	                	 mIsAnimating = true;
                	 }
                	 
                     // A visible back means the card is face down: position 0 turns it 0 to 90 and
                     // SwapViews then reveals the face; otherwise position -1 turns it 180 to 90
                     // and SwapViews brings the back again.
                     if(v.findViewById(R.id.imgBack).getVisibility() == View.VISIBLE) {
                    	 applyRotation(v ,0, 0, 90, selectedCardIds);
                     } else {
                    	 
                    	 applyRotation(v,-1, 180, 90,selectedCardIds);
                     }
                 }      
             });
        }
    }
    
    /**
     * Runs the first half of a flip over 500 ms, accelerating, with the view's centre as pivot. It
     * hands position and the id array to DisplayNextView so the second half knows which side to
     * show. fillAfter holds the card at its end angle until SwapViews starts the next animation.
     */
    public void applyRotation(View v, int position, float start, float end,int[] selectedCardIds) {
        // Find the center of the container
        float centerX = v.getWidth() / 2.0f;
        float centerY = v.getHeight() / 2.0f;

        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation
        Rotate3dAnimation rotation =
                new Rotate3dAnimation(start, end, centerX, centerY, 360.0f, true);
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new DisplayNextView(v, position, selectedCardIds));

        v.startAnimation(rotation);
    }
    
    /**
     * Listener for the first half; when it ends it posts SwapViews to the card's own queue rather
     * than running it inside the callback, so the swap and the new animation start on a later pass
     * of the UI loop.
     */
    private final class DisplayNextView implements Animation.AnimationListener {
        private final View mContainer;
        private final int mPosition;
        private final int[] mSelectedCardIds;
        
        private DisplayNextView(View v, int position, int[] selectedCardIds) {
        	this.mContainer = v;
        	this.mPosition = position;
        	mSelectedCardIds = selectedCardIds;
        }

        public void onAnimationStart(Animation animation) { }
        public void onAnimationEnd(Animation animation) {
        	mContainer.post(new SwapViews(mContainer,mPosition,mSelectedCardIds));
        }

        public void onAnimationRepeat(Animation animation) { }
    }
    
    /**
     * This class is responsible for swapping the views and start the second
     * half of the animation.
     */
    private final class SwapViews implements Runnable {
		private final View mContainer;
        private final int mPosition;
        private final int[] mSelectedCardIds ;

        private SwapViews(View v, int position, int[] selectedCardIds) {
        	this.mContainer = v;
        	this.mPosition = position;
        	mSelectedCardIds = selectedCardIds;
        }

        /**
         * Reads the centre again when it runs and picks the branch from mPosition: any value above
         * -1 reveals the face, -1 restores the back.
         */
        public void run() {
            final float centerX = mContainer.getWidth() / 2.0f;
            final float centerY = mContainer.getHeight() / 2.0f;
			
            View back = mContainer.findViewById(R.id.imgBack);
            View fore = mContainer.findViewById(R.id.imgFore);

            Rotate3dAnimation rotation;

            if (mPosition > -1) {
                back.setVisibility(View.GONE);
                fore.setVisibility(View.VISIBLE);

                fore.requestFocus();

                // The second half of the reveal runs 270 to 360 degrees and, when done, releases
                // the flip lock and opens CardDetailActivity.
                rotation = new Rotate3dAnimation(270, 360, centerX, centerY, 360f, false);
                rotation.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation arg0) {
					}
					
					@Override
					public void onAnimationRepeat(Animation arg0) {
					}
					
					@Override
					public void onAnimationEnd(Animation arg0) {
						synchronized (mLocker) {
		                	assert mIsAnimating;
		                	// Released before the detail screen starts, so the spread accepts new
		                	// flips when it is shown again.
		                	mIsAnimating = false;
	                	}
						Intent intent = new Intent(getApplicationContext(), CardDetailActivity.class);
						// The id sent is the card view's id, which both subclasses set to the
						// card's index in the spread. The current intent's extras are added
						// afterwards, so same-named keys from the incoming intent win.
						int id = mContainer.getId();
					    intent.putExtra(TAG_CARD_SELECTED_ID, id);
					    intent.putExtra(TAG_CARD_SELECTED_IDS, mSelectedCardIds);
					    intent.putExtras(getIntent().getExtras());
					    startActivity(intent);
					}
				});
            } else {
                fore.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);

                back.requestFocus();

                // Returning to the back runs 90 to 0 degrees and only releases the lock; no screen
                // opens.
                rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 360f, false);
                rotation.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation arg0) {
					}
					
					@Override
					public void onAnimationRepeat(Animation arg0) {
					}
					
					@Override
					public void onAnimationEnd(Animation arg0) {
						synchronized (mLocker) {
		                	assert mIsAnimating;
		                	mIsAnimating = false;
	                	}
					}
				});
            }

            // Both branches share the 500 ms duration and fillAfter; the decelerating curve
            // mirrors the accelerating first half.
            rotation.setDuration(500);
            rotation.setFillAfter(true);
            rotation.setInterpolator(new DecelerateInterpolator());

            mContainer.startAnimation(rotation);
        }
    }
    

	/**
	 * The help button's id is 2000+type+2, so subtracting 2002 recovers the spread type. For type
	 * 2 the id is 2004 and spread_type is 2, giving HelpActivity, while types above 3 open
	 * HelpTableLayoutActivity. Both targets get the current intent's extras.
	 */
	public void imageHelpClick(View view) {
		int id = view.getId();
		int spread_type = id - 2002;
		Intent intent;
		if(spread_type<=3) {
			intent = new Intent(getApplicationContext(), HelpActivity.class);
			
		} else {
			intent = new Intent(getApplicationContext(), HelpTableLayoutActivity.class);
		}
		intent.putExtras(getIntent().getExtras());
		startActivity(intent);
	}
	
	/**
	 * Adds the bar from createBottomActionBarForSpread to a RelativeLayout, wrapping its width and
	 * matching the parent's height.
	 */
	@SuppressWarnings("deprecation")
	private void addBottomActionBarForSpreadToScreen(int spread_type, RelativeLayout topLayout) {
		
		RelativeLayout.LayoutParams imlay = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		 
		topLayout.addView(createBottomActionBarForSpread(spread_type), imlay);
	}

	/**
	 * Bottom bar ids are derived from the spread type: 2000+type for the bar image, +1 for the
	 * home button, +2 for the help button and +3 for the title. Heights of 100 and 93 and the x offset of 280 are raw
	 * pixels.
	 */
	@SuppressWarnings("deprecation")
	public View createBottomActionBarForSpread(int spread_type) {
		
		RelativeLayout fl = new RelativeLayout(getApplicationContext());
		
		// All four children pin to the parent's bottom with full-width params, so they overlap;
		// the fixed heights and the setX shifts are what separate them.
		RelativeLayout.LayoutParams imlay = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);
		imlay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		 
		imlay.height = 100;
    	Drawable d = this.getResources().getDrawable(R.drawable.bottomactionbar);
    	ImageView iv = new ImageView(getApplicationContext());
		iv.setId(2000 + spread_type);
	    iv.setImageDrawable(d);
    	iv.setVisibility(View.VISIBLE);
    	fl.addView(iv, imlay);
    	
		ImageView ivHelp = new ImageView(getApplicationContext());
		ivHelp.setImageDrawable(this.getResources().getDrawable(R.drawable.help_button));
		RelativeLayout.LayoutParams imlayHelp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);
		imlayHelp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		imlayHelp.height = 100;
		ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	imageHelpClick(view);
            }
        });
		ivHelp.setLayoutParams(imlayHelp);
		// The help button moves 280 pixels left of its laid-out place and the home button 280
		// right, leaving the centred title between them.
		ivHelp.setX(-280);
		ivHelp.setVisibility(View.VISIBLE);
		ivHelp.setId(2000 + spread_type + 2);
		fl.addView(ivHelp,imlayHelp);
		
 		ImageView iv1 = new ImageView(getApplicationContext());
 		
 	    iv1.setImageDrawable(this.getResources().getDrawable(R.drawable.home));
		
		RelativeLayout.LayoutParams imlay1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);
		imlay1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		 
		imlay1.height = 100;
				                			
		iv1.setOnClickListener(new View.OnClickListener() {          
            @Override
            public void onClick(View view) {
            	imageHomeClick(view);
            }      
        });
		
	    iv1.setLayoutParams(imlay1);
		iv1.setX(280);
		iv1.setVisibility(View.VISIBLE);
		iv1.setId(2000 + spread_type + 1);
		 
		fl.addView(iv1,imlay1);
		
		RelativeLayout.LayoutParams imlay2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);
		imlay2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		imlay2.height = 93;
		TextView tv = new TextView(getApplicationContext());
        tv.setSingleLine();
        tv.setTextColor(Color.YELLOW);        
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setText(getGameName(spread_type));
        tv.setId(2000 + spread_type + 3);
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf"); 
        tv.setTypeface(typeface1);
        tv.setTextSize(24);
        // This later call replaces the yellow set above, so the title is drawn white.
        tv.setTextColor(Color.parseColor("#FFFFFF"));
		 
		fl.addView(tv,imlay2);
		
    	return fl;
    }
    
    /**
     * Builds a numbered badge: a single-line black bold label with id 1000+number, wrapped in a
     * RelativeLayout. The caller positions the wrapper at 60×60, and x and y go only into the
     * label's own params.
     */
    public View createGroupNumView(int number,int x,int y) {
    	
    	
    	RelativeLayout fl = new RelativeLayout(getApplicationContext());
    	
    	AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(60,60,x,y);
    	TextView tv = new TextView(getApplicationContext());
        tv.setSingleLine();
        tv.setTextColor(Color.YELLOW);        
        tv.setText(new Integer(number).toString());
        tv.setId(1000+number);
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf"); 
        tv.setTypeface(typeface1);
        tv.setTextSize(24);
        tv.setTextColor(Color.parseColor("#000000"));
		 
		fl.addView(tv,params);
		
    	return fl;
    }
}
