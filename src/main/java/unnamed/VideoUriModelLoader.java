package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class VideoUriModelLoader implements cd0<Uri, InputStream> {

    /**
     * Only the application context is kept, so the loader never holds on to an Activity.
     */
    public final Context appContext;

    public VideoUriModelLoader(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public boolean a(Uri uri) {
        return wb1.d(uri) && uri.getPathSegments().contains("video");
    }

    @Override
    public cd0.a<InputStream> b(Uri model, int width, int height, fh0 options) {
        if (wb1.e(width, height)) {
            Long frameTimeMicros = options.c(l61.d);
            // A missing option counts as not default. Only an explicit -1 selects this path.
            boolean isUsingDefaultFrame = frameTimeMicros != null && frameTimeMicros == -1L;
            if (isUsingDefaultFrame) {
                return new cd0.a<>(new eg0(model), q01.c(this.appContext, model,
                        new q01.b(this.appContext.getContentResolver())));
            }
        }
        // Null is returned for any size rejected by wb1.e, and for any frame option other than -1.
        return null;
    }


    public static class VideoUriModelLoaderFactory implements dd0<Uri, InputStream> {

        public final Context context;

        public VideoUriModelLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public cd0<Uri, InputStream> b(qd0 multiFactory) {
            return new VideoUriModelLoader(this.context);
        }

    }
}
