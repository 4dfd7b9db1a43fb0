/*
 * Runtime-visible marker for a type, giving the direction it travels. The direction defaults to
 * TO_CLIENT, so classes that send to the server must set it.
 */
package net.sydetix.network.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE) // TYPE is for class
public @interface EverPacket {

    EverPacketDirection direction() default EverPacketDirection.TO_CLIENT;

}
