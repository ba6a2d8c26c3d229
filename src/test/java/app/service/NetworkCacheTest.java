/*
 * Runs the cache writer under Robolectric against the app's cache directory and checks three
 * things: the file name it derives from a URL, that the stream's bytes are copied, and that a
 * plain file named lottie_network_cache becomes a folder.
 */
package app.service;

import static org.junit.Assert.*;

import android.content.Context;
import app.network.NetworkCacheHolder;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkCacheTest {
    @Test
    public void writeCacheFileCopiesTheStreamIntoTheCacheDir() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "lottie_network_cache");
        // A plain file in the way is replaced by the folder.
        assertTrue(dir.createNewFile());
        ServiceCodec cache = new ServiceCodec(new NetworkCacheHolder(context));

        File file = cache.writeCacheFile("https://x.io/my anim-1.json", new ByteArrayInputStream("{}".getBytes()), new CacheEntry(".json"));
        assertEquals(new File(dir, "lottie_cache_httpsxiomyanim1json.temp.json"), file);
        assertEquals("{}", new String(Files.readAllBytes(file.toPath())));
        assertTrue(dir.isDirectory());
        // With false the .temp part is left out, and "a-b" loses its dash.
        assertEquals("lottie_cache_ab.zip", ServiceCodec.buildCacheFileName("a-b", new CacheEntry(".zip"), false));
    }
}
