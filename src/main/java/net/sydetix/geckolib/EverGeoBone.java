/*
 * Null-tolerant wrapper over a GeckoLib bone. Its name is an empty string when no bone is held or
 * the bone's class name lacks "GeoBone".
 */
package net.sydetix.geckolib;

import software.bernie.geckolib.cache.object.GeoBone;

public record EverGeoBone(GeoBone internal) {

    public String getName() {
        if(internal == null) return "";
        
        else if(internal.getClass().getName().contains("GeoBone")) 
            return this.internal.getName();

        else return "";
    }
}
