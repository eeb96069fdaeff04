package dev.solvito.hungry_horses.capability;

/**
 * Per-horse food state: food level, saturation, exhaustion and food timer.
 */
public interface IHorseCapability {

	/**
	 * Timer is stored and restored alongside the food values by the provider.
	 */
	void setFoodTimer(int foodTimer);

	int getFoodTimer();

	void addExhaustion(float level);
	/**
	 * add methods adjust the current value; set methods replace it, as when loading saved data.
	 */
	void addFood(int level);
	void setFoodLevel(int level);
	void setFoodExhaustionLevel(float level);
	int getFoodLevel();
	void addSaturation(float level);
	void setFoodSaturationLevel(float level);
	float getFoodSaturationLevel();
	float getFoodExhaustionLevel();

}
