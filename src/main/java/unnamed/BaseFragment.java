/*
 * Fragment base that caches its context at creation and dismisses and drops any progress dialog
 * when destroyed. It also gives subclasses a back-press hook that by default does not consume the
 * event.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public Context context;
    public ProgressDialog progressDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field after dismissing stops a later pass from dismissing the same
            // dialog again.
            progressDialog = null;
        }
    }

    public boolean handleBackPressed() {
        return false;
    }

    /**
     * Does nothing when getActivity() returns null.
     */
    public void finishHost() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
