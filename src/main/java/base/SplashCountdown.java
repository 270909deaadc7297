package base;

import android.os.CountDownTimer;
import android.widget.ProgressBar;

import com.valdezo.photosuit.SplasActivity;

/**
 * The splash screen's three-second countdown: each tick updates the seconds left and the progress
 * bar, and the end opens the main screen.
 */
public final class SplashCountdown extends CountDownTimer {
    public static final long SECONDS = 3;
    private final SplasActivity activity;

    public SplashCountdown(SplasActivity activity) {
        super(SECONDS * 1000, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.secondsRemaining = (millisUntilFinished + 999) / 1000;
        ((ProgressBar) activity.binding.first).setProgress((int) (SECONDS - activity.secondsRemaining));
    }

    @Override
    public void onFinish() {
        activity.secondsRemaining = 0;
        ((ProgressBar) activity.binding.first).setProgress((int) SECONDS);
        activity.startMainActivity();
    }
}
