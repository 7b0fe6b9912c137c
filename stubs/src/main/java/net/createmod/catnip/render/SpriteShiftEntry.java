package net.createmod.catnip.render;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/**
 * Stand-in for Create's sprite-shift entry: the sprite that a scrolling texture moves over.
 */
public record SpriteShiftEntry(TextureAtlasSprite target) {

    public TextureAtlasSprite getTarget() {
        return target;
    }
}
