package com.fenvelia.bamboo;

/**
 * Used in conjunction with log function
 */
public enum PlantType {
    CONSOLE,
    FILE,
    PUSH,
    /**
     * Matches every destination; the untyped Bamboo methods send this value.
     */
    ANY
}
