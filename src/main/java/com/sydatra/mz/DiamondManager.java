package com.sydatra.mz;

/** The user's diamond balance. */
public interface DiamondManager {
    void syncDiamondCount();

    int getDiamondCount();
}
