package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog2;

import com.fenmetra.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FrameAndDialogTest {

    /** A page fragment that answers back presses as told. */
    public static class PageFragment extends BaseFragment {
        public boolean consumeBack;
        public int asked;

        @Override
        public boolean handleBackPressed() {
            asked++;
            return consumeBack;
        }
    }

    /** A screen whose toolbar has no back button from the start. */
    public static class BarlessScreen extends BaseToolbarActivity {
        {
            backEnabled = false;
        }

        @Override
        public int getLayoutId() {
            return 0;
        }
    }

    @Test
    public void titleColourOnAScreenWithoutBackButton() {
        BarlessScreen screen = Robolectric.buildActivity(BarlessScreen.class).setup().get();
        screen.setTitleColor(Color.RED);
        assertEquals(Color.RED, screen.toolbarTitle.getCurrentTextColor());
    }

    @Test
    public void backOnAScreenAsksItsFragmentsFirst() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageFragment page = new PageFragment();
        page.consumeBack = true;
        activity.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        assertEquals(activity, page.context);

        activity.toolbarBackImage.performClick();
        assertEquals(1, page.asked);
        assertFalse(activity.isFinishing());

        page.consumeBack = false;
        activity.toolbarBackImage.performClick();
        assertEquals(2, page.asked);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void messageDialogShowsTitleTextAndButtonAndTapCallsListenerAndDismisses() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogUtils.showMessageWithTitle(activity, "标题", "内容");
        AlertDialog2 dialog = (AlertDialog2) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("标题", title.getText().toString());
        assertEquals("内容", message.getText().toString());
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());

        final int[] tapped = {0};
        dialog = new AlertDialog2.Builder(activity).setMessage("m")
                .setPositiveButton("OK", (d, which) -> tapped[0] = which).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(DialogInterface.BUTTON_POSITIVE, tapped[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void menuItemFlagsAreIndependent() {
        MenuItemImpl item = new MenuItemImpl(Robolectric.buildActivity(Activity.class).get(),
                0, 1, 0, 0, "item");
        assertTrue(item.isEnabled());
        assertTrue(item.isVisible());
        assertFalse(item.isCheckable());
        item.setCheckable(true).setChecked(true).setVisible(false);
        assertTrue(item.isCheckable());
        assertTrue(item.isChecked());
        assertFalse(item.isVisible());
        assertTrue(item.isEnabled());
        item.setChecked(false).setEnabled(false).setVisible(true);
        assertTrue(item.isCheckable());
        assertFalse(item.isChecked());
        assertFalse(item.isEnabled());
        assertTrue(item.isVisible());
    }

    @Test
    public void seekBarDrawsATickMarkAtEveryStepOnlyWhenMaxAboveOne() {
        SeekBar seekBar = new SeekBar(Robolectric.buildActivity(Activity.class).get());
        final int[] draws = {0};
        ColorDrawable mark = new ColorDrawable(0xff000000) {
            @Override
            public void draw(Canvas canvas) {
                draws[0]++;
            }
        };
        SeekBarHelper helper = new SeekBarHelper(seekBar);
        helper.setTickMark(mark);
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));

        seekBar.setMax(4);
        helper.drawTickMarks(canvas);
        assertEquals(5, draws[0]);
        // No intrinsic size gives 2x2 bounds centred on the step.
        assertEquals(new Rect(-1, -1, 1, 1), mark.getBounds());

        seekBar.setMax(1);
        helper.drawTickMarks(canvas);
        assertEquals(5, draws[0]);
    }
}
