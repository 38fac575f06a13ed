package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One shared loading dialog: attach(context) binds it to a screen, showMessage shows it with a
 * text, dismiss() closes it.
 */
public class LoadingDialogHolder {
    public static final LoadingDialogHolder INSTANCE = new LoadingDialogHolder();

    public ProgressDialog dialog;
    public Context context;

    public static LoadingDialogHolder getInstance() {
        return INSTANCE;
    }

    /**
     * A new context replaces the dialog of the previous one.
     */
    public LoadingDialogHolder attach(Context context) {
        if (this.context != context) {
            dismiss();
            this.context = context;
        }
        return this;
    }

    public void showMessage(String message) {
        if (context == null) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
        }
        dialog.setMessage(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // the window is already gone with its activity
            }
            dialog = null;
        }
        context = null;
    }
}
