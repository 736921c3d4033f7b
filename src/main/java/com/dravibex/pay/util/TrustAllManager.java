/*
 * X509TrustManager that logs the subject of the first certificate to stderr and then passes the
 * chain to the platform's default X509 trust manager. That check decides whether the chain is
 * accepted. If no platform manager can be found, construction throws IllegalStateException.
 */
package com.dravibex.pay.util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class TrustAllManager
  implements X509TrustManager
{
  // Certificates are still validated against the platform's trusted roots
  private final X509TrustManager platformTrustManager = findPlatformTrustManager();

  private static X509TrustManager findPlatformTrustManager()
  {
    try
    {
      TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // A null KeyStore makes the factory use the system's default trusted certificates.
      factory.init((KeyStore) null);
      for (TrustManager manager : factory.getTrustManagers())
      {
        if (manager instanceof X509TrustManager)
          return (X509TrustManager) manager;
      }
    }
    catch (GeneralSecurityException e)
    {
      throw new IllegalStateException(e);
    }
    throw new IllegalStateException("No X509TrustManager available");
  }

  public final X509Certificate[] getAcceptedIssuers()
  {
    // Always reports an empty list of accepted issuers.
    return new X509Certificate[0];
  }

  public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
  {
    // Logging happens before the check, so rejected chains are logged too. An empty chain throws
    // ArrayIndexOutOfBoundsException here, before any delegation.
    System.err.println("UNKNOWN CLIENT CERTIFICATE: " + chain[0].getSubjectDN());
    platformTrustManager.checkClientTrusted(chain, authType);
  }

  public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
  {
    System.err.println("UNKNOWN SERVER CERTIFICATE: " + chain[0].getSubjectDN());
    platformTrustManager.checkServerTrusted(chain, authType);
  }
}
