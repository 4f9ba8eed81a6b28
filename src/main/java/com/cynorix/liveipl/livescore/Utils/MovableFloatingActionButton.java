/*
 * A floating action button that the user can drag around inside its parent and still tap. The
 * constructor makes the button its own touch listener. A press records where the finger went down
 * and the gap between finger and view. Each move places the view at the finger plus that gap, held
 * inside the parent minus the layout margins. On release, finger travel under 10 pixels on both
 * axes counts as a click.
 */
package com.cynorix.liveipl.livescore.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {
    /**
     * Raw screen point of the press, compared on release to tell a tap from a drag.
     */
    public float touchStartRawY;
    public float touchStartRawX;
    /**
     * View position minus finger position at the press, kept so the view keeps the same spot under
     * the finger instead of jumping to it.
     */
    public float offsetX;
    public float offsetY;

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The listener then sees every touch before the button's own handling.
        super.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            touchStartRawX = motionEvent.getRawX();
            touchStartRawY = motionEvent.getRawY();
            // Example: view at x=200, finger at raw x=250 gives offsetX -50, so a move to raw
            // x=400 puts the view at 350.
            offsetX = view.getX() - touchStartRawX;
            offsetY = view.getY() - touchStartRawY;
            return true;
        } else if (action == MotionEvent.ACTION_MOVE) {

            int viewWidth = view.getWidth();
            int viewHeight = view.getHeight();

            View viewParent = (View) view.getParent();
            int parentWidth = viewParent.getWidth();
            int parentHeight = viewParent.getHeight();

            float newX = motionEvent.getRawX() + offsetX;

            // Example: parent width 1080, view width 150, right margin 16 gives a highest x of
            // 914, and the left margin is the lowest.
            newX = Math.max(marginLayoutParams.leftMargin, newX);
            newX = Math.min(parentWidth - viewWidth - marginLayoutParams.rightMargin, newX); // xmax

            float newY = motionEvent.getRawY() + offsetY;

            newY = Math.max(marginLayoutParams.topMargin, newY); // ymin
            newY = Math.min(parentHeight - viewHeight - marginLayoutParams.bottomMargin, newY); // ymax

            // A zero-length animation moves the view at once to the clamped point.
            view.animate()
                    .x(newX)
                    .y(newY)
                    .setDuration(0)
                    .start();
            return true;

        } else if (action == MotionEvent.ACTION_UP) {
            float touchEndRawX = motionEvent.getRawX();
            float touchEndRawY = motionEvent.getRawY();
            float deltaX = touchEndRawX - touchStartRawX;
            float deltaY = touchEndRawY - touchStartRawY;
            // Travel under 10 pixels on both axes is treated as a tap, even if the view was
            // dragged and brought back.
            if (Math.abs(deltaX) < 10 && Math.abs(deltaY) < 10) {
                return performClick();
            }
            // A drag is consumed without firing a click.
            return true;

        } else {
            // Any other action goes to the button's own touch handling.
            return super.onTouchEvent(motionEvent);
        }
    }
}
