/*
 * Client entrypoint: it first sets up the partial models, then has each of the four bogie families
 * register its renderer suppliers against the styles held in BogieStyles.
 */
package com.lorvinix.create_bb;

import com.lorvinix.create_bb.registry.BogiePartials;
import com.lorvinix.create_bb.renderers.gearless.GearlessStyleRenders;
import com.lorvinix.create_bb.renderers.pistonless.PistonlessStyleRenders;
import com.lorvinix.create_bb.renderers.scotchyoke.ScotchYokeStyleRenders;
import com.lorvinix.create_bb.renderers.walschaerts.WalschaertsStyleRenders;
import net.fabricmc.api.ClientModInitializer;

/**
 * The mod's client entrypoint: registers the partial models, then every family's renderers.
 */
public class BlocksBogiesClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Runs before any of the registrations below, so the partial models are set up before a
        // renderer is registered.
        BogiePartials.init();
        // Each family registers only its own styles; none of these four calls reads what another
        // registered.
        WalschaertsStyleRenders.register();
        GearlessStyleRenders.register();
        ScotchYokeStyleRenders.register();
        PistonlessStyleRenders.register();
    }
}
