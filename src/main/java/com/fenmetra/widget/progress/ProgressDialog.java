package com.fenmetra.widget.progress;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cloudinjecu.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import unnamed.ProgressMessage;

public class ProgressDialog extends AlertDialog {

    public Context context;
    public View dialogView;

    /**
     * Callers post ProgressMessage values here. Posting null dismisses the dialog.
     */
    public MutableLiveData<ProgressMessage> progressPublisher = new MutableLiveData<>();

    @BindView(R.id.tv_message)
    public TextView mTvMessage;

    @BindView(R.id.progress)
    public ProgressBar mProgressView;

    public int maxSteps;
    public String title;
    public Unbinder unbinder;

    public ProgressDialog(Context context, String title, int maxSteps) {
        super(context);
        this.context = context;
        this.maxSteps = maxSteps;
        this.title = title;
        initView();
    }

    public final void initView() {
        dialogView = LayoutInflater.from(context).inflate(R.layout.view_progress_dialog, null, false);
        // Unbinding on dismiss sets the bound views to null, which is why the observer and
        // animator check for null.
        unbinder = ButterKnife.bind(this, dialogView);
        // observeForever has no lifecycle owner, so this observer stays attached until a null
        // message removes it.
        progressPublisher.observeForever(progressObserver);
        setOnDismissListener(dialog -> {
            if (unbinder != null) {
                unbinder.unbind();
            }
        });
        setTitle(title);
        setView(dialogView);
        setCancelable(false);
    }

    public Observer<ProgressMessage> progressObserver = new Observer<ProgressMessage>() {
        @Override
        public void onChanged(ProgressMessage message) {
            // The dismiss happens before the observer is removed, and later values posted after
            // that are not observed.
            if (message == null) {
                dismiss();
                progressPublisher.removeObserver(progressObserver);
                return;
            }
            if (mTvMessage != null) {
                mTvMessage.setText(message.getMessage());
            }

            int targetProgress = 0;
            if (mProgressView != null) {
                // A step of -1 advances one step from currentStep. Any other value jumps to that
                // step, e.g. step 3 targets 300.
                if (message.getStep() == ProgressMessage.NEXT_STEP) {
                    currentStep++;
                    targetProgress = 100 * currentStep;
                } else {
                    currentStep = message.getStep();
                    targetProgress = 100 * message.getStep();
                }

                // Animates over 500 ms from the current bar value to the target.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(mProgressView.getProgress(), targetProgress);
                valueAnimator.setDuration(500);
                valueAnimator.addUpdateListener(animation -> {
                    int value = (int) animation.getAnimatedValue();
                    if (mProgressView == null) {
                        return;
                    }

                    if (mProgressView.getProgress() > value) { // 只增不减
                        return;
                    }
                    mProgressView.setProgress(value);
                });
                valueAnimator.start();
            }
        }
    };


    public int currentStep;

    public MutableLiveData<ProgressMessage> showProgress() {
        show();
        // Each step spans 100 units so the animation moves smoothly, e.g. 5 steps give a maximum
        // of 500.
        mProgressView.setMax(maxSteps * 100);
        mProgressView.setProgress(0);
        return progressPublisher;
    }
}
