/*
 * Tests DownloadTask against a local HTTP server started for each test. The server returns the
 * same seeded 10,000 bytes with a content length for /words.bin and chunked with no length for
 * other paths. It returns a bodyless 404 for /none.bin. Each test records the listener's progress
 * values, finished file and error text in order, and blocks until onFinish counts down the latch.
 * It then checks the event list and the file on disk.
 */
package app.common.net.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final byte[] body = new byte[10_000];
    /**
     * Holds Integer progress values, the File on success and the String error info in call order,
     * so tests can assert on the sequence.
     */
    private final List<Object> events = new ArrayList<>();
    private final CountDownLatch finished = new CountDownLatch(1);
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // The fixed seed gives the same body on every run. It is filled before the server starts,
        // so every response sends the same array.
        new Random(7).nextBytes(body);
        // Port 0 takes any free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            boolean found = !path.equals("/none.bin");
            // a length of 0 sends the body chunked, with no content length
            exchange.sendResponseHeaders(found ? 200 : 404, path.equals("/words.bin") ? body.length : found ? 0 : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                // Nothing is written for the 404, since -1 declared an empty body.
                if (found) out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void download(String url, File dest) throws Exception {
        DownloadTask.download(url, dest, new DownloadTask.DownloadListenerAdapter() {
            @Override
            public void onProgress(int progress) {
                events.add(progress);
            }

            @Override
            public void onSuccess(File file) {
                events.add(file);
            }

            @Override
            public void onError(Exception e, String errorInfo) {
                events.add(errorInfo);
            }

            @Override
            public void onFinish() {
                finished.countDown();
            }
        });
        // The test fails if onFinish is not called within ten seconds, so a download that never
        // finishes cannot hang the suite.
        assertTrue(finished.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void downloadsFileWithProgressTo100() throws Exception {
        File dest = new File(folder.getRoot(), "words.bin");
        download(base + "/words.bin", dest);

        // Progress must end at 100, immediately before the success event that carries the
        // destination file.
        assertEquals(100, events.get(events.size() - 2));
        assertEquals(dest, events.get(events.size() - 1));
        assertArrayEquals(body, Files.readAllBytes(dest.toPath()));
        // No .temp file may remain beside the destination once the download succeeds.
        assertFalse(new File(dest.getPath() + ".temp").exists());
    }

    @Test
    public void downloadWithoutLengthReportsNoPercentage() throws Exception {
        File dest = new File(folder.getRoot(), "chunked.bin");
        download(base + "/chunked.bin", dest);

        // Without a length no percentage can be computed, so the finished file is the only event.
        assertEquals(List.of(dest), events);
        assertArrayEquals(body, Files.readAllBytes(dest.toPath()));
    }

    @Test
    public void missingFileReportsReadError() throws Exception {
        File dest = new File(folder.getRoot(), "none.bin");
        download(base + "/none.bin", dest);

        // A 404 yields exactly one error event and leaves no file at the destination.
        assertEquals(List.of("读取失败"), events);
        assertFalse(dest.exists());
    }
}
