/*
 * TrustManagerFactorySpi that always hands out the one shared TrustAllManager. Both engineInit
 * overloads ignore their arguments, so initializing the factory changes nothing.
 */
package com.dravibex.pay.util;

import java.security.KeyStore;

import javax.net.ssl.ManagerFactoryParameters;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactorySpi;

public final class TrustAllManagerFactory extends TrustManagerFactorySpi
{
    /**
     * Created when the class initializes, so a failure in finding the platform trust manager
     * surfaces as ExceptionInInitializerError.
     */
    private static final TrustManager trustManager = new TrustAllManager();

    public static TrustManager[] getTrustManagers() {
        // A fresh array on each call, so a caller that changes its array does not affect other
        // callers.
        return new TrustManager[] { trustManager };
    }

    protected final TrustManager[] engineGetTrustManagers()
    {
        return getTrustManagers();
    }

    protected final void engineInit(KeyStore keyStore)
    {
    }

    protected final void engineInit(ManagerFactoryParameters parameters)
    {
    }
}
