/*
 * Common entrypoint: on start it registers every bogie style with the host; it also gives the
 * mod's namespace, used to build every id the mod makes, and a shared logger named after that
 * namespace.
 */
package com.lorvinix.create_bb;

import com.lorvinix.create_bb.registry.BogieStyles;
import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.ResourceLocation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's main entrypoint: registers the bogie styles.
 */
public class BlocksBogies implements ModInitializer {
    public static final String MOD_ID = "create_bb";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * @return the id {@code create_bb:<path>}
     */
    public static ResourceLocation asResource(String path) {
        // Builds the id in the mod's namespace, e.g. asResource("extra_large") gives
        // create_bb:extra_large.
        return new ResourceLocation(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        // The first use of BogieStyles loads that class, whose static fields create and list every
        // style before register() walks the list.
        BogieStyles.register();
    }
}
