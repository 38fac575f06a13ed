/*
 * Connects SelectSignKeyDialog's RecyclerView field to the recycler_view id in a given layout,
 * failing if it is absent or of the wrong type, and nulls it on unbind.
 */
package com.fenmetra.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloudinjecu.R;

public class SelectSignKeyDialog_ViewBinding implements Unbinder {
    public SelectSignKeyDialog target;

    public SelectSignKeyDialog_ViewBinding(SelectSignKeyDialog target, View view) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectSignKeyDialog target = this.target;
        // unbind works only once; a second call finds the target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
