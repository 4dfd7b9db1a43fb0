// Minecraft stand-in, see stubs/README.md.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Each tick: running goals that may not continue stop; free goals start in priority order, taking
 * their flags from interruptable goals of a lower priority; then every running goal ticks.
 */
public class GoalSelector {
	private final List<Wrapped> goals = new ArrayList<>();

	public void addGoal(int priority, Goal goal) {
		goals.add(new Wrapped(priority, goal));
		goals.sort(Comparator.comparingInt(w -> w.priority));
	}

	public void tick() {
		for (Wrapped w : goals) {
			if (w.running && !w.goal.canContinueToUse()) stop(w);
		}
		for (Wrapped w : goals) {
			if (w.running || !canTakeFlags(w) || !w.goal.canUse()) continue;
			for (Wrapped other : goals) {
				if (other.running && !Collections.disjoint(other.goal.getFlags(), w.goal.getFlags())) stop(other);
			}
			w.running = true;
			w.goal.start();
		}
		// Every running goal ticks on each call here, whatever requiresUpdateEveryTick says.
		// Minecraft ticks the others only every other tick.
		for (Wrapped w : goals) {
			if (w.running) w.goal.tick();
		}
	}

	private boolean canTakeFlags(Wrapped w) {
		for (Wrapped other : goals) {
			if (other.running && !Collections.disjoint(other.goal.getFlags(), w.goal.getFlags())
					&& !(other.goal.isInterruptable() && w.priority < other.priority)) return false;
		}
		return true;
	}

	private static void stop(Wrapped w) {
		w.running = false;
		w.goal.stop();
	}

	private static final class Wrapped {
		final int priority;
		final Goal goal;
		boolean running;

		Wrapped(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}
}
