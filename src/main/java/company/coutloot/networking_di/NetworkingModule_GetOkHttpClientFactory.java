/*
 * Supplies the OkHttpClient to the dependency graph by calling NetworkingModule.getOkHttpClient on
 * each get, with no dependencies of its own; a null result from the module method is rejected with
 * an exception instead of being returned.
 */
package company.coutloot.networking_di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkingModule_GetOkHttpClientFactory implements Provider {
  private final NetworkingModule module;

  public NetworkingModule_GetOkHttpClientFactory(NetworkingModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return getOkHttpClient(module);
  }

  public static NetworkingModule_GetOkHttpClientFactory create(NetworkingModule module) {
    return new NetworkingModule_GetOkHttpClientFactory(module);
  }

  public static OkHttpClient getOkHttpClient(NetworkingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getOkHttpClient());
  }
}
