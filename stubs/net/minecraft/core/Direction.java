// Stand-in for Minecraft.
package net.minecraft.core;

public enum Direction {
	DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

	private final int x, y, z, horizontal;
	Direction(int x, int y, int z, int horizontal) { this.x = x; this.y = y; this.z = z; this.horizontal = horizontal; }
	public int getStepX() { return x; }
	public int getStepY() { return y; }
	public int getStepZ() { return z; }
	public float toYRot() { return horizontal * 90; }
	public static Direction fromYRot(double rot) { return new Direction[] {SOUTH, WEST, NORTH, EAST}[Math.floorMod((int) Math.floor(rot / 90 + 0.5), 4)]; }
	/**
	 * Vertical directions give a horizontal result here, where Minecraft throws.
	 */
	public Direction getClockWise() { return fromYRot(toYRot() + 90); }
	public Direction getCounterClockWise() { return fromYRot(toYRot() - 90); }
	public Direction getOpposite() { return values()[ordinal() ^ 1]; }
}
