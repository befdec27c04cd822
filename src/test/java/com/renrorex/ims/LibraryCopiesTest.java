package com.renrorex.ims;

import static org.junit.Assert.assertEquals;

import com.renrorex.ims.activity.mesh.projectmanage.ThroughputAxisFormatter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okio.BufferedSink;
import okio.OkioFacade;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** First-commit code that joined with the library names: the throughput axis labels and the okio facade copy. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void throughputLabelsCountWholeKilosFrom1024Up() {
        ThroughputAxisFormatter f = new ThroughputAxisFormatter();
        assertEquals("999", f.getFormattedValue(999.9f, null));
        assertEquals("1", f.getFormattedValue(1536f, null));
        assertEquals("1024", f.getFormattedValue(1048576f, null));
    }

    @Test
    public void okioFacadeAppendsOnlyWhenAskedAndDefaultsToOverwrite() throws Exception {
        File file = tmp.newFile("log.txt");
        BufferedSink sink = OkioFacade.c(OkioFacade.f(file));
        sink.writeUtf8("ab").close();
        sink = OkioFacade.c(OkioFacade.g(file, true));
        sink.writeUtf8("c").close();
        assertEquals("abc", OkioFacade.d(OkioFacade.k(file)).readUtf8());
        // Bit 1 of the mask means "append left at its default", which is false: the file is replaced.
        sink = OkioFacade.c(OkioFacade.j(file, true, 1, null));
        sink.writeUtf8("d").close();
        assertEquals("d", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
