// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraftforge.api.distmarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks members that exist only on one side. */
@Retention(RetentionPolicy.CLASS)
public @interface OnlyIn {
    Dist value();
}
