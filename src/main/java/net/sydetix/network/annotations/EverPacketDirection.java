/*
 * The two directions an EverPacket can declare; TO_CLIENT is the annotation's default.
 */
package net.sydetix.network.annotations;

public enum EverPacketDirection {
    TO_CLIENT,
    TO_SERVER
}
