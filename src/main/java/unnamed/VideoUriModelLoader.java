/*
 * Glide loader that serves MediaStore video thumbnails. handles accepts only MediaStore Uris with
 * a path segment equal to "video". buildLoadData returns a thumbnail fetcher only for
 * thumbnail-sized requests whose target frame option is -1; for any other request it returns null.
 * The nested factory builds a new loader from its context on each build call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public class VideoUriModelLoader implements ModelLoader<Uri, InputStream> {

    public final Context appContext;

    public VideoUriModelLoader(Context context) {
        // The application context is kept so the loader holds no Activity.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public boolean handles(Uri uri) {
        // contains compares whole path segments, so a segment such as "videos" does not match.
        return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            Long frameTimeMicros = options.get(VideoDecoder.TARGET_FRAME);
            // The null check avoids unboxing a missing value; only -1 selects the stored
            // thumbnail.
            boolean isUsingDefaultFrame = frameTimeMicros != null && frameTimeMicros == -1L;
            if (isUsingDefaultFrame) {
                return new LoadData<>(new ObjectKey(model), ThumbFetcher.buildVideoFetcher(this.appContext, model));
            }
        }
        // Null is returned for any size rejected by MediaStoreUtil.isThumbnailSize, and for any frame option other than -1.
        return null;
    }


    public static class VideoUriModelLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

        public final Context context;

        public VideoUriModelLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Builds a new loader on each call; teardown has nothing to release.
            return new VideoUriModelLoader(this.context);
        }

        @Override
        public void teardown() {
        }

    }
}
