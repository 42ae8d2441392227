/*
 * Flow wrapper that collects its upstream through a DistinctCollector, which receives this flow, a
 * holder seeded with a null marker and the downstream collector. The suspension marker is passed
 * through unchanged; any other result from upstream collection is replaced by Unit.
 */
package unnamed;

public final class FlowDelegate implements Flow {
    public final Flow upstream;

    public FlowDelegate(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(Collector collector, Continuation continuation) {
        ExceptionRef exceptionRef = new ExceptionRef();
        exceptionRef.element = Intrinsics.nullMarker;
        Object collect = this.upstream.collect(new DistinctCollector(this, exceptionRef, collector), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
