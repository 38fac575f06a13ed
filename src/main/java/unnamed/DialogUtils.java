/*
 * Static helpers that build an AlertDialog2 and show it at once, with one positive button that has
 * no click listener and either a fixed title or one from the caller.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog2;

/*
 * AlertDialog提示框封装类
 */
public class DialogUtils {

    /**
     * Uses a fixed title and a single positive 确定 button with no listener.
     */
    public static void showMessage(Context context, String message) {
        AlertDialog2.Builder builder = new AlertDialog2.Builder(context);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton("确定",  null);
        builder.show();
    }

    /**
     * Works like showMessage, but the caller supplies the title; the button label stays fixed.
     */
    public static void showMessageWithTitle(Context context, String title, String message) {
        AlertDialog2.Builder builder = new AlertDialog2.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("确定",  null);
        builder.show();
    }
}
