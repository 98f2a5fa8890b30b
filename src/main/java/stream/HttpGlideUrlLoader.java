/*
 * Glide model loader that turns any GlideUrl into an InputStream load backed by HttpUrlFetcher. A
 * Factory owns one ModelCache and passes it to every loader it builds, so those loaders map equal
 * URLs to one shared GlideUrl instance. The fetch timeout is read from each request's Options
 * under TIMEOUT.
 */
package stream;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.io.InputStream;

public class HttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    /**
     * Memory-only option that is passed to HttpUrlFetcher as its timeout, defaulting to 2500.
     */
    public static final Option<Integer> TIMEOUT =
            Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    /**
     * May be null, in which case buildLoadData skips caching and uses the model as given.
     */
    private final ModelCache<GlideUrl, GlideUrl> modelCache;

    public HttpGlideUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height,
                                               @NonNull Options options) {
        // Width and height are fixed at 0, so one entry serves every size; the first model seen
        // for a URL is stored, and later equal models are swapped for it.
        if (modelCache != null) {
            GlideUrl fromCache = modelCache.get(model, 0, 0);
            if (fromCache == null) {
                modelCache.put(model, 0, 0, model);
            } else {
                model = fromCache;
            }
        }

        // options.get returns the option's default when the request set no timeout.
        int timeout = options.get(TIMEOUT);
        return new LoadData<InputStream>(model, new HttpUrlFetcher(model, timeout));
    }

    /**
     * Every url is handled by this loader.
     */
    @Override
    public boolean handles(@NonNull GlideUrl url) {
        return true;
    }

    /**
     * The default factory for {@link HttpGlideUrlLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Built once per factory and shared by every loader it creates; 500 is the cache's size
         * limit.
         */
        private final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>(500L);

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(
                MultiModelLoaderFactory multiFactory) {
            return new HttpGlideUrlLoader(modelCache);
        }

        @Override
        public void teardown() {
            // The shared model cache outlives the factory; nothing to release.
        }
    }
}
