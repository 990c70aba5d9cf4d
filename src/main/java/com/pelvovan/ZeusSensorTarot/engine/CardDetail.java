/*
 * A serializable, mutable bean that holds a card's name, a Brightness level and a StarResource.
 * Each field starts null until its setter is called.
 */
package com.pelvovan.ZeusSensorTarot.engine;

import java.io.Serializable;

public class CardDetail implements Serializable {
    static final long serialVersionUID = -1L;

    /**
     * Ordinals follow declaration order, BRILLIANT 0 through DARK 6, so reordering the constants
     * changes any ordinal-based comparison.
     */
    public enum Brightness {
        BRILLIANT, RADIANCE, BRIGHT, CLEAR, DUSK, GLOOMY, DARK
    }


    private String name;
    private Brightness brightness;
    private StarResource resource;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Brightness getBrightness() {
        return brightness;
    }

    public void setBrightness(Brightness brightness) {
        this.brightness = brightness;
    }

    public StarResource getResource() {
        return resource;
    }

    public void setResource(StarResource resource) {
        this.resource = resource;
    }
}
