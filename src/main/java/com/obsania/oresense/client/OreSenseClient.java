package com.obsania.oresense.client;

import com.obsania.oresense.OreSense;
import com.obsania.oresense.ScanFilter;
import com.obsania.oresense.item.ScannerItem;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_5272;

/** Client-side setup for the scanner display and model properties. */
@Environment(EnvType.CLIENT)
public class OreSenseClient implements ClientModInitializer {

    /** Model predicate property carrying the scanner's selected filter. */
    public static final class_2960 FILTER_PROPERTY = OreSense.id("filter");

    /**
     * Runs once at client startup. These listeners stay registered for the whole session, so
     * clearing on disconnect keeps one server's scan from showing on the next.
     */
    @Override
    public void onInitializeClient() {
        // Hand the scanner's client-side scan hook to the display.
        ScannerItem.clientScan = ScanDisplay::start;

        // Expose each scanner's selected filter to its model as the filter index divided by 16.
        for (class_1792 scanner : OreSense.SCANNERS) {
            // The 16F literal keeps the division in floating point, so index 4 becomes 0.25;
            // dividing by an integer 16 would round every index below 16 down to 0.
            class_5272.method_27879(scanner, FILTER_PROPERTY, (stack, level, entity, seed) ->
                    ScanFilter.index(ScannerItem.filterOf(stack)) / 16F);
        }

        // Advance the display at the end of each client tick.
        ClientTickEvents.END_CLIENT_TICK.register(mc -> ScanDisplay.tick());

        // Draw the scan after the rest of the world has been rendered.
        WorldRenderEvents.LAST.register(context -> ScanDisplay.render(
                context.positionMatrix(), context.camera().method_19326(),
                context.tickCounter().method_60637(false)));
        // Drop any displayed scan when leaving a server.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> ScanDisplay.clear());
    }
}
