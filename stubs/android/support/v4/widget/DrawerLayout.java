// Stand-in for the support library's DrawerLayout: a FrameLayout whose child with layout_gravity
// start is the drawer, drawn over the content with its shadow beside it, and closed at first.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    /** Told of each opening and closing. */
    public interface DrawerListener {
        void a(View drawerView);

        void b(View drawerView);
    }

    private DrawerListener listener;
    private Drawable shadow;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) {
                getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    private static boolean isDrawer(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.START;
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    /** Sets the shadow drawn at the drawer's edge. */
    public void a(int shadowRes, int gravity) {
        shadow = getResources().getDrawable(shadowRes, getContext().getTheme());
        invalidate();
    }

    /** Opens the drawer. */
    public void h(View drawer) {
        drawer.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.a(drawer);
        }
    }

    /** Closes the drawer. */
    public void i(View drawer) {
        drawer.setVisibility(View.GONE);
        if (listener != null) {
            listener.b(drawer);
        }
    }

    /** Whether the drawer is open. */
    public boolean j(View drawer) {
        return drawer.getVisibility() == View.VISIBLE;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean more = super.drawChild(canvas, child, drawingTime);
        if (shadow != null && child.getVisibility() == View.VISIBLE && isDrawer(child)) {
            shadow.setBounds(child.getRight(), child.getTop(),
                    child.getRight() + shadow.getIntrinsicWidth(), child.getBottom());
            shadow.draw(canvas);
        }
        return more;
    }
}
