/*
 * Supplies the API interface to the dependency graph. get asks the Retrofit provider for an
 * instance and hands it to NetworkingModule.getApiInterface, and the static helper turns a null
 * result from that module method into an exception.
 */
package company.coutloot.networking_di;

import company.coutloot.webapi.ICoutLootApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkingModule_GetApiInterfaceFactory
    implements Provider {
  private final NetworkingModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public NetworkingModule_GetApiInterfaceFactory(NetworkingModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ICoutLootApi get() {
    return getApiInterface(module, retrofitProvider.get());
  }

  public static NetworkingModule_GetApiInterfaceFactory create(NetworkingModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new NetworkingModule_GetApiInterfaceFactory(module, retrofitProvider);
  }

  public static ICoutLootApi getApiInterface(NetworkingModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null interface.
    return Preconditions.checkNotNullFromProvides(instance.getApiInterface(retrofit));
  }
}
