package net.minecraft.client.renderer.texture;

/**
 * Stand-in for Minecraft's TextureAtlasSprite: a sprite's V bounds on its atlas. m_118411_ and
 * m_118412_ are the runtime names of getV0 and getV1.
 */
public record TextureAtlasSprite(float v0, float v1) {

    public float getV0() {
        return v0;
    }

    public float getV1() {
        return v1;
    }

    public float m_118411_() {
        return getV0();
    }

    public float m_118412_() {
        return getV1();
    }
}
