package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.fenmetra.ui.dialog.LoginDialog;
import com.fenmetra.ui.dialog.RegisterDialog;

/**
 * Opens the app's dialogs and screens.
 */
public class AppNavigator {
    public static final String FILE_MANAGER_ACTIVITY = "com.fenmetra.ui.activity.FileManagerActivity";
    public static final String EXTRA_EXTENSIONS = "extensions";

    public static void showLoginDialog(Context context) {
        new LoginDialog(context).show();
    }

    public static void showRegisterDialog(Context context) {
        new RegisterDialog(context).show();
    }

    /**
     * Opens the file manager listing only files with the given comma-separated extensions, e.g.
     * "jks,keystore".
     */
    public static void openFileManager(Context context, String extensions) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, FILE_MANAGER_ACTIVITY));
        intent.putExtra(EXTRA_EXTENSIONS, extensions);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showError("未找到文件管理器");
        }
    }
}
