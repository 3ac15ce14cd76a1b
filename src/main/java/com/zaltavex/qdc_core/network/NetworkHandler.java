/*
 * Builds a single Forge SimpleChannel named "main" under the mod id when the class loads.
 * register() attaches the save-inventory message to it and has to be called before that message is
 * sent.
 */
package com.zaltavex.qdc_core.network;

import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.network.packets.saveInventoryPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.SimpleChannel;

/**
 * The mod's network channel. Its only message is saveInventoryPacket, sent from the client to the
 * server.
 */
public class NetworkHandler {

    /**
     * Client and server must report the same version for this channel to connect.
     */
    private static final int PROTOCOL_VERSION = 1;

    public static final SimpleChannel INSTANCE = ChannelBuilder
            .named(new ResourceLocation(Qdc.MOD_ID, "main"))
            .networkProtocolVersion(PROTOCOL_VERSION)
            .simpleChannel();

    public static void register() {
        // Encoded with write and rebuilt on the server through the buffer constructor. handle then
        // runs on the main thread, not the network thread.
        INSTANCE.messageBuilder(saveInventoryPacket.class, NetworkDirection.PLAY_TO_SERVER)
                .encoder(saveInventoryPacket::write)
                .decoder(saveInventoryPacket::new)
                .consumerMainThread(saveInventoryPacket::handle)
                .add();
    }
}
