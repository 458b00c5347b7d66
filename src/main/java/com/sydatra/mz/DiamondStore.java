package com.sydatra.mz;

import com.sankuai.waimai.router.annotation.RouterService;

/** The diamond balance known here: none until the server's balance comes in with the gift feature. */
@RouterService(interfaces = DiamondManager.class, singleton = true)
public class DiamondStore implements DiamondManager {

    @Override
    public void syncDiamondCount() {
    }

    @Override
    public int getDiamondCount() {
        return 0;
    }
}
