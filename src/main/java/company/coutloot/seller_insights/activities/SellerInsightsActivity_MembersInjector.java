/*
 * Dagger helper that fills SellerInsightsActivity's viewModelFactory field: injectMembers asks the
 * provider for a SellerInsightsVMfactory and assigns it. The activity must be injected before it
 * reads viewModelFactory. The static injectViewModelFactory also lets a caller set the field from
 * a factory it already has, without a provider.
 */
package company.coutloot.seller_insights.activities;

import company.coutloot.seller_insights.viewmodel.SellerInsightsVMfactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

/**
 * Dagger members injector for SellerInsightsActivity's @Inject field.
 */
@DaggerGenerated
public final class SellerInsightsActivity_MembersInjector implements MembersInjector<SellerInsightsActivity> {
  /**
   * Held rather than a ready factory, so each injection asks the provider again.
   */
  private final Provider<SellerInsightsVMfactory> viewModelFactoryProvider;

  public SellerInsightsActivity_MembersInjector(
      Provider<SellerInsightsVMfactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SellerInsightsActivity> create(
      Provider<SellerInsightsVMfactory> viewModelFactoryProvider) {
    return new SellerInsightsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SellerInsightsActivity instance) {
    // One provider call per injection; whether that yields a new factory or a shared one depends
    // on the provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the field this assigns; the direct assignment needs that field to stay
   * non-private.
   */
  @InjectedFieldSignature("company.coutloot.seller_insights.activities.SellerInsightsActivity.viewModelFactory")
  public static void injectViewModelFactory(SellerInsightsActivity instance,
      SellerInsightsVMfactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
