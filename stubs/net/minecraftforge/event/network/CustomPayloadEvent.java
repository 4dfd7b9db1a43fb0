// Forge stand-in, see stubs/README.md.
package net.minecraftforge.event.network;

import net.minecraftforge.eventbus.api.Event;

public class CustomPayloadEvent extends Event {

	public static class Context {
		private final boolean clientSide;

		public Context(boolean clientSide) {
			this.clientSide = clientSide;
		}

		public boolean isClientSide() {
			return clientSide;
		}

		/**
		 * Runs the work at once on the calling thread, while Forge queues it for the main thread.
		 */
		public void enqueueWork(Runnable work) {
			work.run();
		}
	}
}
