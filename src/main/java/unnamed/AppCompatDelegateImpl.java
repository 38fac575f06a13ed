package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

/**
 * The ActivityDelegate for an activity or dialog: hands every call to the real
 * AppCompatDelegate made by AppCompatDelegate.create(..), and keeps itself in the active set
 * between onCreate and onDestroy.
 */
public class AppCompatDelegateImpl extends ActivityDelegate {

    public final AppCompatDelegate delegate;

    public AppCompatDelegateImpl(Activity activity, AppCompatCallback callback) {
        this.delegate = AppCompatDelegate.create(activity, callback);
    }

    public AppCompatDelegateImpl(Dialog dialog, AppCompatCallback callback) {
        this.delegate = AppCompatDelegate.create(dialog, callback);
    }

    @Override
    public Context attachBaseContext(Context context) {
        return delegate.attachBaseContext2(context);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void prepareBaseContext(Context context) {
        delegate.attachBaseContext(context);
    }

    @Override
    public ActionBar getSupportActionBar() {
        return delegate.getSupportActionBar();
    }

    @Override
    public void onDestroy() {
        unregisterDelegate(this);
        delegate.onDestroy();
    }

    @Override
    public void invalidateOptionsMenu() {
        delegate.invalidateOptionsMenu();
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        delegate.setSupportActionBar(toolbar);
    }

    @Override
    public void requestWindowFeature(int featureId) {
        delegate.requestWindowFeature(featureId);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        delegate.onPostCreate(savedInstanceState);
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return delegate.findViewById(id);
    }

    @Override
    public void setContentView(View v) {
        delegate.setContentView(v);
    }

    @Override
    public void setContentViewWithParams(View v, ViewGroup.LayoutParams lp) {
        delegate.setContentView(v, lp);
    }

    @Override
    public void addContentView(View v, ViewGroup.LayoutParams lp) {
        delegate.addContentView(v, lp);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        delegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onStart() {
        delegate.onStart();
    }

    /**
     * AppCompatDelegate has no pause hook; nothing to hand on.
     */
    @Override
    public void onPause() {
    }

    @Override
    public void setWindowTitle(CharSequence title) {
        delegate.setTitle(title);
    }

    @Override
    public ActionBarDrawerToggle.Delegate getDrawerToggleDelegate() {
        return delegate.getDrawerToggleDelegate();
    }

    @Override
    public boolean hasWindowFeature(int featureId) {
        return delegate.hasWindowFeature(featureId);
    }

    @Override
    public void setTheme(int resid) {
        delegate.setTheme(resid);
    }

    @Override
    public void onPostResume() {
        delegate.onPostResume();
    }

    @Override
    public ActionMode startSupportActionMode(ActionMode.Callback callback) {
        return delegate.startSupportActionMode(callback);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        delegate.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        registerDelegate(this);
        delegate.onCreate(savedInstanceState);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return delegate.getMenuInflater();
    }

    @Override
    public void onStop() {
        delegate.onStop();
    }

    @Override
    public int getLocalNightMode() {
        return delegate.getLocalNightMode();
    }
}
