/*
 * Stand-in for Spire.Doc for Java, which no registry here serves: the file formats that
 * control.ContractFile names.
 */
package com.spire.doc;

public enum FileFormat {
    Docx
}
