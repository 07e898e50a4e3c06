package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * Touch feedback for the sign-out button: highlight on press, theme colours restored on release.
 */
class HorizontalLowerSignOutTouchListener implements View.OnTouchListener {
    final BusinessHomeHorizontalLower.PlanetFragment fragment;
    private final Button signOutButton;

    HorizontalLowerSignOutTouchListener(BusinessHomeHorizontalLower.PlanetFragment planetFragment, Button button) {
        this.fragment = planetFragment;
        this.signOutButton = button;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // No other action changes the button.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (BusinessHomeHorizontalLower.ButtonHighlightColor != null && !BusinessHomeHorizontalLower.ButtonHighlightColor.equalsIgnoreCase("")) {
                this.signOutButton.setBackgroundColor(Color.parseColor(BusinessHomeHorizontalLower.ButtonHighlightColor));
            }
        } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && !BusinessHomeHorizontalLower.TabColor.equalsIgnoreCase("")) {
            if (!BusinessHomeHorizontalLower.ButtonTextColor.equalsIgnoreCase("")) {
                this.signOutButton.setTextColor(Color.parseColor(BusinessHomeHorizontalLower.ButtonTextColor));
            }
            // The selector is reapplied because the press replaced the background. The cast needs
            // a GradientDrawable.
            this.signOutButton.setBackgroundResource(R.drawable.sample_btn_selector);
            ((GradientDrawable) this.signOutButton.getBackground()).setColor(Color.parseColor(BusinessHomeHorizontalLower.TabColor));
        }
        // Returning false passes the touch on, so the click listener still runs.
        return false;
    }
}
