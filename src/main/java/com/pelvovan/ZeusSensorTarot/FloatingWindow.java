/*
 * Shows a content view in an application panel window that the user can drag after a long press,
 * close with back, or close by touching outside. show() calls the subclass's onCreate, then adds
 * whatever content view setContentView last set, building window params from the stored size,
 * alpha and start position unless params were given. A GestureDetector sees every touch on the
 * wrapping container; its long press sets mIsMoving, which cuts children off from touches, halves
 * the window alpha and vibrates, and later moves reposition the window through a task posted on
 * the main looper until release or cancel ends the drag.
 */
package com.pelvovan.ZeusSensorTarot;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class FloatingWindow{
	private static final String TAG = "Floating";
	
	private WindowManager mWindowManager;
	/**
	 * Null until show() fills it, unless setContentView was passed params; getX and getY return -1
	 * while it is null.
	 */
	private WindowManager.LayoutParams mParams;
	private Context mContext;
	private int mWidth;
	private int mHeight;
	private View mContentView;
	private LayoutInflater mInflater=null;

	/**
	 * Read only when show() fills the params, so later calls to setX or setY do not move a shown
	 * window.
	 */
	private int mStartX=0;
	private int mStartY=0;
	/**
	 * Base alpha; a drag dims only the params to half of it, so release restores it, e.g. 0.8
	 * drags at 0.4 and returns to 0.8.
	 */
	private float mAlpha=1.0f;
	
	/**
	 * The listener field is declared lower in the class, but field initializers run before this
	 * body, so mMovingRecognizer is already set here. Passing the main-looper handler makes the
	 * detector's long press callback run on that looper.
	 */
	public FloatingWindow(Context context,int width,int height){
		mContext=context;
		mWidth=width;
		mHeight=height;
		mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mWindowManager=(WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		mHandler=new Handler(context.getMainLooper());
		mGestureDetector = new GestureDetector(context, mMovingRecognizer, mHandler);
	}
	
	public FloatingWindow(Context context){
		this(context,WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * onCreate runs before the params check because a setContentView call there replaces mParams,
	 * possibly with null.
	 */
	public void show() {
		onCreate();
		if (mParams == null) {
			mParams = fillParams(new WindowManager.LayoutParams());
		}
		mWindowManager.addView(mContentView, mParams);
	}

	public int getX(){
		return mParams==null?-1:mParams.x;
	}
	
	public void setX(int x){
		mStartX=x;
	}
	
	public int getY(){
		return mParams==null?-1:mParams.y;
	}
	
	public void setY(int y){
		mStartY=y;
	}
	
	public void startNewFloating(FloatingWindow floating){
		dismiss();
		floating.show();
	}
	
	public float getAlpha() {
		return mAlpha;
	}
	
	public void setAlpha(float alpha) {
		mAlpha = alpha;
	}

	public int getHeight() {
		return mHeight;
	}

	/**
	 * Only edits the params; the shown window picks up the size at its next updateViewLayout.
	 */
	public void setHeight(int height) {
		mHeight = height;
		if(mParams!=null){
			mParams.height=mHeight;
		}
	}

	public int getWidth() {
		return mWidth;
	}

	public void setWidth(int width) {
		mWidth = width;
		if(mParams!=null){
			mParams.width=mWidth;
		}
	}
	
	public View findViewById(int id) {
		return mContentView.findViewById(id);
	}
	
	public View getContentView() {
		return mContentView;
	}
	
	public Context getContext() {
		return mContext;
	}
	
	/**
	 * Inflated with no parent, so the root's layout_ attributes are not applied; the container
	 * sizes the view MATCH_PARENT.
	 */
	public void setContentView(int layoutResID) {
		
		XmlResourceParser parser = getContext().getResources().getLayout(layoutResID);
		try{
		    setContentView(mInflater.inflate(layoutResID, null), null);
	        
		}finally{
		    parser.close();
		}
		
	}
	
	public void setContentView(View view) {
		setContentView(view, null);
	}
	
	/**
	 * Each call builds a new container, and that container is the view show() adds and dismiss()
	 * removes.
	 */
	public void setContentView(View view, WindowManager.LayoutParams params) {
		FloatingViewContainer viewContainer = new FloatingViewContainer(mContext);
		FrameLayout.LayoutParams listParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
		viewContainer.addView(view, listParams);
		mContentView = viewContainer;
		mParams = params;
	}

	public void dismiss() {
		// The pending drag update is removed first, so it cannot update a view that is about to be
		// removed, and a pending long press is cancelled, so no drag starts on it afterwards.
		mHandler.removeCallbacks(mUpdateTask);		
		MotionEvent cancel = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0);
		mGestureDetector.onTouchEvent(cancel);
		// The cancel event goes back to the pool once the detector has used it, so it must not be
		// touched afterwards.
		cancel.recycle();
		// onDestroy runs while the view is still in the window.
		onDestroy();
		mWindowManager.removeView(mContentView);
	}

	private WindowManager.LayoutParams fillParams(WindowManager.LayoutParams params) {
		// A panel type, placed above an application window.
		params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
		params.format = PixelFormat.TRANSPARENT;
		// Not focusable until touched, so back reaches the window only during a touch. Not
		// touch-modal, so outside touches pass through, and the window is told of them.
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH; 
		params.width = mWidth;
		params.height = mHeight;
		params.alpha = mAlpha;
		// With left and top gravity, x and y are offsets from the top-left corner.
		params.gravity = Gravity.LEFT | Gravity.TOP;
		params.x = mStartX;
		params.y = mStartY;
		return params;
	}
	
	/**
	 * Last raw screen position of the finger during a drag, read when mUpdateTask runs.
	 */
	private float x;
	private float y;
	/**
	 * Touch-down point inside the window; subtracting it keeps that point under the finger.
	 */
	private float mTouchStartX;
	private float mTouchStartY;
	private Handler mHandler;
	/**
	 * Example: down at (40, 10) in the window and the finger at raw (300, 600) puts the window at
	 * (260, 590); raw (20, 5) gives (-20, -5), clamped to (0, 0). Only left and top are clamped.
	 */
	private Runnable mUpdateTask =new Runnable() {  
	     public void run() {
	    	 mParams.x = (int) (x - mTouchStartX);
	    	 mParams.x = mParams.x < 0 ? 0 : mParams.x; 
	    	 mParams.y = (int) (y - mTouchStartY);
	    	 mParams.y = mParams.y >= 0 ? mParams.y : 0;
	    	 mWindowManager.updateViewLayout(mContentView, mParams);
	     }  
	};
	
	/**
	 * Several posts of this task may queue; each run reads the latest x and y.
	 */
	private void updateViewPosition(){
		mHandler.post(mUpdateTask);
	}
	
	protected abstract void onCreate();
	protected abstract void onDestroy();
	

	/**
	 * Sets the whole flags value each time. While a finger is down FLAG_NOT_FOCUSABLE is dropped
	 * so key events reach the window; both changes are posted to the main looper.
	 */
	private void changeFocusable(boolean isTouch){
		if(isTouch){
			mHandler.post(new Runnable() {
		         public void run() {
		        	 mParams.flags =WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
		        	 mWindowManager.updateViewLayout(mContentView, mParams);
		         }
		     });
		}else{
			mHandler.post(new Runnable() {
		         public void run() {
		        	 mParams.flags =WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH; 
		        	 mWindowManager.updateViewLayout(mContentView, mParams);
		         }
		     });
		}
	}
	
	private class FloatingViewContainer extends FrameLayout{
		private static final String TAG="Floating.FloatingViewContainer";
		
		public FloatingViewContainer(Context context){
			super(context);
		}
		
		@Override
		public boolean dispatchKeyEvent(KeyEvent button){
			boolean result=true;
			if (button.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				if(getKeyDispatcherState() == null){  
					result=super.dispatchKeyEvent(button);
					return result;
	            }else if ( button.getAction() == KeyEvent.ACTION_DOWN && button.getRepeatCount() == 0 ) {  
	            	KeyEvent.DispatcherState state = getKeyDispatcherState();
	                if (state != null) {  
	                    state.startTracking(button, this);  
	                }  
	                return result;  
	            }else if (button.getAction() == KeyEvent.ACTION_UP) {  
	            	KeyEvent.DispatcherState state = getKeyDispatcherState();  
	                if (state != null && state.isTracking(button) && !button.isCanceled()) {  
	                	dismiss();
	                    return result;  
	                }  
	            }
				result=super.dispatchKeyEvent(button);
			}else{
				result=super.dispatchKeyEvent(button);
			}
			
			return result;
		}
		
		@Override
		public boolean dispatchTouchEvent(MotionEvent ev){
			switch(ev.getActionMasked()){
	        case MotionEvent.ACTION_DOWN:
	        	changeFocusable(true);
	    		break;
	        case MotionEvent.ACTION_CANCEL:
	        case MotionEvent.ACTION_UP:
	        	changeFocusable(false);
	        	break;
	        }
			boolean isConsumed = false;
			// While dragging, children do not receive touch events
			if (!mIsMoving) {
				isConsumed = super.dispatchTouchEvent(ev);
			}
			// Fed every event whether or not a child consumed it, so a long press is detected even
			// over a child that handles touches; its return value is not used.
			mGestureDetector.onTouchEvent(ev);
			switch (ev.getAction()) {  
            case MotionEvent.ACTION_DOWN: 
            	mTouchStartX =  ev.getX();  
            	mTouchStartY =  ev.getY();  
            	break;   
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            	mTouchStartY = mTouchStartX = 0;
            	// Release, or a cancel, ends a drag: the configured alpha comes back and the layout is
            	// redone on the main thread.
            	if (mIsMoving) {
            		mIsMoving = false;
    				// mAlpha is never changed by the drag, so the configured alpha comes back
    				// exactly.
    				mParams.alpha = mAlpha;
    				mHandler.post(new Runnable() {
    					@Override
    					public void run() {
    						mWindowManager.updateViewLayout(mContentView, mParams);
    					}
    				});
            	}
            	
            	break;
            case MotionEvent.ACTION_MOVE:  
            	// Moves before a long press leave the window where it is.
            	if (mIsMoving) {
	            	x = ev.getRawX();  
	            	y = ev.getRawY();
	    	    	updateViewPosition();  
                }
                break;  
            }  
			return isConsumed;
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent event){
			boolean consume = true;
			
			int x = (int)event.getX();
			int y = (int)event.getY();
			if (event.getAction() == MotionEvent.ACTION_DOWN && (x < 0 || x >= getWidth() || y < 0 || y >= getHeight())) {
				dismiss();
			} else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
				dismiss();
			} else {
				consume = super.onTouchEvent(event);
			}
			
			return consume;
		}
		
		@Override 
		public void sendAccessibilityEvent(int eventType) {
			if (getChildAt(0) != null) {
				getChildAt(0).sendAccessibilityEvent(eventType);
			} else {
				super.sendAccessibilityEvent(eventType);
			}
		}
	}
	
	private GestureDetector mGestureDetector;
	/**
	 * Set only by onLongPress and cleared on release or cancel.
	 */
	private boolean mIsMoving = false;
	// A long press starts dragging the window, dimmed and with a short vibration
	private GestureDetector.OnGestureListener mMovingRecognizer = new GestureDetector.OnGestureListener() {
		// These callbacks return false, and nothing reads the results, since the detector's own
		// return value is ignored.
		@Override
		public boolean onSingleTapUp(MotionEvent arg0) {
			Log.i(TAG, "onSingleTapUp");
			return false;
		}
		@Override
		public void onShowPress(MotionEvent arg0) {
		}
		@Override
		public boolean onScroll(MotionEvent arg0,MotionEvent arg1, float arg2, float arg3) {
			return false;
		}

		@Override
		public void onLongPress(MotionEvent arg0) {
			Log.i(TAG, "onLongPress");
			mIsMoving = true;
			mParams.alpha = 0.5f * mAlpha;
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mWindowManager.updateViewLayout(mContentView, mParams);
					Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(100);
				}
			});
		}
		
		@Override
		public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
			return false;
		}
		
		@Override
		public boolean onDown(MotionEvent arg0) {
			return false;
		}
	};
}
