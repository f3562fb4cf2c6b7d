package com.obsania.oresense.client;

import com.obsania.oresense.OreSense;
import com.obsania.oresense.ScanFilter;
import com.obsania.oresense.item.ScannerItem;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Client-side wiring: the scan handler, the scan display's game events and the filter item property.
 */
@EventBusSubscriber(modid = "oresense", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientSetup {
	/** Filter index divided by 16, exposed as an item model property. */
	public static final ResourceLocation FILTER_PROPERTY = OreSense.id("filter");

	private ClientSetup() {}

	@SubscribeEvent
	public static void onClientSetup(FMLClientSetupEvent event) {
		// A plain static hook, set before any scanner use can reach it; until then client-side
		// scans do nothing.
		ScannerItem.clientScan = ScanDisplay::start;

		// The display ticks at the end of each client tick, draws after the level and is cleared
		// when the player leaves the server.
		NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, tick -> ScanDisplay.tick());
		NeoForge.EVENT_BUS.addListener(RenderLevelStageEvent.class, render -> {
			if (render.getStage() == RenderLevelStageEvent.Stage.AFTER_LEVEL) {
				ScanDisplay.render(render.getModelViewMatrix(), render.getCamera().getPosition(),
						render.getPartialTick().getGameTimeDeltaPartialTick(false));
			}
		});
		NeoForge.EVENT_BUS.addListener(ClientPlayerNetworkEvent.LoggingOut.class, logout -> ScanDisplay.clear());

		// Property registration is queued so it runs on the main thread rather than the parallel
		// setup thread.
		event.enqueueWork(() -> {
			for (var scanner : OreSense.SCANNERS) {
				// Filter index 4 gives 0.25, so model overrides can match each filter in steps of
				// 1/16.
				ItemProperties.register(scanner.get(), FILTER_PROPERTY,
						(stack, level, entity, seed) -> ScanFilter.index(ScannerItem.filterOf(stack)) / 16f);
			}
		});
	}
}
