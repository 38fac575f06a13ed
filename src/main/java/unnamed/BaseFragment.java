package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public Context context;
    public ProgressDialog progressDialog = null;

    @Override
    public void Z(Bundle savedInstanceState) {
        super.Z(savedInstanceState);
        context = m();
    }

    @Override
    public void g0() {
        super.g0();
        // Dismisses any open progress dialog and drops the reference, so a second call does
        // nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public boolean handleBackPressed() {
        return false;
    }

    /**
     * Does nothing when f() returns null.
     */
    public void finishHost() {
        if (f() != null) {
            f().finish();
        }
    }
}
