/* Stand-in for Minecraft 1.12.2's client program: single player with an integrated server, played by typed commands (see GameConsole). */
package net.minecraft.client.main;

import net.minecraft.server.GameConsole;
import net.minecraftforge.fml.relauncher.Side;

public class Main {
    public static void main(String[] args) throws Exception { GameConsole.main(Side.CLIENT, args); }
}
