package androidx.appcompat.app;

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

import androidx.appcompat.R;


/**
 * Dialog that hands layout, buttons and key handling to an AlertController.
 */
public class AlertDialog2 extends AppCompatDialog implements DialogInterface {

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
        return mAlert.getButton(whichButton);
    }

    public ListView getListView() {
        return mAlert.getListView();
    }

    public void setButton(int whichButton, CharSequence text, OnClickListener listener) {
        mAlert.setButton(whichButton, text, listener, null, null);
    }

    public void setButton(int whichButton, CharSequence text, Drawable icon, OnClickListener listener) {
        mAlert.setButton(whichButton, text, listener, null, icon);
    }

    public void setMessage(CharSequence message) {
        mAlert.setMessage(message);
    }

    public void setView(View view) {
        mAlert.setView(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAlert.installContent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAlert.onKeyDown(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (mAlert.onKeyUp(keyCode, event))
            return true;
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        mAlert.setTitle(title);
    }

    public static class Builder {
        public final AlertController.AlertParams params;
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
            params = new AlertController.AlertParams(new ContextThemeWrapper(context,
                    resolveDialogTheme(context, themeResId)));
            // Keeps the caller's value, not the resolved one. create passes it on and it is
            // resolved again there.
            this.themeResId = themeResId;
        }

        /**
         * Returns the themed {@link Context} used for dialogs created by this Builder.
         */
        public Context getContext() {
            return params.mContext;
        }

        /**
         * Sets the list adapter shown as the content and the listener notified of item clicks.
         */
        public Builder setAdapter(ListAdapter adapter, final OnClickListener listener) {
            params.mAdapter = adapter;
            params.mOnClickListener = listener;
            return this;
        }

        /**
         * Sets whether the dialog is cancelable or not.
         */
        public Builder setCancelable(boolean cancelable) {
            params.mCancelable = cancelable;
            return this;
        }

        /**
         * Sets a view in place of the title.
         */
        public Builder setCustomTitle(View view) {
            params.mCustomTitleView = view;
            return this;
        }

        /**
         * Sets the alert dialog's icon drawable directly.
         */
        public Builder setIcon(Drawable icon) {
            params.mIcon = icon;
            return this;
        }

        public Builder setMessage(int messageId) {
            params.mMessage = params.mContext.getText(messageId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            params.mMessage = message;
            return this;
        }

        public Builder setNegativeButton(int textId,
                final OnClickListener listener) {
            // The resource and text setters for a button write the same fields; the last call wins.
            // The same holds for the other buttons, the title and the message.
            params.mNegativeButtonText = params.mContext.getText(textId);
            params.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text,
                final OnClickListener listener) {
            params.mNegativeButtonText = text;
            params.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setNeutralButton(int textId,
                final OnClickListener listener) {
            params.mNeutralButtonText = params.mContext.getText(textId);
            params.mNeutralButtonListener = listener;
            return this;
        }

        public Builder setNeutralButton(CharSequence text,
                final OnClickListener listener) {
            params.mNeutralButtonText = text;
            params.mNeutralButtonListener = listener;
            return this;
        }

        public Builder setOnKeyListener(OnKeyListener onKeyListener) {
            params.mOnKeyListener = onKeyListener;
            return this;
        }

        public Builder setPositiveButton(int textId,
                final OnClickListener listener) {
            params.mPositiveButtonText = params.mContext.getText(textId);
            params.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text,
                final OnClickListener listener) {
            params.mPositiveButtonText = text;
            params.mPositiveButtonListener = listener;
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
            params.mAdapter = adapter;
            params.mOnClickListener = listener;
            params.mCheckedItem = checkedItem;
            params.mIsSingleChoice = true;
            return this;
        }

        public Builder setTitle(int titleId) {
            params.mTitle = params.mContext.getText(titleId);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            params.mTitle = title;
            return this;
        }

        /**
         * Sets the dialog's content view.
         */
        public Builder setView(View view) {
            params.mView = view;
            params.mViewLayoutResId = 0;
            params.mViewSpacingSpecified = false;
            return this;
        }

        /**
         * Creates the dialog with the arguments supplied to this builder without showing it.
         */
        public AlertDialog2 create() {
            AlertDialog2 dialog = new AlertDialog2(params.mContext, themeResId);
            // The dialog is built from params.mContext, the themed context, and params are applied
            // to its controller before the dialog-level settings.
            params.apply(dialog.mAlert);
            dialog.setCancelable(params.mCancelable);
            // Cancelable dialogs also cancel on an outside touch. Non-cancelable ones keep the
            // dialog's default for outside touches.
            if (params.mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(params.mOnCancelListener);
            dialog.setOnDismissListener(params.mOnDismissListener);
            // The key listener is set only when one was given, so existing key handling is not
            // replaced with null.
            if (params.mOnKeyListener != null) {
                dialog.setOnKeyListener(params.mOnKeyListener);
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
