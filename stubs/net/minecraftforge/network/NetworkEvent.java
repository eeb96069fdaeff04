// Stand-in for the game.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        private final NetworkDirection direction;

        public Context(NetworkDirection pDirection) {
            direction = pDirection;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        public void enqueueWork(Runnable pWork) {
            pWork.run();
        }

        public void setPacketHandled(boolean pHandled) {
        }
    }
}
