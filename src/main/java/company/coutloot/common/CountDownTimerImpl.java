/*
 * Wraps an Android CountDownTimer that is configured through a Builder and reports each tick and
 * the finish to a CountDownListener. build() creates the timer, and startTimer and cancelTimer act
 * on that instance.
 */
package company.coutloot.common;

import android.os.CountDownTimer;

public class CountDownTimerImpl {

    CountDownTimer cTimer;

    public CountDownTimerImpl(Builder builder) {
        // The timer is taken from the builder, so startTimer needs a Builder on which build() has
        // run; cancelTimer does nothing when there is no timer.
        cTimer = builder.countDownTimer;
    }

    public void startTimer() {
        cTimer.start();
    }

    public void cancelTimer() {
        if (cTimer != null) {
            cTimer.cancel();
        }
    }

    static public class Builder {

        /**
         * Total length in milliseconds; the default is 30 seconds, and ticks come every second.
         */
        private long duration = 30000;
        private long notificationInterval = 1000;
        CountDownTimer countDownTimer = null;
        private CountDownListener listener;

        public Builder(CountDownListener countDownListener) {
            listener = countDownListener;
        }

        public static Builder newCountDown(CountDownListener listner) {
            return new Builder(listner);
        }

        public Builder setDuration(long duration) {
            // A zero keeps the current value, so setDuration(0) leaves 30000, while
            // setDuration(5000) gives a five-second countdown.
            this.duration = duration == 0 ? this.duration : duration;
            return this;
        }

        public CountDownTimerImpl build() {
            countDownTimer = new CountDownTimer(duration, notificationInterval) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Called about once per second with the milliseconds remaining.
                    listener.onTimeUpdate(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    listener.onFinish();
                }
            };
            return new CountDownTimerImpl(this);
        }
    }

    public interface CountDownListener {
        void onTimeUpdate(long millisUntilFinished);

        void onFinish();
    }
}
