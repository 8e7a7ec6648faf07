// Stand-in for Minecraft 1.20.1's StructureManager.
package net.minecraft.world.level;

public class StructureManager {}
