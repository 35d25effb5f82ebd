package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Horizontal pager of the main screen: each child fills one screen, side by side. A horizontal
 * swipe or fling moves to the neighbouring screen and tells the fling listener the new index.
 */
public class FlipLayout extends ViewGroup {

	private static final int SNAP_VELOCITY = 600;

	Scroller scroller;
	private VelocityTracker velocityTracker;
	private ViewIndexListener flingListener;
	private int currentScreen;
	private int touchSlop;
	private float lastX;
	private float downX;
	private float downY;
	private boolean dragging;

	public FlipLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnFlingChangedListener(ViewIndexListener listener) {
		flingListener = listener;
	}

	public int getCurrentScreen() {
		return currentScreen;
	}

	/**
	 * Jumps to the screen without animation and without telling the fling listener.
	 */
	public void setToScreen(int whichScreen) {
		currentScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		scrollTo(currentScreen * getWidth(), 0);
	}

	private void snapToScreen(int whichScreen) {
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		int delta = whichScreen * getWidth() - getScrollX();
		scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta));
		invalidate();
		if (whichScreen != currentScreen) {
			currentScreen = whichScreen;
			if (flingListener != null)
				flingListener.onChildAction(getChildAt(whichScreen), whichScreen);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(i * width, 0, (i + 1) * width, b - t);
		}
		// A screen set before the first layout is reached here, once the width is known.
		if (changed && scroller.isFinished())
			scrollTo(currentScreen * width, 0);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = lastX = ev.getX();
				downY = ev.getY();
				dragging = !scroller.isFinished();
				break;
			case MotionEvent.ACTION_MOVE:
				float dx = Math.abs(ev.getX() - downX);
				if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
					dragging = true;
					lastX = ev.getX();
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				dragging = false;
				break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (velocityTracker == null)
			velocityTracker = VelocityTracker.obtain();
		velocityTracker.addMovement(event);
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (!scroller.isFinished())
					scroller.abortAnimation();
				lastX = event.getX();
				break;
			case MotionEvent.ACTION_MOVE:
				int deltaX = (int) (lastX - event.getX());
				lastX = event.getX();
				int maxX = (getChildCount() - 1) * getWidth();
				scrollTo(Math.max(0, Math.min(getScrollX() + deltaX, maxX)), 0);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				velocityTracker.computeCurrentVelocity(1000);
				int velocityX = (int) velocityTracker.getXVelocity();
				if (velocityX > SNAP_VELOCITY && currentScreen > 0) {
					snapToScreen(currentScreen - 1);
				} else if (velocityX < -SNAP_VELOCITY && currentScreen < getChildCount() - 1) {
					snapToScreen(currentScreen + 1);
				} else {
					int width = getWidth();
					snapToScreen(width == 0 ? currentScreen : (getScrollX() + width / 2) / width);
				}
				velocityTracker.recycle();
				velocityTracker = null;
				dragging = false;
				break;
		}
		return true;
	}
}
