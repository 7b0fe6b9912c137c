package com.zurrtum.create.content.trains.bogey;

import net.minecraft.resources.ResourceLocation;

import java.util.List;

/**
 * Stand-in for Create's bogey style: its id and the sizes it is offered in, in order.
 */
public record BogeyStyle(ResourceLocation id, List<BogeySizes.BogeySize> sizes) {
}
