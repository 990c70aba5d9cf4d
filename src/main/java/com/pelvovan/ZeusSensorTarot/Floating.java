/*
 * Shows a content view in its own system alert window above other apps, which the user can drag,
 * close with back, or close by touching outside. show() calls the subclass's onCreate first, then
 * adds whatever content view setContentView last set, so onCreate may set it there. Window params
 * are built from the stored size, alpha and start position unless params were given. Touches on
 * the wrapping container make the window focusable while a finger is down, and moves that nothing
 * consumes reposition it through a task posted on the main looper.
 */
package com.pelvovan.ZeusSensorTarot;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class Floating{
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
	 * Used only when show() fills the params, so setX and setY called after that do not move a
	 * shown window.
	 */
	private int mStartX=0;
	private int mStartY=0;
	private float mAlpha=1.0f;
	
	/**
	 * The window manager comes from the application context, and the handler is bound to the main
	 * looper so position and flag updates posted during touch handling run on the UI thread.
	 */
	public Floating(Context context,int width,int height){
		mContext=context;
		mWidth=width;
		mHeight=height;
		mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mWindowManager=(WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		mHandler=new Handler(context.getMainLooper());
	}
	
	public Floating(Context context){
		this(context,WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * onCreate runs before the params check because a setContentView call there replaces mParams
	 * with the params it passes, possibly null.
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
	
	public void startNewFloating(Floating floating){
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
	 * Only edits the params; a shown window takes the new size at its next updateViewLayout, which
	 * happens on a drag step or focus change.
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
	
	/**
	 * Searches the wrapping container, which holds the set view, so setContentView must have been
	 * called first.
	 */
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
	 * gives the view MATCH_PARENT in both directions.
	 */
	public void setContentView(int layoutResID) {
		setContentView(mInflater.inflate(layoutResID, null), null);
	}
	
	public void setContentView(View view) {
		setContentView(view, null);
	}
	
	/**
	 * Each call makes a new container, and the container is the view show() adds to the window.
	 * Null params make show() build them with fillParams.
	 */
	public void setContentView(View view, WindowManager.LayoutParams params) {
		FloatingViewContainer viewContainer = new FloatingViewContainer(mContext);
		FrameLayout.LayoutParams listParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
		viewContainer.addView(view, listParams);
		mContentView = viewContainer;
		mParams = params;
	}

	/**
	 * Removes a queued position update first so it does not run against the removed view;
	 * onDestroy runs while the view is still in the window.
	 */
	public void dismiss() {
		mHandler.removeCallbacks(mUpdateTask);		
		onDestroy();
		mWindowManager.removeView(mContentView);
	}

	private WindowManager.LayoutParams fillParams(WindowManager.LayoutParams params) {
		// A system alert window draws above other apps and needs the system alert window
		// permission.
		params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		params.format = PixelFormat.TRANSPARENT;
		// Not focusable: the back key does not reach this window until a touch makes it focusable.
		// Not touch-modal: touches outside go to the windows behind, and this one is told of them.
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH; 
		params.width = mWidth;
		params.height = mHeight;
		params.alpha = mAlpha;
		// Left and top gravity makes x and y offsets from the screen's top-left corner.
		params.gravity = Gravity.LEFT | Gravity.TOP;
		params.x = mStartX;
		params.y = mStartY;
		return params;
	}
	
	/**
	 * Last raw screen position of the finger from a move, read by mUpdateTask when it runs.
	 */
	private float x;
	private float y;
	/**
	 * Where the finger went down inside the window, subtracted so that point stays under the
	 * finger while dragging.
	 */
	private float mTouchStartX;
	private float mTouchStartY;
	private Handler mHandler;
	/**
	 * Puts the window's top-left at finger minus touch offset, clamped at zero. Example: down at
	 * (30, 20) in the window and the finger at raw (200, 500) gives (170, 480); raw (10, 5) gives
	 * (-20, -15), clamped to (0, 0). Only the left and top edges are clamped.
	 */
	private Runnable mUpdateTask =new Runnable() {  
	     public void run() {
	    	 mParams.x = (int) (x - mTouchStartX);
	    	 mParams.x = mParams.x < 0 ? 0 : mParams.x; 
	    	 mParams.y = (int) (y - mTouchStartY);
	    	 mParams.y = mParams.y >= 0 ? mParams.y : 0;
	    	 Log.i(TAG, "updateViewPosition.run():" + mParams.x + ":" + mParams.y + ":" + x + ":" + y);
	    	 mWindowManager.updateViewLayout(mContentView, mParams);
	     }  
	};
	
	private void updateViewPosition(){
		mHandler.post(mUpdateTask);
	}
	
	protected abstract void onCreate();
	protected abstract void onDestroy();
	

	/**
	 * Replaces the whole flags value rather than one bit. Dropping FLAG_NOT_FOCUSABLE while a
	 * finger is down lets key events such as back reach the window; the change is posted to the
	 * main looper.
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
	
	/**
	 * Wraps the content view so the window can intercept back, outside touches and drags.
	 */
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
	        case MotionEvent.ACTION_OUTSIDE:
	        	changeFocusable(false);
	        	break;
	        }
			boolean isConsumed=super.dispatchTouchEvent(ev);
			switch (ev.getAction()) {  
            case MotionEvent.ACTION_DOWN: 
            	mTouchStartX =  ev.getX();  
            	mTouchStartY =  ev.getY();  
            	break;   
            case MotionEvent.ACTION_UP:
            	mTouchStartY = mTouchStartX = 0;
            	break;
            case MotionEvent.ACTION_MOVE:  
            	// Drags only when no child and no onTouchEvent here consumed the move.
            	if (!isConsumed) {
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
}
