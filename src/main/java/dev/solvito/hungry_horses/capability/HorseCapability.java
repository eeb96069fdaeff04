/*
 * Holds one horse's food counters in plain fields that the interface methods read and write. The
 * add methods clamp only from above, while the set methods store any value as given, so the bounds
 * hold only when callers go through the adds.
 */
package dev.solvito.hungry_horses.capability;

/**
 * A horse's food state, kept like a player's: food up to 20, saturation up to the food level,
 * exhaustion up to 40.
 */
public class HorseCapability implements IHorseCapability {

	private int foodLevel = 20;
	private int foodTimer;
	private float saturationLevel = 5.0F;
	private float exhaustionLevel;

	@Override
	public void setFoodTimer(int foodTimer) {
		this.foodTimer = foodTimer;
	}

	@Override
	public int getFoodTimer() {
		return foodTimer;
	}

	@Override
	public void addExhaustion(float level) {
		exhaustionLevel = Math.min(exhaustionLevel + level, 40.0F);
	}

	@Override
	public void addFood(int level) {
		foodLevel = Math.min(foodLevel + level, 20);
	}

	@Override
	public void setFoodLevel(int level) {
		foodLevel = level;
	}

	@Override
	public void setFoodExhaustionLevel(float level) {
		exhaustionLevel = level;
	}

	@Override
	public int getFoodLevel() {
		return foodLevel;
	}

	@Override
	public void addSaturation(float level) {
		// The cap is the food level at the moment of the call, so add food first: at food 10,
		// adding 30 leaves saturation at 10.
		saturationLevel = Math.min(saturationLevel + level, foodLevel);
	}

	@Override
	public void setFoodSaturationLevel(float level) {
		saturationLevel = level;
	}

	@Override
	public float getFoodSaturationLevel() {
		return saturationLevel;
	}

	@Override
	public float getFoodExhaustionLevel() {
		return exhaustionLevel;
	}

}
