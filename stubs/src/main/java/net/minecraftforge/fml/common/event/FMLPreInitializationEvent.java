/* Stand-in for Forge (FML) 1.12.2: the first loading phase, with the mod's log and config file. */
package net.minecraftforge.fml.common.event;

import java.io.File;

import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent extends FMLEvent {
    private final Logger log;
    private final File configFile;

    public FMLPreInitializationEvent(Side side, Logger log, File configFile) {
        super(side);
        this.log = log;
        this.configFile = configFile;
    }

    public Logger getModLog() { return log; }

    public File getSuggestedConfigurationFile() { return configFile; }
}
