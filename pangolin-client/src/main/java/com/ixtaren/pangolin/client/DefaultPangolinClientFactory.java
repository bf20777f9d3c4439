/*
 * Makes each PangolinClient directly from the Retrofit factory it is given.
 */
package com.ixtaren.pangolin.client;

public enum DefaultPangolinClientFactory implements PangolinClientFactory {
    THE_INSTANCE;

    @Override
    public PangolinClient create(DefaultRetrofitFactory retrofitFactory) {
        return new PangolinClient(retrofitFactory);
    }
}
