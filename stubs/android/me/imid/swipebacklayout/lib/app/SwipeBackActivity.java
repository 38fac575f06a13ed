package me.imid.swipebacklayout.lib.app;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A stand-in for SwipeBackActivity of the me.imid SwipeBackLayout library, which no registry
 * serves. It is a plain AppCompatActivity; swipe-to-close is not implemented, only the switch the
 * app calls (and the app turns it off).
 */
public abstract class SwipeBackActivity extends AppCompatActivity {

    public boolean swipeBackEnabled = true;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnabled = enable;
    }
}
