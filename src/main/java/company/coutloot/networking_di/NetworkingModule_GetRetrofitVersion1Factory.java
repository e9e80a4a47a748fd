/*
 * Supplies the Retrofit instance to the dependency graph. get first asks the client provider for
 * an OkHttpClient, then passes it to NetworkingModule.getRetrofitVersion1. It takes the kind of
 * value the client factory produces and yields the kind the API interface factory consumes.
 */
package company.coutloot.networking_di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkingModule_GetRetrofitVersion1Factory
    implements Provider {
  private final NetworkingModule module;

  private final javax.inject.Provider<OkHttpClient> clientProvider;

  public NetworkingModule_GetRetrofitVersion1Factory(NetworkingModule module,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return getRetrofitVersion1(module, clientProvider.get());
  }

  public static NetworkingModule_GetRetrofitVersion1Factory create(NetworkingModule module,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    return new NetworkingModule_GetRetrofitVersion1Factory(module, clientProvider);
  }

  public static Retrofit getRetrofitVersion1(NetworkingModule instance, OkHttpClient client) {
    // A null Retrofit from the module method makes checkNotNullFromProvides throw rather than
    // return.
    return Preconditions.checkNotNullFromProvides(instance.getRetrofitVersion1(client));
  }
}
