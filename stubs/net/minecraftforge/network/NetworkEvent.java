// Stand-in for the game.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;

        public Context(NetworkDirection pDirection, ServerPlayer pSender) {
            direction = pDirection;
            sender = pSender;
        }

        public ServerPlayer getSender() {
            return sender;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        public void enqueueWork(Runnable pWork) {
            // Runs the work at once on the calling thread, where Forge queues it for the main
            // thread.
            pWork.run();
        }

        public void setPacketHandled(boolean pHandled) {
        }
    }
}
