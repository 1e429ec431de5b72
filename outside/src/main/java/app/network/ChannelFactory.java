/*
 * Creates a channel whose target is the string from apiKeyProvider. It first makes sure the
 * process-wide ManagedChannelRegistry exists, then takes the provider that registry selects and
 * builds the channel with that provider's builder for the target. get() throws when no provider is
 * found.
 */
package app.network;

import F.I0_2;

import io.grpc.ManagedChannelProvider;
import io.grpc.ManagedChannelRegistry;
import io.grpc.ServiceProviders;

import java.util.List;

public final class ChannelFactory implements ub.b_2 {
  public final app.module.ServiceModule module;
  public final rd.a_2<String> apiKeyProvider;

  public ChannelFactory(app.module.ServiceModule module,
                              rd.a_2<String> apiKeyProvider) {
    this.module = module;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public final Object get() {
    String target = apiKeyProvider.get();
    // Lazily set up the default channel registry, then build a channel for the target.
    ManagedChannelRegistry registry;
    // Locking on the registry class makes the null check and the creation one step, so concurrent
    // callers build the registry once and all get the same instance.
    synchronized (ManagedChannelRegistry.class) {
      if (ManagedChannelRegistry.instance == null) {
        List<ManagedChannelProvider> providers = ServiceProviders.loadAll(
            ManagedChannelProvider.class,
            ManagedChannelRegistry.getHardCodedClasses(),
            ManagedChannelProvider.class.getClassLoader(),
            new ManagedChannelRegistry.ManagedChannelPriorityAccessor());
        ManagedChannelRegistry.instance = new ManagedChannelRegistry();
        for (ManagedChannelProvider provider : providers) {
          ManagedChannelRegistry.logger.fine("Service loader found " + provider);
          ManagedChannelRegistry.instance.addProvider(provider);
        }
        // Runs only after every loaded provider has been added, so the registry's choice covers
        // all of them.
        ManagedChannelRegistry.instance.refreshProviders();
      }
      registry = ManagedChannelRegistry.instance;
    }
    ManagedChannelProvider provider = registry.provider();
    // provider() gives null when none of the loaded providers is usable, and the exception below
    // is then thrown instead of a channel being built.
    if (provider == null) {
      throw new ManagedChannelProvider.ProviderNotFoundException("No functional channel service provider found. Try adding a dependency on the grpc-okhttp, grpc-netty, or grpc-netty-shaded artifact");
    }
    Ic.C_2 channel = provider.builderForTarget(target).build();
    I0_2.s(channel);
    return channel;
  }
}
