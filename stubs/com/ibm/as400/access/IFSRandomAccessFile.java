/*
 * Stand-in for the IFSRandomAccessFile of IBM's Toolbox for Java: reads and writes an IFS file
 * of the AS/400 stand-in, a real file in a local folder (see IFSFile).
 */
package com.ibm.as400.access;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class IFSRandomAccessFile {

    private RandomAccessFile file;

    /**
     * Abre el archivo, creandolo con sus carpetas si no existe. Las opciones de compartir y de
     * existencia no cambian nada en una carpeta local.
     */
    public IFSRandomAccessFile(AS400 pSystem, IFSFile pFile, String pMode, int pShareOption,
        int pExistenceOption) throws IOException {
        File local_ = pFile.getLocalFile();
        local_.getParentFile().mkdirs();
        file = new RandomAccessFile(local_, pMode);
    }

    public void seek(long pPosition) throws IOException {
        file.seek(pPosition);
    }

    public long length() throws IOException {
        return file.length();
    }

    public void write(byte[] pData) throws IOException {
        file.write(pData);
    }

    public void close() throws IOException {
        file.close();
    }
}
