/*
 * Shows toasts from a string resource or from plain text. Every variant ends in showText, which
 * drops empty text, shows the toast inline on the main thread and otherwise posts it to the shared
 * main-looper handler. The show, showWarning and showSuccess variants produce identical short
 * toasts, while the error variants use the long duration.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.cloudinjecu.R;
import com.fenmetra.App;

/**
 * Context-free toasts through App.getContext(), safe to call from any thread.
 */
public class ToastUtils {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void show(int resId) {
        showText(App.getContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showWarning(int resId) {
        showText(App.getContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showSuccess(int resId) {
        showText(App.getContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showError(String message) {
        showText(message, Toast.LENGTH_LONG);
    }

    /**
     * A failed load: the answer's own message, or the load error when the request failed (null).
     */
    public static void showLoadError(ApiResponse<?> response) {
        // A non-null response shows its msg as is, so an empty msg ends in no toast at all because
        // showText returns early.
        showError(response == null ? App.getContext().getString(R.string.load_error) : response.getMsg());
    }

    public static void showText(CharSequence text, int duration) {
        if (EmptyUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.getContext(), text, duration).show();
        } else {
            MAIN_HANDLER.post(() -> Toast.makeText(App.getContext(), text, duration).show());
        }
    }
}
