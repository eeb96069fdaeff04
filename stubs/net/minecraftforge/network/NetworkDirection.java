// Stand-in for the game.
package net.minecraftforge.network;

public enum NetworkDirection { PLAY_TO_SERVER }
