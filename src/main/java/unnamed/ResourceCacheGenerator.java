package unnamed;

import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Looks up already transformed resources in the disk cache. It pairs each source key with each
 * usable resource class, then hands a found file to the file model loaders. The index fields
 * persist between startNext calls, so each call resumes where the last one stopped.
 */
public class ResourceCacheGenerator implements DataFetcherGenerator, DataFetcher.DataCallback<Object> {
    public final DataFetcherGenerator.FetcherReadyCallback callback;
    public final DecodeHelper<?> helper;
    public int sourceIdIndex;
    public List<ModelLoader<File, ?>> modelLoaders;
    public int modelLoaderIndex;
    public volatile ModelLoader.LoadData<?> loadData;
    public File cacheFile;
    public ResourceCacheKey currentKey;
    /**
     * Starts at -1 so the first increment selects index 0.
     */
    public int diskCacheIteration = -1;
    public Key sourceKey;

    public ResourceCacheGenerator(DecodeHelper<?> helper, DataFetcherGenerator.FetcherReadyCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public boolean startNext() {
        List<Key> sourceIds = helper.getCacheKeys();
        if (sourceIds.isEmpty()) {
            return false;
        }
        DecodeHelper<?> decodeHelper = helper;
        Registry registry = decodeHelper.glideContext.registry;
        Class modelClass = decodeHelper.model.getClass();
        Class<?> resourceClass = decodeHelper.resourceClass;
        Class<?> transcodeClass = decodeHelper.transcodeClass;
        KeyedCache cache = registry.resourceClassCache;
        // Borrows the shared lookup key, or builds a new one when the slot is empty. The key is
        // put back after the map read.
        MultiClassKey classKey = (MultiClassKey) ((AtomicReference) cache.keyRef).getAndSet(null);
        if (classKey == null) {
            classKey = new MultiClassKey(modelClass, resourceClass, transcodeClass);
        } else {
            classKey.first = modelClass;
            classKey.second = resourceClass;
            classKey.third = transcodeClass;
        }
        List<Class<?>> list;
        synchronized (((CompactMap) cache.map)) {
            list = (List<Class<?>>) ((CompactMap) cache.map).getOrDefault(classKey, null);
        }
        ((AtomicReference) cache.keyRef).set(classKey);
        // On a miss, collects the resource classes a decoder can produce from some data class of
        // the model and that can still be transcoded to the target, without duplicates. The result
        // is stored under a fresh key, because the borrowed key is mutated by later lookups.
        if (list == null) {
            ArrayList<Class<?>> resourceClasses = new ArrayList<>();
            List dataClasses;
            ModelLoaderRegistry loaderRegistry = registry.modelLoaderRegistry;
            synchronized (loaderRegistry) {
                dataClasses = loaderRegistry.factory.getDataClasses(modelClass);
            }
            for (Class dataClass : (ArrayList<Class>) dataClasses) {
                for (Class registeredClass : (ArrayList<Class>) registry.decoderRegistry.getResourceClasses(dataClass, resourceClass)) {
                    if (!((ArrayList) registry.transcoderRegistry.getTranscodeClasses(registeredClass, transcodeClass)).isEmpty() && !resourceClasses.contains(registeredClass)) {
                        resourceClasses.add(registeredClass);
                    }
                }
            }
            KeyedCache cache2 = registry.resourceClassCache;
            List<Class<?>> wrapList = Collections.unmodifiableList(resourceClasses);
            CompactMap map;
            map = (CompactMap) cache2.map;
            synchronized (map) {
                ((CompactMap) cache2.map).put(new MultiClassKey(modelClass, resourceClass, transcodeClass), wrapList);
            }
            list = wrapList;
        }
        // With no path at all, a File target is just a cache miss; any other target can never
        // load.
        if (list.isEmpty()) {
            if (File.class.equals(helper.transcodeClass)) {
                return false;
            }
            throw new IllegalStateException("Failed to find any load path from " + helper.model.getClass() + " to " + helper.transcodeClass);
        }
        while (true) {
            List<ModelLoader<File, ?>> loaders = modelLoaders;
            // Loaders left for the current cache file are tried before the next lookup.
            // modelLoaderIndex moves past each loader it tries.
            if (loaders != null && modelLoaderIndex < loaders.size()) {
                loadData = null;
                boolean started = false;
                while (!started && modelLoaderIndex < modelLoaders.size()) {
                    ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
                    File file = cacheFile;
                    DecodeHelper<?> decodeHelper2 = helper;
                    loadData = modelLoader.buildLoadData(file, decodeHelper2.width, decodeHelper2.height, decodeHelper2.options);
                    if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                        loadData.fetcher.loadData(helper.priority, this);
                        started = true;
                    }
                }
                return started;
            }
            // Walks the resource classes for the current source key, then moves to the next key.
            // For example, 2 keys and 3 classes give at most 6 cache lookups before returning
            // false.
            diskCacheIteration++;
            if (diskCacheIteration >= list.size()) {
                sourceIdIndex++;
                if (sourceIdIndex >= sourceIds.size()) {
                    return false;
                }
                diskCacheIteration = 0;
            }
            Key sourceId = sourceIds.get(sourceIdIndex);
            Class keyResourceClass = (Class) list.get(diskCacheIteration);
            Transformation<?> transformation = helper.getTransformation(keyResourceClass);
            DecodeHelper<?> decodeHelper3 = helper;
            // Size, transformation, signature and options are all part of the key, so changing any
            // of them misses entries written under other values.
            currentKey = new ResourceCacheKey(decodeHelper3.glideContext.arrayPool, sourceId, decodeHelper3.signature, decodeHelper3.width, decodeHelper3.height, transformation, keyResourceClass, decodeHelper3.options);
            File file2 = decodeHelper3.getDiskCache().get(currentKey);
            cacheFile = file2;
            // On a hit, the source key is kept for reporting, and that file's loaders are tried on
            // the next loop pass.
            if (file2 != null) {
                sourceKey = sourceId;
                modelLoaders = helper.glideContext.registry.getModelLoaders(file2);
                modelLoaderIndex = 0;
            }
        }
    }

    @Override
    public void cancel() {
        // loadData is volatile, so it is read once and the check and the call use the same value.
        ModelLoader.LoadData<?> current = loadData;
        if (current != null) {
            current.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object obj) {
        callback.onDataFetcherReady(sourceKey, obj, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, currentKey);
    }

    @Override
    public void onLoadFailed(Exception exc) {
        callback.onDataFetcherFailed(currentKey, exc, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }
}
