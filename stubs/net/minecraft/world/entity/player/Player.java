// Stand-in for the game.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public Player(Level pLevel) {
        super(null, pLevel);
    }

    public void startRiding(LivingEntity pVehicle) {
        // Links rider and vehicle directly, with none of the game's riding checks or passenger
        // list.
        vehicle = pVehicle;
        pVehicle.rider = this;
    }
}
