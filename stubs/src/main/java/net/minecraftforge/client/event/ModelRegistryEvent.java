/* Stand-in for Forge 1.12.2: the time to tell the client which model each item uses. */
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event {
}
