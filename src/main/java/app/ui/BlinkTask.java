/*
 * Flashes one button: each timer tick posts an off or on background change to the owner's handler,
 * chosen by the parity of a tick count kept in a one-element array, and the timer is cancelled
 * once the count passes 6.
 */
package app.ui;

import java.util.Timer;
import java.util.TimerTask;

public final class BlinkTask extends TimerTask {

    public final RelayFragment owner;
    public final int[] counter;
    public final int outputIndex;
    public final Timer timer;

    public BlinkTask(RelayFragment owner, int[] counter, int outputIndex, Timer timer){
        super();
        this.owner = owner;
        this.counter = counter;
        this.outputIndex = outputIndex;
        this.timer = timer;
    }

    @Override
    public final void run() {
        int[] counter = this.counter;
        // even ticks switch the button off, odd ticks switch it on
        if(counter[0] % 2 == 0) {
            owner.handler.post(new ButtonStateTask(outputIndex, 0, this));
        } else {
            owner.handler.post(new ButtonStateTask(outputIndex, 1, this));
        }

        ++counter[0];
        // Starting from 0, ticks 0 to 6 post off, on, off, on, off, on, off, so the button ends
        // off.
        if(counter[0] > 6) {
            timer.cancel();
        }
    }
}
