/*
 * Draws a small round dot. It is an ImageView whose background is an oval ShapeDrawable in the
 * given color, raised by 4 dp of elevation. The view's own animation start and end callbacks are
 * passed on to an optional listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;
import android.widget.ImageView;

public class DotView extends ImageView {

    /**
     * Dot size of 3.5 dp in pixels, truncated by the int cast: at density 2.0 this gives 7, and at
     * 1.5 it gives 5 (5.25 cut down).
     */
    public int dotSize = (int) (3.5f * getResources().getDisplayMetrics().density);

    public DotView(Context context, int color) {
        super(context);

        float density = getContext().getResources().getDisplayMetrics().density;


        ShapeDrawable circle = new ShapeDrawable(new OvalShape());

        // Elevation is scaled by density, so the shadow depth is 4 dp on every screen, for example
        // 8 px at density 2.0.
        setElevation(4 * density);

        circle.getPaint().setColor(color);

        setBackground(circle);

    }

    public Animation.AnimationListener animationListener;

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        // The listener is optional; with none set, the event only reaches the superclass.
        if(animationListener!=null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if(animationListener!=null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Recolors the oval's paint so the circle shape is kept. Any other kind of background is
        // left as it is, and the call then does nothing.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }
}
