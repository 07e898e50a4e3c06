/*
 * Gives the sign-out button press feedback by swapping colors read from static OrderSuccess
 * fields: a flat highlight while held, then the shared selector background tinted with TabColor
 * once the finger lifts or the gesture is cancelled.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class OrderSuccessSignOutTouchListener implements View.OnTouchListener {
    private final Button signout;

    OrderSuccessSignOutTouchListener(OrderSuccess.PlanetFragment fragment, Button signout) {
        this.signout = signout;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // On press the button is highlighted only if ButtonHighlightColor is set. On release the
        // TabColor styling is restored.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if ((OrderSuccess.ButtonHighlightColor != null)
                    && (!OrderSuccess.ButtonHighlightColor.equalsIgnoreCase("")))
                this.signout.setBackgroundColor(Color
                        .parseColor(OrderSuccess.ButtonHighlightColor));
        } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && !OrderSuccess.TabColor.equalsIgnoreCase("")) {
            // An empty ButtonTextColor leaves the current text color unchanged.
            if (!OrderSuccess.ButtonTextColor.equalsIgnoreCase(""))
                this.signout.setTextColor(Color.parseColor(OrderSuccess.ButtonTextColor));

            this.signout.setBackgroundResource(R.drawable.sample_btn_selector);
            // The drawable must be a GradientDrawable for this cast, and TabColor must be a string
            // Color.parseColor accepts, such as "#FF8800".
            GradientDrawable drawable = (GradientDrawable) this.signout
                    .getBackground();
            drawable.setColor(Color.parseColor(OrderSuccess.TabColor));
        }
        return false;
    }
}
