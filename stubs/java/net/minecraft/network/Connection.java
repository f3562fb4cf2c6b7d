// Stand-in of Minecraft.
package net.minecraft.network;

import io.netty.channel.ChannelInboundHandlerAdapter;
import net.minecraft.network.protocol.PacketFlow;

public class Connection extends ChannelInboundHandlerAdapter {
	/**
	 * The flow is ignored here.
	 */
	public Connection(PacketFlow flow) {
	}
}
