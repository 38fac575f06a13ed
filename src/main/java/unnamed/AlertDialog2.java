package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertController;

/**
 * Dialog that hands layout, buttons and key handling to an AlertController.
 */
public class AlertDialog2 extends BaseDialog implements DialogInterface {

    public final AlertController mAlert;

    public AlertDialog2(Context context) {
        this(context, 0);
    }

    public AlertDialog2(Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
        mAlert = new AlertController(getContext(), this, getWindow());
    }

    /**
     * A full resource id carries a nonzero package byte in its top 8 bits. For example 0x7f0e0001
     * >>> 24 is 0x7f, so it is used as is. 0 has no package byte and falls back to the theme's
     * alertDialogTheme attribute.
     */
    public static int resolveDialogTheme(Context context, int resid) {
        if (((resid >>> 24) & 0xff) >= 0x1) {
            return resid;
        } else {
            TypedValue outValue = new TypedValue();
            Resources.Theme theme = context.getTheme();
            theme.resolveAttribute(R.attr.alertDialogTheme, outValue, true);
            return outValue.resourceId;
        }
    }

    public Button getButton(int whichButton) {
        return mAlert.c(whichButton);
    }

    public ListView getListView() {
        return mAlert.e();
    }

    public void setButtonWithListener(int whichButton, CharSequence text, OnClickListener listener) {
        mAlert.l(whichButton, text, listener, null, null);
    }

    public void setButtonWithIcon(int whichButton, CharSequence text, Drawable mIcon, OnClickListener listener) {
        mAlert.l(whichButton, text, listener, null, mIcon);
    }

    public void setMessage(CharSequence message) {
        mAlert.p(message);
    }

    public void setCustomView(View view) {
        mAlert.t(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAlert.f();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAlert.h(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (mAlert.i(keyCode, event))
            return true;
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        mAlert.r(title);
    }

    public static class Builder {
        public final AlertController.f params;
        public final int themeResId;

        /**
         * Uses the default alert dialog theme.
         *
         * @param context the parent context
         */
        public Builder(Context context) {
            // The resolved id has a nonzero package byte, so resolving it again in the other
            // constructor leaves it unchanged.
            this(context, resolveDialogTheme(context, 0));
        }

        /**
         * @param context the parent context
         * @param themeResId the dialog theme, or 0 to use the parent {@code context}'s default
         * alert dialog theme
         */
        public Builder(Context context, int themeResId) {
            params = new AlertController.f(new ContextThemeWrapper(context,
                    resolveDialogTheme(context, themeResId)));
            // Keeps the caller's value, not the resolved one. create passes it on and it is
            // resolved again there.
            this.themeResId = themeResId;
        }

        /**
         * Returns the themed {@link Context} used for dialogs created by this Builder.
         */
        public Context getContext2() {
            return params.a_19;
        }

        /**
         * Sets the list adapter shown as the content and the listener notified of item clicks.
         */
        public Builder setAdapter(ListAdapter adapter, final OnClickListener listener) {
            params.a_11 = adapter;
            params.d_2 = listener;
            return this;
        }

        /**
         * Sets whether the dialog is cancelable or not.
         */
        public Builder setCancelable(boolean cancelable) {
            params.a_20 = cancelable;
            return this;
        }

        public Builder setView(View view) {
            params.a_9 = view;
            return this;
        }

        /**
         * Sets the alert dialog's icon drawable directly.
         */
        public Builder setIcon(Drawable mIcon) {
            params.a_8 = mIcon;
            return this;
        }

        public Builder setMessageResId(int messageId) {
            params.b_5 = params.a_19.getText(messageId);
            return this;
        }

        public Builder setMessageText(CharSequence message) {
            params.b_5 = message;
            return this;
        }

        public Builder setPositiveButtonResId(int textId,
                final OnClickListener listener) {
            // The ResId and Text setters for a button write the same fields; the last call wins.
            // The same holds for the negative, neutral, title and message setters.
            params.d_5 = params.a_19.getText(textId);
            params.b = listener;
            return this;
        }

        public Builder setPositiveButtonText(CharSequence text,
                final OnClickListener listener) {
            params.d_5 = text;
            params.b = listener;
            return this;
        }

        public Builder setNegativeButtonResId(int textId,
                final OnClickListener listener) {
            params.e_2 = params.a_19.getText(textId);
            params.c_2 = listener;
            return this;
        }

        public Builder setNegativeButtonText(CharSequence text,
                final OnClickListener listener) {
            params.e_2 = text;
            params.c_2 = listener;
            return this;
        }

        public Builder setOnKeyListener(OnKeyListener onKeyListener) {
            params.a_5 = onKeyListener;
            return this;
        }

        public Builder setNeutralButtonResId(int textId,
                final OnClickListener listener) {
            params.c_4 = params.a_19.getText(textId);
            params.a_3 = listener;
            return this;
        }

        public Builder setNeutralButtonText(CharSequence text,
                final OnClickListener listener) {
            params.c_4 = text;
            params.a_3 = listener;
            return this;
        }

        /**
         * Sets a single-choice list as the content.
         *
         * @param adapter the adapter that will provide the data for this list
         * @param checkedItem specifies which item is checked
         * @param listener notified of item clicked
         */
        public Builder setSingleChoiceItems(ListAdapter adapter, int checkedItem,
                final OnClickListener listener) {
            // Shares the adapter and listener fields with setAdapter, so whichever of the two is
            // called last wins.
            params.a_11 = adapter;
            params.d_2 = listener;
            params.h = checkedItem;
            params.d_6 = true;
            return this;
        }

        public Builder setTitleResId(int titleId) {
            params.a_13 = params.a_19.getText(titleId);
            return this;
        }

        public Builder setTitleText(CharSequence title) {
            params.a_13 = title;
            return this;
        }

        public Builder setCustomTitleView(View view) {
            params.b_4 = view;
            params.c = 0;
            params.b_8 = false;
            return this;
        }

        /**
         * Creates the dialog with the arguments supplied to this builder without showing it.
         */
        public AlertDialog2 create() {
            AlertDialog2 dialog = new AlertDialog2(params.a_19, themeResId);
            // The dialog is built from params.a_19, the themed context, and params are applied to
            // its controller before the dialog-level settings.
            params.a(dialog.mAlert);
            dialog.setCancelable(params.a_20);
            // Cancelable dialogs also cancel on an outside touch. Non-cancelable ones keep the
            // dialog's default for outside touches.
            if (params.a_20) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(params.a);
            dialog.setOnDismissListener(params.a_4);
            // The key listener is set only when one was given, so existing key handling is not
            // replaced with null.
            if (params.a_5 != null) {
                dialog.setOnKeyListener(params.a_5);
            }
            return dialog;
        }

        /**
         * Creates the dialog and shows it.
         */
        public AlertDialog2 show() {
            AlertDialog2 dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
