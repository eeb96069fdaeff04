// Stand-in for the game.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /**
     * No character checks here; the game's throws on invalid ones.
     */
    public static ResourceLocation fromNamespaceAndPath(String pNamespace, String pPath) {
        return new ResourceLocation(pNamespace, pPath);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
