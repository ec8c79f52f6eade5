/*
 * Supplies the encryption key, the header text and the finished log files.
 */
package com.fenvelia.bamboo.tree;

import java.io.File;

import javax.crypto.SecretKey;

public interface IFile<T> {

    String getHeader();

    javax.crypto.SecretKey getKey();

    void onFilesReady(File[] files, T user);
}
