package com.sydatra.mz;

import androidx.lifecycle.LiveData;

/** The user's diamond balance. */
public interface DiamondManager {
    /** Asks the server for the balance; the answer comes through getSyncResult(). */
    void syncDiamondCount();

    /** The balance the server last gave; 0 before that or when it could not be had. */
    int getDiamondCount();

    LiveData<ApiResponse<Integer>> getSyncResult();
}
