package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zurrtum.create.AllBogeyStyles;
import com.zurrtum.create.client.AllBogeyStyleRenders;
import com.zurrtum.create.client.content.trains.bogey.BogeyRenderer;
import com.zurrtum.create.content.trains.bogey.BogeySizes;
import com.zurrtum.create.content.trains.bogey.BogeyStyle;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import org.joml.AxisAngle4f;
import org.joml.Vector3f;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for the game, as a launcher: it starts the mods on the class path the way the Fabric
 * loader does, then lists the bogey styles or draws one bogey and prints what was drawn.
 *
 * <pre>
 * (no arguments)                              lists every style with its sizes
 * STYLE SIZE ANGLE [ANGLE ...] [--reversed]   draws the bogey at each wheel angle, in degrees
 * </pre>
 */
public final class Main {
    private static final int FULL_BRIGHT = 0xF000F0;
    private static boolean started;

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        startMods();
        if (args.length == 0) {
            for (BogeyStyle style : AllBogeyStyles.all()) {
                System.out.println(style.id() + " " + style.sizes().stream()
                        .map(size -> size.id().path()).collect(Collectors.joining(" ")));
            }
            return;
        }
        List<MultiBufferSource> frames;
        try {
            frames = draw(args);
        } catch (IllegalArgumentException e) {
            System.err.println("error: " + e.getMessage());
            System.exit(1);
            return;
        }
        String reversed = List.of(args).contains("--reversed") ? ", reversed" : "";
        List<String> angles = List.of(args).stream().filter(arg -> !arg.equals("--reversed")).skip(2).toList();
        for (int i = 0; i < frames.size(); i++) {
            System.out.println("wheel angle " + angles.get(i) + reversed);
            for (Map.Entry<RenderType, VertexConsumer> buffer : frames.get(i).buffers().entrySet()) {
                for (VertexConsumer.Part part : buffer.getValue().parts()) {
                    System.out.println("  " + describe(part) + " [" + buffer.getKey().name() + "]");
                }
            }
        }
    }

    /**
     * Reads every fabric.mod.json on the class path, then creates and calls each "main"
     * entrypoint, then each "client" one. A second call does nothing.
     */
    public static synchronized void startMods() throws IOException, ReflectiveOperationException {
        if (started) {
            return;
        }
        List<JsonObject> mods = new ArrayList<>();
        // Only fabric.mod.json files the class loader can reach are read, whereas the Fabric
        // loader also finds mods in its mods folder and inside nested jars.
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        for (Object entrypoint : entrypoints(mods, "main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        for (Object entrypoint : entrypoints(mods, "client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
        started = true;
    }

    private static List<Object> entrypoints(List<JsonObject> mods, String kind) throws ReflectiveOperationException {
        List<Object> created = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(kind)) {
                continue;
            }
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                // Each entry must be a plain class name with a public no-argument constructor; the
                // Fabric loader also accepts entries written as an object with an adapter, or as
                // Class::member, which fail here.
                created.add(Class.forName(name.getAsString()).getConstructor().newInstance());
            }
        }
        return created;
    }

    /**
     * Draws the bogey named by the arguments at each angle, with bogey data holding its
     * orientation.
     *
     * @return what each frame drew, one buffer source per angle
     */
    public static List<MultiBufferSource> draw(String... args) {
        List<String> words = new ArrayList<>(List.of(args));
        boolean reversed = words.remove("--reversed");
        if (words.size() < 3) {
            throw new IllegalArgumentException("usage: STYLE SIZE ANGLE [ANGLE ...] [--reversed]");
        }
        BogeyStyle style = AllBogeyStyles.get(ResourceLocation.parse(words.get(0)));
        if (style == null) {
            throw new IllegalArgumentException("unknown bogey style " + words.get(0));
        }
        BogeySizes.BogeySize size = style.sizes().stream()
                .filter(s -> s.id().path().equals(words.get(1)) || s.id().toString().equals(words.get(1)))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("style " + style.id() + " has no size " + words.get(1)));
        BogeyRenderer renderer = AllBogeyStyleRenders.createRenderer(style, size);
        if (renderer == null) {
            throw new IllegalArgumentException("no renderer for " + style.id() + " in size " + size.id().path());
        }
        CompoundTag bogeyData = new CompoundTag();
        bogeyData.putBoolean(BogeyRenderer.FORWARDS_KEY, !reversed);
        List<MultiBufferSource> frames = new ArrayList<>();
        for (String angle : words.subList(2, words.size())) {
            float wheelAngle;
            try {
                wheelAngle = Float.parseFloat(angle);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("not a wheel angle: " + angle);
            }
            MultiBufferSource buffers = new MultiBufferSource();
            // Every frame gets a fresh identity pose, partial tick 0 and full light, where the
            // game passes the bogey's own pose, tick fraction and world light.
            renderer.render(bogeyData, wheelAngle, 0, new PoseStack(), buffers, FULL_BRIGHT, 0, false);
            frames.add(buffers);
        }
        return frames;
    }

    private static String describe(VertexConsumer.Part part) {
        Vector3f at = part.position();
        AxisAngle4f turn = part.rotation();
        String line = String.format(Locale.ROOT, "%s at (%.4f, %.4f, %.4f) turned %.2f about (%.3f, %.3f, %.3f)",
                part.model(), at.x, at.y, at.z, Math.toDegrees(turn.angle), turn.x, turn.y, turn.z);
        return part.uvShift() == 0 ? line : line + String.format(Locale.ROOT, " uv shift %.5f", part.uvShift());
    }
}
