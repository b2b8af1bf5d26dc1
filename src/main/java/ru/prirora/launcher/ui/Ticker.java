/*
 * Calls an ActionListener repeatedly on a background thread: after an initial delay it fires an
 * event, then sleeps for what remains of the period, until stopped. start, stopWorker and
 * isRunning synchronize on the Ticker to guard the single worker field. The loop itself only reads
 * a per-worker AtomicBoolean that stopWorker clears. The listener runs on the worker thread, not
 * the Swing event thread, so UI work inside it needs a hand-off such as DesktopUtils.runLater.
 */
package ru.prirora.launcher.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.prirora.launcher.accounts.Account;
import ru.prirora.launcher.core.Callback;
import ru.prirora.launcher.core.TextCodec;
import ru.prirora.launcher.settings.ProfileProperties;

public class Ticker {

    /**
     * Both values are milliseconds, since they go straight to Thread.sleep.
     */
    private final long                  delay;
    private final long                  period;
    private final ActionListener        listener;
    /**
     * Null until start and reset to null by stopWorker. If the loop ends by itself, it is left
     * pointing at a finished thread.
     */
    private Worker                      worker = null;

    /**
     * Uses period as the delay too, so the first event fires one period after start.
     */
    public Ticker(long period, ActionListener listener) {
        this(period, period, listener);
    }

    public Ticker(long period, long delay, ActionListener listener) {
        this.period = period;
        this.delay = delay;
        this.listener = listener;
    }

    /**
     * Starts a thread only when there is none or the last one has ended, so repeated calls while
     * one is running do nothing.
     */
    public synchronized void start() {
        if (worker == null || !worker.isAlive()) {
            worker = new Worker();
            worker.start();
        }
    }

    /**
     * Clears the worker's flag without interrupting it, so the thread ends only after its current
     * sleep and listener call; with join set to true, the caller waits for that. Because the field
     * is nulled at once, a following start can launch a new worker while the old one is still
     * finishing.
     */
    public synchronized void stopWorker(boolean join) {
        if (worker != null) {
            worker.running.set(false);
            if (join) {
                try {
                    worker.join();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            worker = null;
        }
    }

    public void stop() {
        stopWorker(false);
    }

    public synchronized boolean isRunning() {
        return worker != null && worker.isAlive();
    }

    public ActionListener getListener() {
        return listener;
    }

    public long getDelay() {
        return delay;
    }

    public long getPeriod() {
        return period;
    }

    private class Worker extends Thread {

        /**
         * Each worker has its own flag, so stopping one never affects a later one.
         */
        private final AtomicBoolean running = new AtomicBoolean(true);

        @Override
        public void run() {
            try {
                if (getDelay() > 0) {
                    Thread.sleep(getDelay());
                }
                while (running.get()) {
                    // tick is taken before the listener runs, so the sleep below subtracts the
                    // listener's time. With period 1000, a 300 ms call leaves a 700 ms sleep, and
                    // a 1200 ms call gives max(1, -200) = 1 ms.
                    final long tick = System.currentTimeMillis();
                    getListener().actionPerformed(new ActionEvent(Ticker.this, 0, TextCodec.decode(ProfileProperties.decode(Callback.decode(Account.decodeXorB("")))), tick, 0));
                    Thread.sleep(Math.max(1, tick + getPeriod() - System.currentTimeMillis()));
                }
            }
            catch (Exception e) {
                // Any exception, including an interrupt or one thrown by the listener, ends the
                // loop and the thread. After that, isRunning reports false and start can create a
                // new worker.
                e.printStackTrace();
            }
        }
    }

    // Walks the string from the end, XOR-ing characters alternately with key0 and key1
    public static String xorDecodeA(String s) {
        int key0 = 3 << 3 ^ 4;
        final char[] result = new char[s.length()];
        int key1 = ((2 ^ 5) << 3) ^ 1;
        // From the end, characters alternate between key0 and key1, two per pass. An empty string
        // returns empty.
        for(int i = s.length() - 1; i >= 0; i--) {
            result[i] = (char) (s.charAt(i--) ^ key0);
            if(i < 0) {
                break;
            }
            result[i] = (char) (s.charAt(i) ^ key1);
        }
        return new String(result);
    }

    public static String xorDecodeB(String s) {
        int key0 = (2 ^ 5) << 4 ^ 5;
        final char[] result = new char[s.length()];
        int key1 = 1 << 3 ^ 1;
        for(int i = s.length() - 1; i >= 0; i--) {
            result[i] = (char) (s.charAt(i--) ^ key0);
            if(i < 0) {
                break;
            }
            result[i] = (char) (s.charAt(i) ^ key1);
        }
        return new String(result);
    }

    /**
     * Same loop as xorDecodeA with different keys, so the output always has the input's length.
     */
    public static String xorDecodeC(String s) {
        int key0 = 4 << 3 ^ 1;
        final char[] result = new char[s.length()];
        int key1 = 2 << 3;
        for(int i = s.length() - 1; i >= 0; i--) {
            result[i] = (char) (s.charAt(i--) ^ key0);
            if(i < 0) {
                break;
            }
            result[i] = (char) (s.charAt(i) ^ key1);
        }
        return new String(result);
    }

    public static String xorDecodeD(String s) {
        int key0 = 4 << 4 ^ (2 ^ 5);
        final char[] result = new char[s.length()];
        int key1 = 2 ^ 5;
        for(int i = s.length() - 1; i >= 0; i--) {
            result[i] = (char) (s.charAt(i--) ^ key0);
            if(i < 0) {
                break;
            }
            result[i] = (char) (s.charAt(i) ^ key1);
        }
        return new String(result);
    }
}
