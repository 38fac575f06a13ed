/*
 * Wraps a Glide resource in a reusable holder drawn from a thread-safe pool of 20 and delays the
 * real recycle until the holder is unlocked. obtain takes a holder and locks it. A recycle while
 * locked only records the request, and unlock then carries it out by recycling the wrapped
 * resource and returning the holder to the pool.
 */
package unnamed;

import androidx.core.util.Pools.Pool;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class PooledResource<Z> implements Resource<Z>, FactoryPools.Poolable {

    public static final Pool<PooledResource<?>> POOL =
            FactoryPools.threadSafe(20,
                    new FactoryPools.Factory<PooledResource<?>>() {
                        @Override
                        public PooledResource<?> create() {
                            return new PooledResource<>();
                        }
                    });
    public final StateVerifier stateVerifier = StateVerifier.newInstance();
    public Resource<Z> resource;
    public boolean isLocked;
    public boolean isRecycled;

    public static <Z> PooledResource<Z> obtain(Resource<Z> resource) {
        @SuppressWarnings("unchecked")
        PooledResource<Z> result = (PooledResource<Z>) POOL.acquire();
        Preconditions.checkNotNull(result);
        result.init(resource);
        return result;
    }

    public final void init(Resource<Z> resource) {
        isRecycled = false;
        isLocked = true;
        this.resource = resource;
    }

    @Override
    public synchronized void recycle() {
        stateVerifier.throwIfRecycled();
        isRecycled = true;
        // For example, the sequence obtain, recycle, unlock runs recycle twice. The first call
        // only sets isRecycled, and the second, reached from unlock, frees the resource.
        if (!isLocked) {
            resource.recycle();
            releaseResource();
        }
    }

    public final void releaseResource() {
        // The reference is dropped before release so a pooled holder does not keep a freed
        // resource reachable.
        resource = null;
        POOL.release(this);
    }

    @Override
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    public Z get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    public synchronized void unlock() {
        stateVerifier.throwIfRecycled();
        // Unlocking twice throws, so each obtain pairs with exactly one unlock.
        if (!isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        isLocked = false;
        if (isRecycled) {
            recycle();
        }
    }

    @Override
    public StateVerifier getVerifier() {
        return stateVerifier;
    }
}
