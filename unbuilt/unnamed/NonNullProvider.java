/*
 * Wraps an InstanceProvider and refuses null values. The graph constructor builds a chain of
 * cached providers from one GraphProvider and wraps it in another NonNullProvider.
 */
package unnamed;

public final class NonNullProvider implements InstanceProvider {
    public final InstanceProvider provider;

    public NonNullProvider(InstanceProvider provider) {
        this.provider = provider;
    }

    public NonNullProvider(DependencyGraph graph) {
        GraphProvider graphProvider = new GraphProvider(29, graph);
        InstanceProvider first = CachingProviders.wrap(new GraphEntryProvider(graphProvider, 1));
        // The second provider is derived from the first; the second and third are then combined
        // with the graph provider.
        InstanceProvider second = CachingProviders.wrap(new DerivedProvider(7, graphProvider, first));
        InstanceProvider third = CachingProviders.wrap(new GraphEntryProvider(graphProvider, 0));
        this.provider = CachingProviders.wrap(new NonNullProvider(CachingProviders.wrap(new CombinedProvider(second, third, graphProvider, 12))));
    }

    @Override
    public final Object get() {
        // A value of any type other than ProvidedService fails here with a ClassCastException.
        ProvidedService value = (ProvidedService) this.provider.get();
        if (value != null) {
            return value;
        }
        // If fail returns instead of throwing, null is returned.
        NullGuards.fail("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }
}
