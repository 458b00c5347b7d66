package com.sydatra.mz;

import java.util.List;

/** What a drift layout offers its callers: the images it may spawn, and spawning one. */
public interface DriftController {
    void addResourceList(List<Integer> resIdList);

    void addResources(Integer... resIds);

    void addResource(int resId);

    void spawnDrift();
}
