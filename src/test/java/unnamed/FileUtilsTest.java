package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    static void write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void copiesStreamsDeletesAndMakesFolders() throws IOException {
        File source = tmp.newFile("a.txt");
        write(source, "abc");
        File target = tmp.newFile("b.txt");
        write(target, "longer old content");
        FileUtils.copyFile(source, target);
        assertEquals("abc", read(target));

        final boolean[] closed = {false};
        ByteArrayInputStream in = new ByteArrayInputStream(new byte[12000]) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        File streamed = new File(tmp.getRoot(), "c.bin");
        FileUtils.writeStreamToFile(in, streamed);
        assertEquals(12000, streamed.length());
        assertTrue(closed[0]);
        File nowhere = new File(tmp.getRoot(), "missing/d.bin");
        assertThrows(IOException.class, () -> FileUtils.writeStreamToFile(new ByteArrayInputStream(new byte[1]), nowhere));

        File folder = new File(tmp.getRoot(), "x/y/z");
        FileUtils.ensureDirectory(folder);
        assertTrue(folder.isDirectory());
        write(new File(folder, "f.txt"), "f");
        FileUtils.deleteFile(new File(tmp.getRoot(), "x").getPath());
        assertFalse(new File(tmp.getRoot(), "x").exists());
        assertTrue(source.exists());
    }

    @Test
    public void readsAnAssetAsText() {
        // geoid_map/README.md is one of the platform's own assets.
        String text = FileUtils.readAssetAsString(RuntimeEnvironment.getApplication(),
                "geoid_map/README.md");
        assertTrue(text, text.startsWith("These binary protos"));
    }

    @Test
    public void counterStoreKeepsOneCountPerId() {
        CounterStore store = new CounterStore();
        assertEquals(0, store.get("f1"));
        store.put("f1", 3);
        store.put("f1", 5);
        store.put("f2", 1);
        assertEquals(5, store.get("f1"));
        store.remove("f1");
        store.remove("missing");
        assertEquals(0, store.get("f1"));
        assertEquals(1, store.get("f2"));
        store.clear();
        assertEquals(0, store.get("f2"));
    }
}
