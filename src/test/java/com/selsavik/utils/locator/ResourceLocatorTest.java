/*
 * Checks ResourceLocator's cached bundle lookup and its two ways of finding resources: by
 * classpath path and by file path.
 */
package com.selsavik.utils.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;

import org.junit.Test;

public class ResourceLocatorTest {

    @Test
    public void findsBundlesAndResources() throws Exception {
        assertEquals("org.h2.Driver", ResourceLocator.get("db").getString("visaweb.driver"));
        // Repeat lookups return the same cached bundle instance.
        assertSame(ResourceLocator.get("db"), ResourceLocator.get("db"));
        assertNotNull(ResourceLocator.getResource("/images/HomeCenter.jpg"));
        // A missing classpath resource gives null rather than an exception.
        assertNull(ResourceLocator.getResource("/images/nada.jpg"));
        File file_ = File.createTempFile("locator", ".txt");
        file_.deleteOnExit();
        // getResource2 takes a file system path, and the path of the URL it returns matches the
        // file's absolute path.
        assertEquals(file_.getAbsoluteFile(), new File(ResourceLocator.getResource2(file_.getPath()).getPath()));
        file_.delete();
        // Once the file is deleted, getResource2 gives null.
        assertNull(ResourceLocator.getResource2(file_.getPath()));
    }

    @Test(expected = FailedLocatingPropertiesFileException.class)
    public void missingBundleFails() throws Exception {
        // An unknown bundle name raises FailedLocatingPropertiesFileException.
        ResourceLocator.get("nada");
    }
}
