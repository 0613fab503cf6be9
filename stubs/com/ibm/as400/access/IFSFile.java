/*
 * Stand-in for the IFSFile of IBM's Toolbox for Java: a path on the integrated file system of
 * an AS/400, which this stand-in keeps in a local folder (see IFSRandomAccessFile).
 */
package com.ibm.as400.access;

import java.io.File;

public class IFSFile {

    private AS400 system;
    private String path;

    public IFSFile(AS400 pSystem, String pPath) {
        system = pSystem;
        path = pPath;
    }

    public AS400 getSystem() {
        return system;
    }

    /**
     * El archivo local: la carpeta que nombra la propiedad de sistema "as400.ifs.dir" (por
     * defecto as400-ifs bajo la carpeta temporal), una subcarpeta por sistema, y la ruta.
     */
    File getLocalFile() {
        File root_ = new File(System.getProperty("as400.ifs.dir",
            new File(System.getProperty("java.io.tmpdir"), "as400-ifs").getPath()));
        return new File(new File(root_, system.getSystemName()), path);
    }
}
