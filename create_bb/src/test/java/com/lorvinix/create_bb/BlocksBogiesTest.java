/*
 * Starts the mod, keeps the bogey styles registered under the mod's namespace and checks that
 * there are 28 of them. Each style must offer exactly the expected sizes, in order. Each style is
 * then drawn at each of its sizes and must draw a frame.
 */
package com.lorvinix.create_bb;

import com.lorvinix.create_bb.registry.BogieStyles;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zurrtum.create.AllBogeyStyles;
import com.zurrtum.create.content.trains.bogey.BogeySizes;
import com.zurrtum.create.content.trains.bogey.BogeyStyle;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class BlocksBogiesTest {

    @Test
    void startRegistersEveryStyleWithItsSizesAndEverySizeDrawsItsFrame() throws Exception {
        Main.startMods();
        List<BogeyStyle> styles = AllBogeyStyles.all().stream()
                .filter(style -> style.id().namespace().equals(BlocksBogies.MOD_ID)).toList();
        assertEquals(28, styles.size());
        for (BogeyStyle style : styles) {
            // Styles whose path starts with "sextuple" offer LARGE only; every other style offers
            // EXTRA_LARGE then LARGE. The order matters because List.equals compares element by
            // element.
            List<BogeySizes.BogeySize> sizes = style.id().path().startsWith("sextuple")
                    ? List.of(BogeySizes.LARGE) : List.of(BogieStyles.EXTRA_LARGE, BogeySizes.LARGE);
            assertEquals(sizes, style.sizes(), style.id().toString());
            for (BogeySizes.BogeySize size : sizes) {
                // Only the angle "45" is given, so the draw yields one frame and get(0) takes it.
                List<VertexConsumer.Part> parts = Drawing.draw(style.id().toString(), size.id().path(), "45", "--reversed").get(0);
                assertFalse(Drawing.named(parts, "/frame").isEmpty(), style.id() + " " + size.id());
            }
        }
    }
}
