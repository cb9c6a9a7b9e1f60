/*
 * Tests ScaleBuzzer by reading a text file, named by the SCALEBUZZER_GPIO environment variable, to
 * which its output is expected to be appended as lines. One shared instance is initialised once
 * and must return 0; each check notes the file's length, runs an action, then polls for the new
 * text.
 */
package com.elveria.scalebuzzerdemo.utils;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.BeforeClass;
import org.junit.Test;

public class ScaleBuzzerTest {
    private static final Path GPIO = Path.of(System.getenv("SCALEBUZZER_GPIO"));
    private static final String BEEP = "buzzer on\nbuzzer off\n", CASHBOX = "cashbox on\ncashbox off\n";
    private static final ScaleBuzzer buzzer = new ScaleBuzzer(null);

    @BeforeClass
    public static void initial() {
        assertEquals(0, buzzer.initial());
    }

    private static void assertLines(String want, Runnable job) throws Exception {
        // Only text past this offset is compared, so earlier output is ignored; this assumes the
        // file only grows.
        int start = Files.readString(GPIO).length();
        job.run();
        String got = "";
        // Output may land after run returns, so this polls up to 50 times at 100 ms, about five
        // seconds, stopping early on an exact match.
        for (int i = 0; i < 50 && !got.equals(want); i++) {
            Thread.sleep(100);
            got = Files.readString(GPIO).substring(start);
        }
        assertEquals(want, got);
    }

    @Test
    public void beeps() throws Exception {
        assertLines(BEEP, buzzer::Beep);
        assertLines(BEEP.repeat(2), buzzer::BeepWarn);
        assertLines(BEEP.repeat(3), () -> buzzer.BeepBase(50, 3));
        // A count of 0 is expected to write nothing, so only the single Beep shows.
        assertLines(BEEP, () -> { buzzer.BeepBase(100, 0); buzzer.Beep(); });
        assertLines(BEEP, () -> { buzzer.GPIO_BeepOn(); buzzer.GPIO_BeepOff(); });
    }

    @Test
    public void cashbox() throws Exception {
        assertLines(CASHBOX, buzzer::OpenCashbox);
        assertLines(CASHBOX, () -> { buzzer.GPIO_CashboxOn(); buzzer.GPIO_CashboxOff(); });
    }
}
