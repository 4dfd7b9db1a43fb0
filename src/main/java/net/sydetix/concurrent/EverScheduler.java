package net.sydetix.concurrent;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Delayed work on the server thread, counted in server ticks.
 */
@Mod.EventBusSubscriber
public class EverScheduler {

    private static final List<Work> QUEUE = new ArrayList<>();

    public static void queueServerWork(int ticks, Runnable work) {
        QUEUE.add(new Work(ticks, work));
    }

    /**
     * Counted at the start of each tick, so work queued during a tick runs that many ticks later;
     * work queued by running work waits for the next ticks.
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return;

        List<Work> due = new ArrayList<>();
        // Each entry is decremented once per tick. due.add returns true, so due entries leave the
        // queue. A delay of 0 or 1 runs at the next tick start.
        QUEUE.removeIf(work -> --work.ticks <= 0 && due.add(work));
        // Work runs only after removeIf has finished, so work that queues more work never changes
        // the list while it is being walked.
        due.forEach(work -> work.action.run());
    }

    private static final class Work {
        private int ticks;
        private final Runnable action;

        private Work(int ticks, Runnable action) {
            this.ticks = ticks;
            this.action = action;
        }
    }
}
