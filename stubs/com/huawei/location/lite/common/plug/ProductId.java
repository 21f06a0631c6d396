// Stands in for the location kit's product ids; each carries the plugin provider classes it loads.
package com.huawei.location.lite.common.plug;

import app.adapter.PluginPaths;

public final class ProductId {
    @PluginPaths(paths = {"com.huawei.location.nlp.network.NetworkLocationProvider"})
    public static final int NETWORK_LOCATION = 102;

    private ProductId() {
    }
}
