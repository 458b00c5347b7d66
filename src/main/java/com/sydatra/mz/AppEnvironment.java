/*
 * Builds a new EnvConfig on each call from system properties, each falling back to a string
 * resource when unset. parseBoolean gives true only for "true" in any case. For example, an unset
 * ssclubm.debug with env_debug "true" gives true.
 */
package com.sydatra.mz;

import android.content.Context;
import android.content.res.Resources;

import com.sankuai.waimai.router.annotation.RouterService;
import com.sydatra.ssclubm.R;

/**
 * The environment is a setting: the system properties ssclubm.debug, ssclubm.log and
 * ssclubm.baseUrl, else the env_* resources.
 */
@RouterService(interfaces = EnvironmentProvider.class, singleton = true)
public class AppEnvironment implements EnvironmentProvider {

    @Override
    public EnvConfig getCurrentEnvConfig() {
        Resources res = ServiceLocator.get(Context.class).getResources();
        return new EnvConfig(
                Boolean.parseBoolean(System.getProperty("ssclubm.debug", res.getString(R.string.env_debug))),
                Boolean.parseBoolean(System.getProperty("ssclubm.log", res.getString(R.string.env_log))),
                System.getProperty("ssclubm.baseUrl", res.getString(R.string.env_base_url)));
    }
}
