package com.ixtaren.pangolin.client;

/**
 * Creates the client that talks to Pangolin REST service.
 */
public interface PangolinClientFactory {

    /**
     * The client builds its Retrofit instances from the factory it is given.
     */
    PangolinClient create(DefaultRetrofitFactory retrofitFactory);
}
