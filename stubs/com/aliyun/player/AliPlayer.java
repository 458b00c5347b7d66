/* Stand-in for the Aliyun player's AliPlayer (vendor SDK with a native player, not served). */
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;

public interface AliPlayer extends IPlayer {
    void setDataSource(UrlSource source);
}
