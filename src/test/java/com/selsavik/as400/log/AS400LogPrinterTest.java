/*
 * Checks a log printer that appends messages to a dated file under a directory named by a system
 * property. Each test points the log bundle at a test bundle through Settings.use, which also
 * makes LogWriter build its printer again. It then logs through LogWriter.getLog() and reads the
 * file back. Files go to a temporary folder that JUnit creates for each test.
 */
package com.selsavik.as400.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.ramm.jwaf.logger.LogWriter;

import com.selsavik.Settings;

public class AS400LogPrinterTest {

    @Rule
    public TemporaryFolder ifs = new TemporaryFolder();

    @Before
    public void setUp() {
        // Points the directory property at the fresh temporary folder before each test, so log
        // files land there.
        System.setProperty("as400.ifs.dir", ifs.getRoot().getPath());
    }

    private String readTodayLog() throws Exception {
        Calendar today_ = Calendar.getInstance();
        // The name uses today's date without zero padding, and the month is raised by one because
        // Calendar months start at zero: a month index of 2 and a day of 5 give -3-5, not -03-05.
        File file_ = new File(ifs.getRoot(), "localhost/logs/visaweb-" + today_.get(Calendar.YEAR) + "-"
            + (today_.get(Calendar.MONTH) + 1) + "-" + today_.get(Calendar.DATE) + ".log");
        return new String(Files.readAllBytes(file_.toPath()));
    }

    @Test
    public void appendsMessagesWithinLevelToDatedFileOnIfs() throws Exception {
        Settings.use("log", "as400log");
        LogWriter.getLog().log(2, "fallo grave");
        LogWriter.getLog().log(this, 7, "detalle");
        String[] lines_ = readTodayLog().split("\n");
        // Only one message line follows the four header lines, so the level-7 message was left
        // out. The first line is the start banner, the fourth ends with the output path, and the
        // fifth holds the level-2 message tagged [visaweb].
        assertEquals(5, lines_.length);
        assertTrue(lines_[0].contains(">LOGGER STARTED"));
        assertTrue(lines_[3].endsWith(">out:/logs/visaweb.log<br>"));
        assertTrue(lines_[4].contains("[visaweb]"));
        assertTrue(lines_[4].endsWith("fallo grave<br>"));
    }

    @Test
    public void newDayRestartsTheLog() throws Exception {
        Settings.use("log", "as400log");
        Calendar yesterday_ = Calendar.getInstance();
        yesterday_.add(Calendar.DATE, -1);
        // Backdating the start date makes the next log call see a new day, so a restart banner is
        // written before the message.
        LogWriter.getLog().setStartDate(yesterday_);
        LogWriter.getLog().log(2, "otro dia");
        // (?s) lets .* cross newlines, and the file must end with the message line and its
        // newline.
        assertTrue(readTodayLog().matches("(?s).*>LOGGER RESTARTED.*otro dia<br>\n"));
    }

    @Test
    public void writesNothingWithoutAs400Settings() throws Exception {
        Settings.use("log", "as400nohost");
        LogWriter.getLog().log(2, "fallo grave");
        // With a bundle lacking these settings, nothing is written, so not even the host folder
        // under the temporary root exists.
        assertFalse(new File(ifs.getRoot(), "localhost").exists());
    }
}
