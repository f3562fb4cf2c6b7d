// Stand-in of NeoForge.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
	/** The stand-in sets up on one thread, so the work runs at once on the main thread. */
	public void enqueueWork(Runnable work) { work.run(); }
}
