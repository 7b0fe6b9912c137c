package net.minecraft.resources;

/**
 * Stand-in for Minecraft's resource id: a namespace and a path, written "namespace:path".
 */
public record ResourceLocation(String namespace, String path) {

    /** Reads "namespace:path"; an id without a namespace is in "minecraft". */
    public static ResourceLocation parse(String id) {
        // Unlike the game, nothing is validated.
        int colon = id.indexOf(':');
        return colon < 0 ? new ResourceLocation("minecraft", id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
