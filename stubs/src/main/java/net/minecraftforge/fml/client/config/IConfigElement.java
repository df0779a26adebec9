/* Stand-in for Forge (FML) 1.12.2: an entry of a config screen. */
package net.minecraftforge.fml.client.config;

import java.util.List;

public interface IConfigElement {
    boolean isProperty();

    String getName();

    boolean isBoolean();

    Object get();

    void set(Object value);

    List<IConfigElement> getChildElements();
}
