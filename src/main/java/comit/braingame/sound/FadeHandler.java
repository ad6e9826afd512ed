/*
 * Fades a LoopMediaPlayer in or out by stepping an integer volume between 0 and 100 on a timer
 * thread and mapping each step to a logarithmic player volume. set must be called first to attach
 * the player; until then play and stop return at once. The step counter and the player are shared
 * between the caller and the timer threads. Only the latest fade-out timer is kept, so a new
 * player or a new fade-out cancels it; when a fade-out ends, the player is stopped and the
 * listener runs on the main thread.
 */
package comit.braingame.sound;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

public class FadeHandler {
    private static final float FLOAT_VOLUME_MAX = 1, FLOAT_VOLUME_MIN = 0;

    private static final int INT_VOLUME_MAX = 100, INT_VOLUME_MIN = 0;

    private LoopMediaPlayer mediaPlayer;

    /**
     * Current step, kept between 0 and 100 by updateVolume.
     */
    private int iVolume;

    private Timer fadeOutTimer;

    public void set(LoopMediaPlayer mediaPlayer) {
        // A fade-out still running for the previous player stops here, before it reaches this one.
        if (fadeOutTimer != null)
            fadeOutTimer.cancel();
        this.mediaPlayer = mediaPlayer;
        mediaPlayer.stop();
    }

    public void play(int intervalTime) {
        if (mediaPlayer == null)
            return;

        // A positive interval starts silent and rises; zero or less jumps straight to full volume
        // with no timer.
        if (intervalTime > 0)
            iVolume = INT_VOLUME_MIN;
        else
            iVolume = INT_VOLUME_MAX;

        updateVolume(0);

        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
            mediaPlayer.start();
        }
        if (intervalTime > 0) {
            // Daemon timer, so it never keeps the process alive; it cancels itself once the step
            // reaches 100.
            final Timer timer = new Timer(true);

            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    updateVolume(1);
                    if (iVolume == INT_VOLUME_MAX) {
                        timer.cancel();
                        timer.purge();
                    }
                }
            };

            long delay;
            // One tick per step over 100 steps: 1000 ms gives a 10 ms delay, about one second in
            // all; under 100 ms integer division yields 0, so 1 ms is used instead.
            if (intervalTime / INT_VOLUME_MAX != 0) {
                delay = intervalTime / INT_VOLUME_MAX;
            } else {
                delay = 1;
            }

            timer.schedule(timerTask, delay, delay);
        }
    }

    public void stop(int intervalTime, final OnStopListener onStopListener) {
        if (mediaPlayer == null)
            return;

        // With zero or less the volume drops to 0 at once, but the player is not stopped and the
        // listener is not called.
        if (intervalTime > 0)
            iVolume = INT_VOLUME_MAX;
        else
            iVolume = INT_VOLUME_MIN;

        updateVolume(0);

        if (intervalTime > 0) {
            final Timer timer = new Timer(true);
            // Only the latest fade-out runs, so an earlier one cannot stop the player later on.
            if (fadeOutTimer != null)
                fadeOutTimer.cancel();
            fadeOutTimer = timer;

            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    updateVolume(-1);
                    if (iVolume <= INT_VOLUME_MIN) {
                        if (mediaPlayer.isPlaying())
                            mediaPlayer.stop();
                        timer.cancel();
                        timer.purge();
                        if (onStopListener != null) {
                            // The timer runs on its own thread, so the listener is posted to the
                            // main looper to run there.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    onStopListener.onStop();
                                }
                            });
                        }
                    }
                }
            };

            long delay;
            if (intervalTime / INT_VOLUME_MAX != 0) {
                delay = intervalTime / INT_VOLUME_MAX;
            } else {
                delay = 1;
            }

            timer.schedule(timerTask, delay, delay);
        }
    }

    private void updateVolume(int change) {
        iVolume = iVolume + change;

        if (iVolume < INT_VOLUME_MIN)
            iVolume = INT_VOLUME_MIN;
        else if (iVolume > INT_VOLUME_MAX)
            iVolume = INT_VOLUME_MAX;

        // Step 0 gives 1 − log 100 / log 100 = 0, step 50 about 0.15, step 99 gives 1, and step
        // 100 takes log 0, which is negative infinity, so the result is infinite and clamped to 1
        // below.
        float fVolume = 1 - (float) Math.log(INT_VOLUME_MAX - iVolume) / (float) Math.log(INT_VOLUME_MAX);

        if (fVolume < FLOAT_VOLUME_MIN)
            fVolume = FLOAT_VOLUME_MIN;
        else if (fVolume > FLOAT_VOLUME_MAX)
            fVolume = FLOAT_VOLUME_MAX;

        mediaPlayer.setVolume(fVolume);
    }

    public interface OnStopListener {
        void onStop();
    }
}
